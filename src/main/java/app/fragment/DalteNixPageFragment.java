/*
 * Holds one page record from a GraphQL response and converts it in both directions. The nested
 * mapper reads the eight entries of the shared fields table from a ResponseReader and builds an
 * immutable instance. marshaller() writes the same entries back to a ResponseWriter in the same
 * index order, so both directions depend on fields keeping its order and types. equals and
 * hashCode cover all eight values. hashCode and toString compute their result once and cache it in
 * transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PageTypeEnum;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DalteNixPageFragment {
  /**
   * The marshaller and the mapper address entries by index. Entries 1, 5 and 6 are the ones
   * declared with a CustomType and are cast to ResponseField.CustomTypeField on that basis, so reordering
   * breaks both the positions and the casts.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("pageType", "pageType", null, false, Collections.emptyList()),
      ResponseField.forInt("pageNumber", "pageNumber", null, true, Collections.emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.emptyList()),
      ResponseField.forCustomType("currentVoiceUrl", "currentVoiceUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forCustomType("imageUrl", "imageUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forInt("cropScale", "cropScale", null, false, Collections.emptyList())
    };

  /**
   * Stored exactly as read from the response, so two instances that differ only in __typename are
   * not equal.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final PageTypeEnum pageType;

  @Nullable
  final Integer pageNumber;

  @Nullable
  final String content;

  @Nullable
  final URI currentVoiceUrl;

  @Nullable
  final URI imageUrl;

  /**
   * This is a primitive, so unlike pageNumber it has no absent state, and its fields entry is
   * marked non-optional to match.
   */
  final int cropScale;

  /**
   * Filled on the first toString call. Transient keeps the cache out of Java serialization, and
   * volatile makes a value written by one thread visible to the others.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCode;

  /**
   * hashCode is assigned before this flag is set to true, and both are volatile, so a thread that
   * reads true also sees the stored hash. A race can only make two threads compute the same value
   * twice.
   */
  private transient volatile boolean hashCodeMemoized;

  public DalteNixPageFragment(@NotNull String typename, @NotNull String id,
      @NotNull PageTypeEnum pageType, @Nullable Integer pageNumber, @Nullable String content,
      @Nullable URI currentVoiceUrl, @Nullable URI imageUrl, int cropScale) {
    // Only typename, id and pageType go through checkNotNull, each with a message naming its
    // field. The other five values are stored as given, null included.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.pageType = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageType, "pageType == null");
    this.pageNumber = pageNumber;
    this.content = content;
    this.currentVoiceUrl = currentVoiceUrl;
    this.imageUrl = imageUrl;
    this.cropScale = cropScale;
  }

  @Nullable
  public String content() {
    return this.content;
  }

  public int cropScale() {
    return this.cropScale;
  }

  @Nullable
  public URI currentVoiceUrl() {
    return this.currentVoiceUrl;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public URI imageUrl() {
    return this.imageUrl;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        // pageType is written as its rawValue string to match the forString entry at index 2. The
        // mapper turns that string back into the enum through safeValueOf.
        writer.writeString(fields[2], pageType.rawValue());
        // The boxed pageNumber is handed to the writer unchanged, null included. cropScale below
        // comes from an int field and is never null.
        writer.writeInt(fields[3], pageNumber);
        writer.writeString(fields[4], content);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], currentVoiceUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], imageUrl);
        writer.writeInt(fields[7], cropScale);
      }
    };
  }

  @Nullable
  public Integer pageNumber() {
    return this.pageNumber;
  }

  @NotNull
  public PageTypeEnum pageType() {
    return this.pageType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixPageFragment) {
      DalteNixPageFragment that = (DalteNixPageFragment) o;
      // Compares the same eight values that hashCode mixes, so equal instances hash equally.
      // Nullable values count as equal when both are null. The instanceof test lets an instance of
      // a subclass compare equal as well.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.pageType.equals(that.pageType)
       && (this.pageNumber == null ? that.pageNumber == null : this.pageNumber.equals(that.pageNumber))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.currentVoiceUrl == null ? that.currentVoiceUrl == null : this.currentVoiceUrl.equals(that.currentVoiceUrl))
       && (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl))
       && this.cropScale == that.cropScale;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // counting null as 0. The product wraps on int overflow: after two steps it is already past
      // 1000003 × 1000003, about 1.0e12, so only the low 32 bits remain. Field order therefore
      // changes the result.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= pageType.hashCode();
      h *= 1000003;
      h ^= (pageNumber == null) ? 0 : pageNumber.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (currentVoiceUrl == null) ? 0 : currentVoiceUrl.hashCode();
      h *= 1000003;
      h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
      h *= 1000003;
      h ^= cropScale;
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards. Two threads racing here may each build an
    // equal string, and either result is correct because every field is final.
    if (stringCache == null) {
      stringCache = "DalteNixPageFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "pageType=" + pageType + ", "
        + "pageNumber=" + pageNumber + ", "
        + "content=" + content + ", "
        + "currentVoiceUrl=" + currentVoiceUrl + ", "
        + "imageUrl=" + imageUrl + ", "
        + "cropScale=" + cropScale
        + "}";
    }
    return stringCache;
  }

  public static final class DalteNixPageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixPageFragment> {
    @Override
    public DalteNixPageFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // Reads follow the fields index order, the same order in which marshal writes.
      final String __typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String pageType = reader.readString(fields[2]);
      final Integer pageNumber = reader.readInt(fields[3]);
      final String content = reader.readString(fields[4]);
      final URI currentVoiceUrl = reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI imageUrl = reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final int cropScale = reader.readInt(fields[7]);
      // The pageType string is turned into the enum by safeValueOf. A missing string becomes null,
      // which the constructor then passes to checkNotNull.
      return new DalteNixPageFragment(__typename, id, pageType != null ? PageTypeEnum.safeValueOf(pageType) : null, pageNumber, content, currentVoiceUrl, imageUrl, cropScale);
    }
  }
}
