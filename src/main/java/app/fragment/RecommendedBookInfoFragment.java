/*
 * Holds one book record read from a GraphQL response and turns it back into response fields. The
 * nested Mapper reads the seven entries of FIELDS in order from a ResponseReader and passes them
 * to the constructor, which rejects null for the required values. marshaller() writes the same
 * seven entries back through a ResponseWriter, using the same indexes. Instances are immutable, so
 * toString and hashCode compute their result once and cache it in transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecommendedPictureBooksInfoFragment
 */
public class RecommendedBookInfoFragment {
  /**
   * marshaller() and Mapper.map address these entries by position, so inserting or reordering one
   * shifts every later read and write. The fourth argument says whether the response may leave the
   * field null, which holds only for encodedBookId, coverUrl and publishedAt.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @Nullable
  final String encodedBookId;

  @NotNull
  final String name;

  @Nullable
  final URI coverUrl;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String publishedAt;

  /**
   * Filled on the first toString call; every field it formats is final, so the text never needs
   * rebuilding.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Set only after cachedHashCode is written, so a thread that sees true also sees the stored
   * hash. Two threads racing into hashCode both compute the same value, so the unsynchronized
   * cache only costs a repeated computation.
   */
  private transient volatile boolean hashCodeComputed;

  public RecommendedBookInfoFragment(@NotNull String typename, @NotNull String id,
      @Nullable String encodedBookId, @NotNull String name, @Nullable URI coverUrl,
      @NotNull ShelfStatusEnum status, @Nullable String publishedAt) {
    // Only the four values annotated @NotNull are checked here; encodedBookId, coverUrl and
    // publishedAt are stored as given, null included.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.encodedBookId = encodedBookId;
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.coverUrl = coverUrl;
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.publishedAt = publishedAt;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String encodedBookId() {
    return this.encodedBookId;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  @NotNull
  public ShelfStatusEnum status() {
    return this.status;
  }

  /**
   * The returned marshaller reads this instance's final fields each time it runs, so it gives the
   * same output on every run.
   */
  @SuppressWarnings("unchecked")
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], encodedBookId);
        writer.writeString(FIELDS[3], name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], coverUrl);
        // status is held as an enum, but its FIELDS entry is a plain string, so the raw value is
        // written rather than the enum constant.
        writer.writeString(FIELDS[5], status.rawValue());
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], publishedAt);
      }
    };
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "RecommendedPictureBooksInfoFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "encodedBookId=" + encodedBookId + ", "
        + "name=" + name + ", "
        + "coverUrl=" + coverUrl + ", "
        + "status=" + status + ", "
        + "publishedAt=" + publishedAt
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecommendedBookInfoFragment) {
      RecommendedBookInfoFragment that = (RecommendedBookInfoFragment) o;
      // Required fields are compared directly, while the three nullable ones count two nulls as
      // equal. Every field takes part, which keeps equals consistent with hashCode.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
       && this.name.equals(that.name)
       && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
       && this.status.equals(that.status)
       && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Starting from 1, each field multiplies the running value by 1000003 and then XORs in that
      // field's hash, with null counting as 0. After the first step h is 1000003 ^
      // typename.hashCode(), and later multiplications wrap within int range.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (encodedBookId == null) ? 0 : encodedBookId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RecommendedBookInfoFragment> {
    @Override
    public RecommendedBookInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String _applollographqlapicommonthread_typename = reader.readString(FIELDS[0]);
      final String _apolloid = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String _applollographqlapicommonthread_encodedBookId = reader.readString(FIELDS[2]);
      final String _applollographqlapicommonthread_name = reader.readString(FIELDS[3]);
      final URI _applollographqlapicommonthread_coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // A missing status leaves null here. The constructor then rejects that null, so map throws
      // rather than return a fragment without a status.
      final ShelfStatusEnum _applollographqlapicommonthread_status;
      final String _applollographqlapicommonthread_status_raw = reader.readString(FIELDS[5]);
      if (_applollographqlapicommonthread_status_raw != null) {
        _applollographqlapicommonthread_status = ShelfStatusEnum.safeValueOf(_applollographqlapicommonthread_status_raw);
      } else _applollographqlapicommonthread_status = null;

      // This value is declared as a DATETIME custom type but is read through the reader's
      // custom-type conversion into a String.
      final String _applollographqlapicommonthread_publishedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
      return new RecommendedBookInfoFragment(_applollographqlapicommonthread_typename, _apolloid, _applollographqlapicommonthread_encodedBookId, _applollographqlapicommonthread_name, _applollographqlapicommonthread_coverUrl, _applollographqlapicommonthread_status, _applollographqlapicommonthread_publishedAt);
    }
  }
}
