/*
 * Holds the basic information about one audio track as read from a GraphQL response, with a nested
 * object for the track's audio type and target link. Every read and write goes through the shared
 * $responseFields table: the mapper reads each entry in table order to build an instance, and
 * marshaller() writes the same entries back in the same order. Values are fixed once built. The
 * constructor rejects nulls for required fields, while toString() and hashCode() compute their
 * result once and cache it for later calls.
 */
package app.fragment;

import ai.ling.api.type.AudioTypeEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.SourceFromTypeEnum;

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

/**
 * 音频基础信息
 */
public class TrackBaseInfoFragment {
  /**
   * Each entry gives the response key, the queried field name, no arguments, whether the value may
   * be null, and no conditions; the index of each entry is what the marshaller and mapper use, so
   * reordering entries breaks both. Entry 11 is read under the key "isKsMemberRes" while the
   * queried field has a different name. Entry 12 is a nested object handled by AudioExtendInfo.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("voiceTitle", "voiceTitle", null, true, Collections.emptyList()), ResponseField.forString("intro", "intro", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forBoolean("isFavorite", "isFavorite", null, false, Collections.emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forCustomType("downloadUrl", "downloadUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forString("sourceFromType", "sourceFromType", null, false, Collections.emptyList()), ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList()), ResponseField.forObject("audioExtendInfo", "audioExtendInfo", null, false, Collections.emptyList())};

  
  /**
   * The GraphQL __typename of the object; it is kept so the object can be written back out the
   * same way.
   */
  final @NotNull String typename;
  
  final @NotNull String id;
  
  final @NotNull String title;
  
  final @Nullable String voiceTitle;
  
  final @Nullable String intro;
  
  final @Nullable Integer duration;
  
  final @NotNull ShelfStatusEnum status;
  
  final boolean favorite;
  
  final @Nullable URI coverUrl;
  
  final @Nullable URI downloadUrl;
  
  final @NotNull SourceFromTypeEnum sourceFromType;
  
  final boolean ksMemberRes;
  
  final @NotNull AudioExtendInfo audioExtendInfo;

