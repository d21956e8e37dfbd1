/*
 * Holds a category album's id, title and optional cover address as an immutable value that is read
 * from a GraphQL response and can be written back to one. The nested mapper reads the four
 * `$responseFields` entries by index and passes them to the constructor, which rejects null for
 * every field except `coverUrl`. `marshaller()` writes the same entries back using the same
 * indices. `toString` and `hashCode` compute their result on the first call and cache it in
 * transient volatile fields.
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
import org.jetbrains.annotations.Nullable;

public class CategoryAlbumProfileFragment {
  /**
   * Each entry pairs a response key with a schema field name, and the boolean is the optional
   * flag, so only `coverUrl` may be absent. `id` and `coverUrl` are `CustomType` scalars, so they
   * are read and written through the custom-type calls rather than the plain string ones.
   */
  static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String title;

  @Nullable
  final URI coverUrl;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash; testing `$hashCode` against 0 would
   * recompute on every call whenever the real hash happens to be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CategoryAlbumProfileFragment(@NotNull String typename, @NotNull String id,
                                    @NotNull String title, @Nullable URI coverUrl) {
    // A null `__typename`, `id` or `title` fails here with the given message, so a response
    // missing a required field stops at construction instead of producing a partial object.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.coverUrl = coverUrl;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CategoryAlbumProfileFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], coverUrl);
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "SeconcCategoryAlbumProfileFragment{"
              + "__typename=" + this.typename + ", "
              + "id=" + this.id + ", "
              + "title=" + this.title + ", "
              + "coverUrl=" + this.coverUrl

              + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryAlbumProfileFragment) {
      CategoryAlbumProfileFragment that = (CategoryAlbumProfileFragment) o;
      return this.typename.equals(that.typename) && this.id.equals(that.id)
              && this.title.equals(that.title)
              && (this.coverUrl == null ? that.coverUrl == null: this.coverUrl.equals(that.coverUrl))
              ;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from `h = 1`, each field step multiplies by 1000003 and then XORs in that field's
    // hash. The first step gives `1000003 ^ typename.hashCode()`, and a null `coverUrl`
    // contributes 0. Overflow simply wraps as int arithmetic does.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();

      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public static final class CategoryAlbumProfileFragmentMapper implements ResponseFieldMapper<CategoryAlbumProfileFragment> {
    @Override
    public CategoryAlbumProfileFragment map(ResponseReader reader) {
      // Reads in the same index order the marshaller writes. A null from a required field is not
      // caught here but by the constructor's checks.
      final String typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);

      return new CategoryAlbumProfileFragment(typename, id, title, coverUrl);
    }
  }
}
