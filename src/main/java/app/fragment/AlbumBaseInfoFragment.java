/*
 * Holds one album's base info as read from a GraphQL response and can turn it back into response
 * form. The static field table fixes the order, names and optionality of fourteen fields. Mapper
 * reads those fields through a ResponseReader into the constructor, and the marshaller writes the
 * same values back through a ResponseWriter, using the same table positions. Instances are
 * immutable. equals, hashCode and toString cover every field, and the hash and string are cached
 * after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.SourceFromTypeEnum;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  AlbumBaseInfo
 */
public class AlbumBaseInfoFragment {
  /**
   * Mapper and the marshaller both index this array by number, so inserting or reordering an entry
   * shifts every later read and write. In each entry the first name is the response key, the
   * second is the schema field, and the boolean marks whether the value may be null. Entry 10 is
   * the only one where the two names differ: it is read and written under the key isKsMemberRes
   * while naming the schema field isKaishuPay.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("voiceTitle", "voiceTitle", null, true, Collections.emptyList()),
      ResponseField.forString("intro", "intro", null, true, Collections.emptyList()),
      ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()),
      ResponseField.forString("shortIntro", "shortIntro", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFromType", "sourceFromType", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isBoundAlbum", "isBoundAlbum", null, false, Collections.emptyList()),
      ResponseField.forInt("trackCount", "trackCount", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isInClassSchedule", "isInClassSchedule", null, false, Collections.emptyList())
    };

  final @NotNull String __typename;

  /**
   * The ID custom type is held as a plain String. Mapper reads it with readCustomType and the
   * marshaller writes it with writeCustom.
   */
  final @NotNull String id;

  final @NotNull String title;

  /**
   * 音频名称
   */
  final @Nullable String voiceTitle;

  final @Nullable String intro;

  final @Nullable String recommendation;

  final @Nullable String shortIntro;

  /**
   * Arrives through the URI custom-type entry rather than as a plain string, and may be null.
   */
  final @Nullable URI coverUrl;

  /**
   * Kept as an enum, but it crosses the wire as its raw string: the marshaller writes it via
   * rawValue and Mapper parses it back with safeValueOf.
   */
  final @NotNull ShelfStatusEnum status;

  final @NotNull SourceFromTypeEnum sourceFromType;

  /**
   * 是否为会员资源
   */
  final boolean isKsMember;

  /**
   * 是否为绑定专辑
   */
  final boolean isBoundAlbum;

  /**
   * 专辑内的音频数量
   */
  final int trackCount;

  /**
   * 专辑是否添加至课程表
   */
  final boolean isInClassSchedule;