  /**
   * Cache for toString(); transient, so it is not serialized, and volatile, so a value built by
   * one thread is seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value, valid only once $hashCodeMemoized is true, since 0 can be a real hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public TrackBaseInfoFragment(@NotNull String typename, @NotNull String id, @NotNull String title, @Nullable String voiceTitle, @Nullable String intro, @Nullable Integer duration, @NotNull ShelfStatusEnum status, boolean favorite, @Nullable URI coverUrl, @Nullable URI downloadUrl, @NotNull SourceFromTypeEnum sourceFromType, boolean ksMemberRes, @NotNull AudioExtendInfo audioExtendInfo) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.voiceTitle = voiceTitle;
    this.intro = intro;
    this.duration = duration;
    this.status = Utils.checkNotNull(status, "status == null");
    this.favorite = favorite;
    this.coverUrl = coverUrl;
    this.downloadUrl = downloadUrl;
    this.sourceFromType = Utils.checkNotNull(sourceFromType, "sourceFromType == null");
    this.ksMemberRes = ksMemberRes;
    this.audioExtendInfo = Utils.checkNotNull(audioExtendInfo, "audioExtendInfo == null");
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull String title() {
    return this.title;
  }

  public @NotNull ShelfStatusEnum status() {
    return this.status;
  }

  public boolean isFavorite() {
    return this.favorite;
  }

  public @Nullable URI coverUrl() {
    return this.coverUrl;
  }

  public @Nullable URI downloadUrl() {
    return this.downloadUrl;
  }

  public @NotNull SourceFromTypeEnum sourceFromType() {
    return this.sourceFromType;
  }

  public boolean isKsMemberRes() {
    return this.ksMemberRes;
  }

  public @NotNull AudioExtendInfo audioExtendInfo() {
    return this.audioExtendInfo;
  }

  /**
   * Returns a writer callback that puts each field back under the same $responseFields entry it
   * was read from; it writes the table's thirteen entries in index order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TrackBaseInfoFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TrackBaseInfoFragment.this.id);
        writer.writeString($responseFields[2], TrackBaseInfoFragment.this.title);
        writer.writeString($responseFields[3], TrackBaseInfoFragment.this.voiceTitle);
        writer.writeString($responseFields[4], TrackBaseInfoFragment.this.intro);
        writer.writeInt($responseFields[5], TrackBaseInfoFragment.this.duration);
        // Enums are written as their raw string value rather than their Java name, which matches
        // how the mapper reads them back as plain strings.
        writer.writeString($responseFields[6], TrackBaseInfoFragment.this.status.rawValue());
        writer.writeBoolean($responseFields[7], TrackBaseInfoFragment.this.favorite);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], TrackBaseInfoFragment.this.coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], TrackBaseInfoFragment.this.downloadUrl);
        writer.writeString($responseFields[10], TrackBaseInfoFragment.this.sourceFromType.rawValue());
        writer.writeBoolean($responseFields[11], TrackBaseInfoFragment.this.ksMemberRes);
        // The nested object is written through its own marshaller, so its three fields end up
        // under the audioExtendInfo key.
        writer.writeObject($responseFields[12], TrackBaseInfoFragment.this.audioExtendInfo.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // Built only on the first call. Two threads may both build it, but since every field is final,
    // both get the same text.
    if ($toString == null) {
      $toString = "TrackBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "voiceTitle=" + voiceTitle + ", "
        + "intro=" + intro + ", "
        + "duration=" + duration + ", "
        + "status=" + status + ", "
        + "isFavorite=" + favorite + ", "
        + "coverUrl=" + coverUrl + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "sourceFromType=" + sourceFromType + ", "
        + "isKsMemberRes=" + ksMemberRes + ", "
        + "audioExtendInfo=" + audioExtendInfo
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackBaseInfoFragment) {
      TrackBaseInfoFragment that = (TrackBaseInfoFragment) o;
      // The optional fields are compared with a null check first, so two nulls count as equal and
      // a null never equals a value.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && (this.voiceTitle == null ? that.voiceTitle == null : this.voiceTitle.equals(that.voiceTitle))
       && (this.intro == null ? that.intro == null : this.intro.equals(that.intro))
       && (this.duration == null ? that.duration == null : this.duration.equals(that.duration))
       && this.status.equals(that.status)
       && this.favorite == that.favorite
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && (this.downloadUrl == null ? that.downloadUrl == null : this.downloadUrl.equals(that.downloadUrl))
       && this.sourceFromType.equals(that.sourceFromType)
       && this.ksMemberRes == that.ksMemberRes
       && this.audioExtendInfo.equals(that.audioExtendInfo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn by multiplying by 1000003 and then XOR-ing in the field's hash,
    // with null mapped to 0. For example, h starts at 1, becomes 1000003 after the first multiply,
    // then is XOR-ed with typename's hash before the next multiply.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= (this.voiceTitle == null) ? 0 : this.voiceTitle.hashCode();
      h *= 1000003;
      h ^= (this.intro == null) ? 0 : this.intro.hashCode();
      h *= 1000003;
      h ^= (this.duration == null) ? 0 : this.duration.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      // Boolean.valueOf(...).hashCode() gives 1231 for true and 1237 for false, so the flag
      // changes the hash either way.
      h ^= Boolean.valueOf(this.favorite).hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= (this.downloadUrl == null) ? 0 : this.downloadUrl.hashCode();
      h *= 1000003;
      h ^= this.sourceFromType.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.ksMemberRes).hashCode();
      h *= 1000003;
      h ^= this.audioExtendInfo.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the volatile flag as true
      // also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a TrackBaseInfoFragment by reading every $responseFields entry
   * and passing the values to the constructor, which rejects any required field that came back
   * null.
   */
  public static final class TrackBaseInfoFragmentMapper implements ResponseFieldMapper<TrackBaseInfoFragment> {
    /**
     * One nested mapper is created per mapper instance and reused for every object it maps.
     */
    final AudioExtendInfo.AudioExtendInfoMapper audioExtendInfoMapper = new AudioExtendInfo.AudioExtendInfoMapper();
    
