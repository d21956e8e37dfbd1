/*
 * Holds one reading-activity entry from a GraphQL response, with id, visibility flag, image URI,
 * link URI and name, and converts it both ways. ReadingActivityFragmentMapper reads the six
 * entries of $responseFields by index into the constructor, and marshaller() writes them back in
 * the same index order. Every reference field is required and checked for null. The hash code and
 * string form are computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ReadingActivityFragment {
  /**
   * All six entries are required. The marshaller and mapper address them by index, so their order
   * here must not change; id, imageUrl and linkUrl are custom types.
   */
  static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isShow", "isShow", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("imageUrl", "imageUrl", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("linkUrl", "linkUrl", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  /**
   * Read and written under the response key isShow, which is also the label toString uses.
   */
  final boolean show;

  @NotNull
  final URI imageUrl;

  @NotNull
  final URI linkUrl;

  @NotNull
  final String name;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every reference argument is checked for null; the show flag is a primitive and needs no check.
   */
  public ReadingActivityFragment(@NotNull String __typename, @NotNull String id, boolean show,
      @NotNull URI imageUrl, @NotNull URI linkUrl, @NotNull String name) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.show = show;
    this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
    this.linkUrl = Utils.checkNotNull(linkUrl, "linkUrl == null");
    this.name = Utils.checkNotNull(name, "name == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  public boolean isShow() {
    return this.show;
  }

  @NotNull
  public URI getImageUrl() {
    return this.imageUrl;
  }

  @NotNull
  public URI getLinkUrl() {
    return this.linkUrl;
  }

  @NotNull
  public String getName() {
    return this.name;
  }

  /**
   * Returns a new marshaller that writes the current fields in array order when marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ReadingActivityFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ReadingActivityFragment.this.id);
        writer.writeBoolean($responseFields[2], ReadingActivityFragment.this.show);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], ReadingActivityFragment.this.imageUrl);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], ReadingActivityFragment.this.linkUrl);
        writer.writeString($responseFields[5], ReadingActivityFragment.this.name);
      }
    };
  }

  /**
   * Compares all fields; show is compared as a primitive, the rest with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingActivityFragment) {
      ReadingActivityFragment that = (ReadingActivityFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.show == that.show
       && this.imageUrl.equals(that.imageUrl)
       && this.linkUrl.equals(that.linkUrl)
       && this.name.equals(that.name);
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme as the other fragments, starting from 1, and
   * caches the result after the first call.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // Boxing lets Boolean.hashCode supply 1231 for true or 1237 for false.
      h ^= Boolean.valueOf(show).hashCode();
      h *= 1000003;
      h ^= imageUrl.hashCode();
      h *= 1000003;
      h ^= linkUrl.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // Built on first use and cached in $toString.
    if ($toString == null) {
      $toString = "ReadingActivityFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "isShow=" + show + ", "
        + "imageUrl=" + imageUrl + ", "
        + "linkUrl=" + linkUrl + ", "
        + "name=" + name
        + "}";
    }
    return $toString;
  }

  /**
   * Turns a response into a ReadingActivityFragment.
   */
  public static final class ReadingActivityFragmentMapper implements ResponseFieldMapper<ReadingActivityFragment> {
    @Override
    public ReadingActivityFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final boolean show = reader.readBoolean($responseFields[2]);
      final URI imageUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final URI linkUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      final String name = reader.readString($responseFields[5]);
      return new ReadingActivityFragment(__typename, id, show, imageUrl, linkUrl, name);
    }
  }
}