  /**
   * The four nullable strings and coverUrl are stored as given. The required references are
   * checked below, so building an instance with any of them null fails at once, not later inside
   * equals or hashCode, which dereference them without null tests.
   */
  public AlbumBaseInfoFragment(@NotNull String __typename, @NotNull String id, @NotNull String title,
      @Nullable String voiceTitle, @Nullable String intro, @Nullable String recommendation,
      @Nullable String shortIntro, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status,
      @NotNull SourceFromTypeEnum sourceFromType, boolean isKsMember, boolean isBoundAlbum,
      int trackCount, boolean isInClassSchedule) {
    // checkNotNull returns its argument, or throws with the given message when the argument is
    // null.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
    this.voiceTitle = voiceTitle;
    this.intro = intro;
    this.recommendation = recommendation;
    this.shortIntro = shortIntro;
    this.coverUrl = coverUrl;
    // Mapper passes null here when the status string is absent, so such a response ends in this
    // exception rather than in an instance with a null enum.
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.sourceFromType = com.apollographql.apollo.api.internal.Utils.checkNotNull(sourceFromType, "sourceFromType == null");
    this.isKsMember = isKsMember;
    this.isBoundAlbum = isBoundAlbum;
    this.trackCount = trackCount;
    this.isInClassSchedule = isInClassSchedule;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull String title() {
    return this.title;
  }

  public @Nullable String intro() {
    return this.intro;
  }

  public @Nullable String recommendation() {
    return this.recommendation;
  }

  public @Nullable String shortIntro() {
    return this.shortIntro;
  }

  public @Nullable URI coverUrl() {
    return this.coverUrl;
  }

  public @NotNull SourceFromTypeEnum sourceFromType() {
    return this.sourceFromType;
  }

  /**
   * 是否为会员资源
   */
  public boolean isKsMember() {
    return this.isKsMember;
  }

  /**
   * 是否为绑定专辑
   */
  public boolean isBoundAlbum() {
    return this.isBoundAlbum;
  }

  /**
   * 专辑内的音频数量
   */
  public int trackCount() {
    return this.trackCount;
  }

  /**
   * 专辑是否添加至课程表
   */
  public boolean isInClassSchedule() {
    return this.isInClassSchedule;
  }

  /**
   * Returns a new marshaller on each call. It captures this instance and writes its fields only
   * when marshal runs, not when it is created.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        // Writes run in table order from 0 to 13, each using the entry at the same index Mapper
        // reads from.
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], voiceTitle);
        writer.writeString($responseFields[4], intro);
        writer.writeString($responseFields[5], recommendation);
        writer.writeString($responseFields[6], shortIntro);
        // coverUrl may be null and is handed to writeCustom unchanged, matching its optional entry
        // in the table.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], coverUrl);
        // Both enums are written as raw strings, the same form Mapper turns back into enums.
        writer.writeString($responseFields[8], status.rawValue());
        writer.writeString($responseFields[9], sourceFromType.rawValue());
        writer.writeBoolean($responseFields[10], isKsMember);
        writer.writeBoolean($responseFields[11], isBoundAlbum);
        writer.writeInt($responseFields[12], trackCount);
        writer.writeBoolean($responseFields[13], isInClassSchedule);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false. Nullable fields count as equal
    // when both are null.
    if (o instanceof AlbumBaseInfoFragment) {
      AlbumBaseInfoFragment that = (AlbumBaseInfoFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && (this.voiceTitle == null ? that.voiceTitle == null : this.voiceTitle.equals(that.voiceTitle))
       && (this.intro == null ? that.intro == null : this.intro.equals(that.intro))
       && (this.recommendation == null ? that.recommendation == null : this.recommendation.equals(that.recommendation))
       && (this.shortIntro == null ? that.shortIntro == null : this.shortIntro.equals(that.shortIntro))
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && this.status.equals(that.status)
       && this.sourceFromType.equals(that.sourceFromType)
       && this.isKsMember == that.isKsMember
       && this.isBoundAlbum == that.isBoundAlbum
       && this.trackCount == that.trackCount
       && this.isInClassSchedule == that.isInClassSchedule;
    }
    return false;
  }

  /**
   * Cached hash. Both fields are volatile, and the value is stored before the flag is set, so a
   * thread that sees hashCodeMemoized true also sees this value.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  @Override
  public int hashCode() {
    // Two threads may both compute the hash before either sets the flag. They get the same result
    // from the same immutable fields, so the race only costs repeated work.
    if (!hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing in that
      // field's hash, with int overflow wrapping. For example, the first step turns 1 into
      // 1000003, which is then XORed with the hash of __typename.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      // A null optional field contributes 0, matching equals, where two nulls are equal.
      h ^= (voiceTitle == null) ? 0 : voiceTitle.hashCode();
      h *= 1000003;
      h ^= (intro == null) ? 0 : intro.hashCode();
      h *= 1000003;
      h ^= (recommendation == null) ? 0 : recommendation.hashCode();
      h *= 1000003;
      h ^= (shortIntro == null) ? 0 : shortIntro.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= sourceFromType.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so each flag adds one of those two
      // numbers.
      h ^= Boolean.valueOf(isKsMember).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isBoundAlbum).hashCode();
      h *= 1000003;
      // trackCount is XORed in directly as its own int value.
      h ^= trackCount;
      h *= 1000003;
      h ^= Boolean.valueOf(isInClassSchedule).hashCode();
      hashCode = h;
      // Set only after hashCode is stored, so readers never see the flag without the value.
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  private transient volatile String toString;

  @Override
  public String toString() {
    // Built once and cached. Concurrent first calls may each build an equal string, and whichever
    // write lands last is kept.
    if (toString == null) {
      // The isKsMember value is labelled isKsMemberRes, the response key, rather than the field
      // name.
      toString = "AlbumBaseInfoFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "voiceTitle=" + voiceTitle + ", "
        + "intro=" + intro + ", "
        + "recommendation=" + recommendation + ", "
        + "shortIntro=" + shortIntro + ", "
        + "coverUrl=" + coverUrl + ", "
        + "status=" + status + ", "
        + "sourceFromType=" + sourceFromType + ", "
        + "isKsMemberRes=" + isKsMember + ", "
        + "isBoundAlbum=" + isBoundAlbum + ", "
        + "trackCount=" + trackCount + ", "
        + "isInClassSchedule=" + isInClassSchedule
        + "}";
    }
    return toString;
  }

  /**
   * Builds an instance from a ResponseReader. It keeps no state and reads the table entries by
   * index, so it must stay in step with $responseFields.
   */
  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AlbumBaseInfoFragment> {
    @Override
    public AlbumBaseInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String voiceTitle = reader.readString($responseFields[3]);
      final String intro = reader.readString($responseFields[4]);
      final String recommendation = reader.readString($responseFields[5]);
      final String shortIntro = reader.readString($responseFields[6]);
      final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString($responseFields[8]);
      // A missing status string becomes null here, which the constructor then rejects. A present
      // string goes through safeValueOf.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final SourceFromTypeEnum sourceFromType;
      String sourceFromTypeStr = reader.readString($responseFields[9]);
      sourceFromType = sourceFromTypeStr != null ? SourceFromTypeEnum.safeValueOf(sourceFromTypeStr) : null;
      // These values are assigned to primitives, so they rely on the reader returning a value for
      // each non-optional boolean and int entry.
      final boolean isKsMember = reader.readBoolean($responseFields[10]);
      final boolean isBoundAlbum = reader.readBoolean($responseFields[11]);
      final int trackCount = reader.readInt($responseFields[12]);
      final boolean isInClassSchedule = reader.readBoolean($responseFields[13]);
      return new AlbumBaseInfoFragment(
        __typename,
        id,
        title,
        voiceTitle,
        intro,
        recommendation,
        shortIntro,
        coverUrl,
        status,
        sourceFromType,
        isKsMember,
        isBoundAlbum,
        trackCount,
        isInClassSchedule
      );
    }
  }
}
