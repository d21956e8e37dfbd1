/*
 * Holds one course block read from a GraphQL response and converts it in both directions. The
 * nested Mapper reads the thirteen entries of fields in order through a ResponseReader and builds
 * an instance. marshaller() writes the same entries back through a ResponseWriter. The fields
 * array serves both directions and is indexed by position, so its order ties the reader, the
 * writer and the constructor arguments together. Instances are immutable, and toString and
 * hashCode are computed once on first use and then cached in transient volatile fields.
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

public class CourseMiddleImageBlockFragment {
  /**
   * Each entry is (response key, schema field name, arguments, optional flag, custom type where
   * present, conditions). Entries flagged false are required and are null-checked by the
   * constructor. The entries at 10 and 12 read the keys originalCash and discountCash, which the
   * query aliases from the schema fields originalPrice and discountPrice, so the JSON carries the
   * alias rather than the schema name. Reordering entries shifts the indices used in marshal and
   * map.
   */
  static final ResponseField[] fields = new ResponseField[] {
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

  @Nullable
  final Double originalCoins;

  @Nullable
  final Double originalCash;

  @Nullable
  final Double discountCoins;

  @Nullable
  final Double discountCash;

  /**
   * Cached result of toString, where null means it has not been built yet. It is skipped by
   * serialization because it is transient, and it is volatile so a string written by one thread is
   * seen whole by others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so a thread that reads true also sees the stored hash. A
   * hash that happens to be 0 is still cached, because this flag marks it rather than the value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CourseMiddleImageBlockFragment(@NotNull String __typename, @NotNull String id,
      @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle,
      @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status,
      @Nullable String sourceFrom, @Nullable Double originalCoins, @Nullable Double originalCash,
      @Nullable Double discountCoins, @Nullable Double discountCash) {
    // Required fields are checked here: a null __typename, id, type, link or status throws
    // NullPointerException with the given message. This is also how a missing value read by Mapper
    // surfaces. The nullable fields are stored as passed.
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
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

  /**
   * Only the four price values have public accessors; the other fields are package-private and are
   * read directly by code in app.fragment.
   */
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
        // Each write uses the entry at the same index as the matching read in Mapper. The id,
        // coverUrl and link entries are cast to CustomTypeField so the writer goes through the
        // custom-type handling for ID or URI.
        writer.writeString(fields[0], CourseMiddleImageBlockFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], CourseMiddleImageBlockFragment.this.id);
        // Enums go out as their rawValue string, which mirrors the safeValueOf conversion in
        // Mapper.
        writer.writeString(fields[2], CourseMiddleImageBlockFragment.this.type.rawValue());
        writer.writeString(fields[3], CourseMiddleImageBlockFragment.this.title);
        writer.writeString(fields[4], CourseMiddleImageBlockFragment.this.subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], CourseMiddleImageBlockFragment.this.coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], CourseMiddleImageBlockFragment.this.link);
        writer.writeString(fields[7], CourseMiddleImageBlockFragment.this.status.rawValue());
        writer.writeString(fields[8], CourseMiddleImageBlockFragment.this.sourceFrom);
        writer.writeDouble(fields[9], CourseMiddleImageBlockFragment.this.originalCoins);
        writer.writeDouble(fields[10], CourseMiddleImageBlockFragment.this.originalCash);
        writer.writeDouble(fields[11], CourseMiddleImageBlockFragment.this.discountCoins);
        writer.writeDouble(fields[12], CourseMiddleImageBlockFragment.this.discountCash);
      }
    };
  }

  @Override
  public String toString() {
    // Built lazily. Two threads racing here may each build the string, but both read the same
    // final fields and produce equal text.
    if (this.$toString == null)
      this.$toString = "CourseMiddleImageBlockFragment{__typename=" + this.typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", subtitle=" + this.subtitle + ", coverUrl=" + this.coverUrl + ", link=" + this.link + ", status=" + this.status + ", sourceFrom=" + this.sourceFrom + ", originalCoins=" + this.originalCoins + ", originalCash=" + this.originalCash + ", discountCoins=" + this.discountCoins + ", discountCash=" + this.discountCash + "}";
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CourseMiddleImageBlockFragment) {
      CourseMiddleImageBlockFragment that = (CourseMiddleImageBlockFragment)o;
      // Compares every field, and nullable fields count as equal when both are null. Double.equals
      // compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
      return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.type.equals(that.type) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.link.equals(that.link) && this.status.equals(that.status) && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom)) && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins)) && ((this.originalCash == null) ? (that.originalCash == null) : this.originalCash.equals(that.originalCash)) && ((this.discountCoins == null) ? (that.discountCoins == null) : this.discountCoins.equals(that.discountCoins)) && ((this.discountCash == null) ? (that.discountCash == null) : this.discountCash.equals(that.discountCash)));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
      // with null counting as 0, and int overflow wraps silently. For example, with a first field
      // hash of 5, h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. The same fields feed
      // equals, so equal instances hash alike.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= this.link.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= (this.sourceFrom == null) ? 0 : this.sourceFrom.hashCode();
      h *= 1000003;
      h ^= (this.originalCoins == null) ? 0 : this.originalCoins.hashCode();
      h *= 1000003;
      h ^= (this.originalCash == null) ? 0 : this.originalCash.hashCode();
      h *= 1000003;
      h ^= (this.discountCoins == null) ? 0 : this.discountCoins.hashCode();
      h *= 1000003;
      h ^= (this.discountCash == null) ? 0 : this.discountCash.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<CourseMiddleImageBlockFragment> {
    @Override
    public CourseMiddleImageBlockFragment map(ResponseReader reader) {
      // Reads in the same index order that marshal writes. A missing value comes back null here,
      // and the constructor then rejects it for required fields.
      String typename = reader.readString(CourseMiddleImageBlockFragment.fields[0]);
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)CourseMiddleImageBlockFragment.fields[1]);
      String typeValue = reader.readString(CourseMiddleImageBlockFragment.fields[2]);
      // A null raw value skips safeValueOf and reaches the constructor as null, which throws "type
      // == null".
      BlockEnum type = (typeValue != null) ? BlockEnum.safeValueOf(typeValue) : null;
      String title = reader.readString(CourseMiddleImageBlockFragment.fields[3]);
      String subtitle = reader.readString(CourseMiddleImageBlockFragment.fields[4]);
      // readCustomType returns Object, so these casts to URI succeed only when the URI custom type
      // is turned into java.net.URI; any other type throws ClassCastException.
      URI coverUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)CourseMiddleImageBlockFragment.fields[5]);
      URI link = (URI)reader.readCustomType((ResponseField.CustomTypeField)CourseMiddleImageBlockFragment.fields[6]);
      String statusValue = reader.readString(CourseMiddleImageBlockFragment.fields[7]);
      ShelfStatusEnum status = (statusValue != null) ? ShelfStatusEnum.safeValueOf(statusValue) : null;
      String sourceFrom = reader.readString(CourseMiddleImageBlockFragment.fields[8]);
      Double originalCoins = reader.readDouble(CourseMiddleImageBlockFragment.fields[9]);
      Double originalCash = reader.readDouble(CourseMiddleImageBlockFragment.fields[10]);
      Double discountCoins = reader.readDouble(CourseMiddleImageBlockFragment.fields[11]);
      Double discountCash = reader.readDouble(CourseMiddleImageBlockFragment.fields[12]);
      return new CourseMiddleImageBlockFragment(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, originalCoins, originalCash, discountCoins, discountCash);
    }
  }
}
