/*
 * Immutable value holder for a GraphQL fragment block with thirteen fields: five required
 * (__typename, id, type, link, status) and eight optional strings, URIs and Doubles.
 * CourseLargeImageBlockFragmentMapper reads each field by its index in $responseFields. It
 * converts the two enum fields from raw strings, reads id and the URI fields through
 * readCustomType, and passes everything to the constructor, which rejects nulls in the required
 * fields. marshaller() walks the same indexes to write the values back, turning enums into raw
 * strings. equals and hashCode treat null optional fields as equal to each other, and toString and
 * hashCode are cached after first use.
 */
package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;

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

public class CourseLargeImageBlockFragment {
  /**
   * The fourth argument marks optionality. It is true for title, subtitle, coverUrl, sourceFrom
   * and the four Double fields, and false for the rest. Entries 10 and 12 expose schema fields
   * originalPrice and discountPrice under the response names originalCash and discountCash, and
   * the Java names follow the response names. Positions 0 to 12 are hard-wired into the marshaller
   * and the mapper.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.emptyList()),
      ResponseField.forDouble("originalCash", "originalPrice", null, true, Collections.emptyList()),
      ResponseField.forDouble("discountCoins", "discountCoins", null, true, Collections.emptyList()),
      ResponseField.forDouble("discountCash", "discountPrice", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  /**
   * The four price fields are boxed Doubles, so an absent value stays null instead of becoming
   * 0.0.
   */
  @Nullable
  final Double originalCoins;

  @Nullable
  final Double originalCash;

  @Nullable
  final Double discountCoins;

  @Nullable
  final Double discountCash;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a reader that sees true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CourseLargeImageBlockFragment(@NotNull String typename, @NotNull String id,
      @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle,
      @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status,
      @Nullable String sourceFrom, @Nullable Double originalCoins, @Nullable Double originalCash,
      @Nullable Double discountCoins, @Nullable Double discountCash) {
    // Non-null fields pass through Utils.checkNotNull with a message naming the field. The eight @Nullable ones
    // are stored as given.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.originalCoins = originalCoins;
    this.originalCash = originalCash;
    this.discountCoins = discountCoins;
    this.discountCash = discountCash;
  }

  @Nullable
  public Double originalCoins() {
    return this.originalCoins;
  }

  @Nullable
  public Double originalCash() {
    return this.originalCash;
  }

  @Nullable
  public Double discountCoins() {
    return this.discountCoins;
  }

  @Nullable
  public Double discountCash() {
    return this.discountCash;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CourseLargeImageBlockFragment.this.typename);
        // Custom-typed entries built with ResponseField.forCustomType are cast to ResponseField.CustomTypeField here and
        // in the mapper; id, coverUrl and link take this path.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], CourseLargeImageBlockFragment.this.id);
        // The enum is written as its rawValue string, the same form the mapper passes to
        // BlockEnum.safeValueOf when reading.
        writer.writeString($responseFields[2], CourseLargeImageBlockFragment.this.type.rawValue());
        writer.writeString($responseFields[3], CourseLargeImageBlockFragment.this.title);
        writer.writeString($responseFields[4], CourseLargeImageBlockFragment.this.subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], CourseLargeImageBlockFragment.this.coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], CourseLargeImageBlockFragment.this.link);
        // status takes the same rawValue path as type. It cannot be null here because the
        // constructor rejected null.
        writer.writeString($responseFields[7], CourseLargeImageBlockFragment.this.status.rawValue());
        writer.writeString($responseFields[8], CourseLargeImageBlockFragment.this.sourceFrom);
        // The boxed Doubles are handed to writeDouble as they are, so a null optional price
        // reaches the writer unchanged.
        writer.writeDouble($responseFields[9], CourseLargeImageBlockFragment.this.originalCoins);
        writer.writeDouble($responseFields[10], CourseLargeImageBlockFragment.this.originalCash);
        writer.writeDouble($responseFields[11], CourseLargeImageBlockFragment.this.discountCoins);
        writer.writeDouble($responseFields[12], CourseLargeImageBlockFragment.this.discountCash);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CourseLargeImageBlockFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "originalCoins=" + originalCoins + ", "
        + "originalCash=" + originalCash + ", "
        + "discountCoins=" + discountCoins + ", "
        + "discountCash=" + discountCash
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseLargeImageBlockFragment) {
      CourseLargeImageBlockFragment that = (CourseLargeImageBlockFragment) o;
      // Required fields are compared with equals directly, since the constructor guarantees they
      // are non-null. Each optional field uses the null-check pattern, so null on both sides
      // counts as equal and null on one side as unequal. For example, two blocks that differ only
      // in title being null versus "A" are unequal.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.type.equals(that.type)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && this.link.equals(that.link)
       && this.status.equals(that.status)
       && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
       && (this.originalCoins == null ? that.originalCoins == null : this.originalCoins.equals(that.originalCoins))
       && (this.originalCash == null ? that.originalCash == null : this.originalCash.equals(that.originalCash))
       && (this.discountCoins == null ? that.discountCoins == null : this.discountCoins.equals(that.discountCoins))
       && (this.discountCash == null ? that.discountCash == null : this.discountCash.equals(that.discountCash));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain over the fields in declaration order. A
    // null optional field contributes 0, so at a null title's step h is only multiplied. Objects
    // that are equal, including their nulls, therefore hash equally.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
      h *= 1000003;
      h ^= (originalCash == null) ? 0 : originalCash.hashCode();
      h *= 1000003;
      h ^= (discountCoins == null) ? 0 : discountCoins.hashCode();
      h *= 1000003;
      h ^= (discountCash == null) ? 0 : discountCash.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class CourseLargeImageBlockFragmentMapper implements ResponseFieldMapper<CourseLargeImageBlockFragment> {
    @Override
    public CourseLargeImageBlockFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      // id comes through the custom-type path for CustomType.ID, and the generic result is taken
      // as a String from the assignment.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final BlockEnum type;
      final String typeStr = reader.readString($responseFields[2]);
      // A missing type string gives null here, which the constructor's checkNotNull then rejects.
      // A present string is turned into a BlockEnum by safeValueOf.
      type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
      final String title = reader.readString($responseFields[3]);
      final String subtitle = reader.readString($responseFields[4]);
      // coverUrl and link come back from the URI custom type and are cast to URI. link is
      // required, so a null here fails in the constructor.
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final ShelfStatusEnum status;
      final String statusStr = reader.readString($responseFields[7]);
      // Same null handling as type: a null statusStr gives a null status, which the constructor
      // rejects.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final String sourceFrom = reader.readString($responseFields[8]);
      final Double originalCoins = reader.readDouble($responseFields[9]);
      final Double originalCash = reader.readDouble($responseFields[10]);
      final Double discountCoins = reader.readDouble($responseFields[11]);
      final Double discountCash = reader.readDouble($responseFields[12]);
      return new CourseLargeImageBlockFragment(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, originalCoins, originalCash, discountCoins, discountCash);
    }
  }
}