    @Override
    public TrackBaseInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String voiceTitle = reader.readString($responseFields[3]);
      final String intro = reader.readString($responseFields[4]);
      final Integer duration = reader.readInt($responseFields[5]);
      final String status = reader.readString($responseFields[6]);
      // A null status string stays null and is never converted; any non-null string goes through
      // ShelfStatusEnum.safeValueOf.
      final ShelfStatusEnum statusEnum = status != null ? ShelfStatusEnum.safeValueOf(status) : null;
      final boolean favorite = reader.readBoolean($responseFields[7]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
      final URI downloadUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
      final String sourceFromType = reader.readString($responseFields[10]);
      final SourceFromTypeEnum sourceFromTypeEnum = sourceFromType != null ? SourceFromTypeEnum.safeValueOf(sourceFromType) : null;
      final boolean ksMemberRes = reader.readBoolean($responseFields[11]);
      // readObject hands the nested object to this callback, which passes it on to the shared
      // audioExtendInfoMapper.
      final AudioExtendInfo audioExtendInfo = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<AudioExtendInfo>() {
        @Override
        public AudioExtendInfo read(ResponseReader reader) {
          return audioExtendInfoMapper.map(reader);
        }
      });
      // Arguments follow the constructor's order, with the converted enums passed in place of the
      // raw strings read above.
      return new TrackBaseInfoFragment(__typename, id, title, voiceTitle, intro, duration, statusEnum, favorite, coverUrl, downloadUrl, sourceFromTypeEnum, ksMemberRes, audioExtendInfo);
    }
  }

  /**
   * Nested object read from the audioExtendInfo key, built and written the same way as the outer
   * class through its own three-entry field table.
   */
  public static class AudioExtendInfo {
    /**
     * Three required entries at indexes 0 to 2, used in that order by both the marshaller and the
     * mapper below; targetUrl is a custom URI type.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("audioType", "audioType", null, false, Collections.emptyList()), ResponseField.forCustomType("targetUrl", "targetUrl", null, false, CustomType.URI, Collections.emptyList())};

    
    final @NotNull String typename;
    
    final @NotNull AudioTypeEnum audioType;
    
    final @NotNull URI targetUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required, so a null for any of them fails here, with the field named in
     * the message.
     */
    public AudioExtendInfo(@NotNull String typename, @NotNull AudioTypeEnum audioType, @NotNull URI targetUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.audioType = Utils.checkNotNull(audioType, "audioType == null");
      this.targetUrl = Utils.checkNotNull(targetUrl, "targetUrl == null");
    }

    public @NotNull AudioTypeEnum audioType() {
      return this.audioType;
    }

    public @NotNull URI targetUrl() {
      return this.targetUrl;
    }

    /**
     * Writes typename, the raw audioType string and targetUrl, in the order of the table entries.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AudioExtendInfo.this.typename);
          writer.writeString($responseFields[1], AudioExtendInfo.this.audioType.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], AudioExtendInfo.this.targetUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AudioExtendInfo{"
          + "__typename=" + typename + ", "
          + "audioType=" + audioType + ", "
          + "targetUrl=" + targetUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AudioExtendInfo) {
        AudioExtendInfo that = (AudioExtendInfo) o;
        return this.typename.equals(that.typename)
         && this.audioType.equals(that.audioType)
         && this.targetUrl.equals(that.targetUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR steps as the outer class, over three fields; the hash is
      // stored before the flag for the same reason.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.audioType.hashCode();
        h *= 1000003;
        h ^= this.targetUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state, so a single instance can map any number of objects.
     */
    public static final class AudioExtendInfoMapper implements ResponseFieldMapper<AudioExtendInfo> {
      @Override
      public AudioExtendInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String audioType = reader.readString($responseFields[1]);
        // A null audioType string becomes a null enum, and the constructor then rejects it with
        // "audioType == null".
        final AudioTypeEnum audioTypeEnum = audioType != null ? AudioTypeEnum.safeValueOf(audioType) : null;
        final URI targetUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new AudioExtendInfo(__typename, audioTypeEnum, targetUrl);
      }
    }
  }
}
