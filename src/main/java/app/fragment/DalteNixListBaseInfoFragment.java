/*
 * Holds one parsed book list entry from a GraphQL response and converts it between Apollo's
 * response reader and writer. Each class pairs a FIELDS array with a nested mapper that reads
 * values in FIELDS order and a marshaller() that writes them back in the same order, so the array
 * index links reading and writing. Data flows downward: the top-level mapper reads the book's own
 * fields, then its modes, each mode's voices, and for a voice of type DalteNixVoice its payment
 * object, whose fragment is read from that same payment object. Each data class checks its
 * required fields with Utils.checkNotNull in the constructor, so a missing required value throws
 * during mapping instead of leaving a null field. hashCode and toString are computed on first call
 * and cached in transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.VoiceModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 故事书列表的基础信息
 */
public class DalteNixListBaseInfoFragment {
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
    ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forList("dalteNixModes", "dalteNixModes", null, true, Collections.emptyList())
  };

  /**
   * The GraphQL __typename. It is required and takes part in equals and hashCode.
   */
  @NotNull
  final String typename;

  /**
   * 书籍 ID
   */
  @NotNull
  final String id;

  /**
   * 书籍编码
   */
  @Nullable
  final String encodedBookId;

  /**
   * 书籍名称
   */
  @NotNull
  final String name;

  /**
   * 封面 Url
   */
  @Nullable
  final URI coverUrl;

  /**
   * 书籍上架状态
   */
  @NotNull
  final ShelfStatusEnum status;

  /**
   * 发布时间
   */
  @Nullable
  final String publishedAt;

  /**
   * 故事书模式
   */
  @Nullable
  final List<DalteNixMode2> dalteNixModes;

  /**
   * Stays null until the first toString call fills it.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeValue;

  /**
   * Written after hashCodeValue. Both fields are volatile, so a thread that sees this flag true
   * also sees the finished value.
   */
  private transient volatile boolean hashCodeComputed;

  public DalteNixListBaseInfoFragment(@NotNull String typename, @NotNull String id,
      @Nullable String encodedBookId, @NotNull String name, @Nullable URI coverUrl,
      @NotNull ShelfStatusEnum status, @Nullable String publishedAt,
      @Nullable List<DalteNixMode2> dalteNixModes) {
    // Required fields fail fast here. encodedBookId, coverUrl, publishedAt and dalteNixModes
    // may be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.encodedBookId = encodedBookId;
    this.name = Utils.checkNotNull(name, "name == null");
    this.coverUrl = coverUrl;
    this.status = Utils.checkNotNull(status, "status == null");
    this.publishedAt = publishedAt;
    this.dalteNixModes = dalteNixModes;
  }

  /**
   * 封面 Url
   */
  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  /**
   * 书籍编码
   */
  @Nullable
  public String encodedBookId() {
    return this.encodedBookId;
  }

  /**
   * 书籍 ID
   */
  @NotNull
  public String id() {
    return this.id;
  }

  /**
   * Each call returns a new marshaller, which reads this object's fields only when marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], DalteNixListBaseInfoFragment.this.typename);
        // The id goes through the ID custom-type adapter, matching how the mapper reads it.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], DalteNixListBaseInfoFragment.this.id);
        writer.writeString(FIELDS[2], DalteNixListBaseInfoFragment.this.encodedBookId);
        writer.writeString(FIELDS[3], DalteNixListBaseInfoFragment.this.name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], DalteNixListBaseInfoFragment.this.coverUrl);
        // The enum goes out as its rawValue string, the same text the mapper passes to safeValueOf
        // when reading.
        writer.writeString(FIELDS[5], DalteNixListBaseInfoFragment.this.status.rawValue());
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], DalteNixListBaseInfoFragment.this.publishedAt);
        // Each mode is written as a nested object by its own marshaller, which writes its voices
        // the same way, so the output nests book, mode, voice and payment info.
        writer.writeList(FIELDS[7], DalteNixListBaseInfoFragment.this.dalteNixModes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (DalteNixMode2 item : (List<DalteNixMode2>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * 书籍名称
   */
  @NotNull
  public String name() {
    return this.name;
  }

  /**
   * Two entries are equal only when all eight fields match. A nullable field matches when both
   * sides are null or equal. Any other type, or null, gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixListBaseInfoFragment) {
      DalteNixListBaseInfoFragment that = (DalteNixListBaseInfoFragment) o;
      // dalteNixModes is compared with List.equals, so the same modes in a different order make
      // the entries unequal.
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && (this.encodedBookId == null ? that.encodedBookId == null : this.encodedBookId.equals(that.encodedBookId))
        && this.name.equals(that.name)
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.status.equals(that.status)
        && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt))
        && (this.dalteNixModes == null ? that.dalteNixModes == null : this.dalteNixModes.equals(that.dalteNixModes));
    }
    return false;
  }

  /**
   * 故事书模式
   */
  @Nullable
  public List<DalteNixMode2> dalteNixModes() {
    return this.dalteNixModes;
  }

  /**
   * 书籍上架状态
   */
  @NotNull
  public ShelfStatusEnum status() {
    return this.status;
  }

  /**
   * Folds the fields in FIELDS order. Each step multiplies by 1000003 and then XORs in the field's
   * hash, and a null field adds 0. The first step gives h = 1 * 1000003 = 1000003, which is then
   * XORed with typename.hashCode().
   */
  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.encodedBookId == null) ? 0 : this.encodedBookId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= (this.publishedAt == null) ? 0 : this.publishedAt.hashCode();
      h *= 1000003;
      h ^= (this.dalteNixModes == null) ? 0 : this.dalteNixModes.hashCode();
      // The value is stored before the flag is set. Two threads racing here compute the same
      // number from the same fields, so the extra work does no harm.
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  @Override
  public String toString() {
    // The text is built once. The mode list prints through each DalteNixMode2's own cached
    // toString.
    if (this.toStringCache == null) {
      this.toStringCache = "DalteNixListBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "encodedBookId=" + encodedBookId + ", "
        + "name=" + name + ", "
        + "coverUrl=" + coverUrl + ", "
        + "status=" + status + ", "
        + "publishedAt=" + publishedAt + ", "
        + "dalteNixModes=" + dalteNixModes
        + "}";
    }
    return this.toStringCache;
  }

  /**
   * Builds a DalteNixListBaseInfoFragment from a reader positioned on one list entry object.
   */
  public static final class DalteNixListBaseInfoFragmentMapper implements ResponseFieldMapper<DalteNixListBaseInfoFragment> {
    /**
     * Created once per mapper and reused for every item of dalteNixModes.
     */
    final DalteNixMode2.DalteNixModeMapper dalteNixModeMapper = new DalteNixMode2.DalteNixModeMapper();

    @Override
    public DalteNixListBaseInfoFragment map(ResponseReader reader) {
      // Fields are read in FIELDS order, index 0 to 7, and each read uses the same array entry
      // that the marshaller writes with.
      final String __typename = reader.readString(DalteNixListBaseInfoFragment.FIELDS[0]);
      // The ID adapter is expected to produce a String. Anything else makes this cast throw
      // ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixListBaseInfoFragment.FIELDS[1]);
      final String encodedBookId = reader.readString(DalteNixListBaseInfoFragment.FIELDS[2]);
      final String name = reader.readString(DalteNixListBaseInfoFragment.FIELDS[3]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) DalteNixListBaseInfoFragment.FIELDS[4]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(DalteNixListBaseInfoFragment.FIELDS[5]);
      // A missing status becomes null here, and the constructor's checkNotNull then throws, so an
      // entry without status fails to map. A present string is converted with
      // ShelfStatusEnum.safeValueOf.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixListBaseInfoFragment.FIELDS[6]);
      // The ListReader is called once per element. Each element is read as a nested object and
      // passed to the shared mode mapper, so the result keeps the response's order.
      final List<DalteNixMode2> dalteNixModes = reader.readList(DalteNixListBaseInfoFragment.FIELDS[7], new ResponseReader.ListReader<DalteNixMode2>() {
        @Override
        public DalteNixMode2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<DalteNixMode2>() {
            @Override
            public DalteNixMode2 read(ResponseReader reader) {
              return dalteNixModeMapper.map(reader);
            }
          });
        }
      });
      // Required values read as null are rejected here by the constructor, not by the reads above.
      return new DalteNixListBaseInfoFragment(__typename, id, encodedBookId, name, coverUrl, status, publishedAt, dalteNixModes);
    }
  }

  /**
   * 故事书模式
   */
  public static class DalteNixMode2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forList("voices", "voices", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * 书籍官方音色ID
     */
    @Nullable
    final String officialReadingVoiceId;

    /**
     * 音色列表
     */
    @Nullable
    final List<Voice> voices;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked. A mode with no official voice or no voice list is valid.
     */
    public DalteNixMode2(@NotNull String typename, @Nullable String officialReadingVoiceId,
        @Nullable List<Voice> voices) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.officialReadingVoiceId = officialReadingVoiceId;
      this.voices = voices;
    }

    /**
     * Writes __typename, the voice ID through the ID adapter, then the voices list.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixMode2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], DalteNixMode2.this.officialReadingVoiceId);
          // Each voice writes itself through the Voice interface, so the concrete type decides
          // which fields go out. A fallback voice writes only __typename.
          writer.writeList(FIELDS[2], DalteNixMode2.this.voices, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Voice item : (List<Voice>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 书籍官方音色ID
     */
    @Nullable
    public String officialReadingVoiceId() {
      return this.officialReadingVoiceId;
    }

    /**
     * 音色列表
     */
    @Nullable
    public List<Voice> voices() {
      return this.voices;
    }

    /**
     * voices is compared with List.equals, which uses each Voice's equals. An AsDalteNixVoice
     * never equals an AsDalteNixModeVoiceUnion, so two modes whose voices map to different
     * concrete types are unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixMode2) {
        DalteNixMode2 that = (DalteNixMode2) o;
        return this.typename.equals(that.typename)
          && (this.officialReadingVoiceId == null ? that.officialReadingVoiceId == null : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
          && (this.voices == null ? that.voices == null : this.voices.equals(that.voices));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-XOR scheme as the outer class, over three fields, and a null
     * field adds 0.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.officialReadingVoiceId == null) ? 0 : this.officialReadingVoiceId.hashCode();
        h *= 1000003;
        h ^= (this.voices == null) ? 0 : this.voices.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        // The label reads "DalteNixMode", not the class name, so search logs for that text.
        this.toStringCache = "DalteNixMode{"
          + "__typename=" + typename + ", "
          + "officialReadingVoiceId=" + officialReadingVoiceId + ", "
          + "voices=" + voices
          + "}";
      }
      return this.toStringCache;
    }

    /**
     * Maps one mode object. It keeps one VoiceMapper for all voices of every mode it maps.
     */
    public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixMode2> {
      final Voice.VoiceMapper voiceMapper = new Voice.VoiceMapper();

      @Override
      public DalteNixMode2 map(ResponseReader reader) {
        final String __typename = reader.readString(DalteNixMode2.FIELDS[0]);
        final String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1]);
        // Every voice element goes through VoiceMapper, which picks the concrete Voice type per
        // element, so one list can mix both types.
        final List<Voice> voices = reader.readList(DalteNixMode2.FIELDS[2], new ResponseReader.ListReader<Voice>() {
          @Override
          public Voice read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Voice>() {
              @Override
              public Voice read(ResponseReader reader) {
                return voiceMapper.map(reader);
              }
            });
          }
        });
        // Only a missing __typename makes this constructor throw.
        return new DalteNixMode2(__typename, officialReadingVoiceId, voices);
      }
    }
  }

  /**
   * Union of voice shapes. AsDalteNixVoice holds full details, and AsDalteNixModeVoiceUnion
   * keeps only __typename. Marshalling is the only shared operation, so callers must check the
   * concrete type to reach voice details.
   */
  public interface Voice {
    /**
     * The one operation shared by both voice types. It lets a mixed list be written back without
     * checking each element's type.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Maps one voice object to either AsDalteNixVoice or AsDalteNixModeVoiceUnion. For example,
     * __typename "DalteNixVoice" yields an AsDalteNixVoice with all its details, and any other
     * typename yields a fallback holding just that typename.
     */
    public final class VoiceMapper implements ResponseFieldMapper<Voice> {
      /**
       * Only the "DalteNixVoice" condition has a dedicated class. Another voice type would need
       * its own condition here and its own branch in map.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
              ResponseField.forFragment("__typename", "__typename",
                      Arrays.asList(new ResponseField.Condition[] {
                              ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})
                      }))
      };

      /**
       * Both child mappers belong to this VoiceMapper and are reused for each voice it maps.
       */
      final AsDalteNixVoice.AsDalteNixVoiceMapper asDalteNixVoiceMapper = new AsDalteNixVoice.AsDalteNixVoiceMapper();

      final AsDalteNixModeVoiceUnion.AsDalteNixModeVoiceUnionMapper asDalteNixModeVoiceUnionMapper = new AsDalteNixModeVoiceUnion.AsDalteNixModeVoiceUnionMapper();

      @Override
      public Voice map(ResponseReader reader) {
        // readFragment checks the object's __typename against the type condition in FIELDS and
        // returns null when it does not match, which sends control to the fallback below.
        AsDalteNixVoice asDalteNixVoice = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsDalteNixVoice>() {
          @Override
          public AsDalteNixVoice read(ResponseReader reader) {
            return asDalteNixVoiceMapper.map(reader);
          }
        });
        // The specific type is tried first. Anything else still yields a new
        // AsDalteNixModeVoiceUnion, so this mapper never returns null; it can only throw.
        if (asDalteNixVoice != null) {
          return asDalteNixVoice;
        }
        // 不是 DalteNixVoice 时按通用类型解析
        return asDalteNixModeVoiceUnionMapper.map(reader);
      }
    }
  }

  /**
   * Fallback for any voice that is not mapped as a DalteNixVoice. It keeps only __typename, and
   * its marshaller writes only that field.
   */
  public static class AsDalteNixModeVoiceUnion implements Voice {
    /**
     * A single required __typename field, used for both reading and writing.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * A null typename throws here, so a voice object without __typename fails mapping even on the
     * fallback path.
     */
    public AsDalteNixModeVoiceUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    /**
     * Only __typename is written. Other fields of a voice that fell back here were never read, so
     * they are missing from the output.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(AsDalteNixModeVoiceUnion.FIELDS[0], AsDalteNixModeVoiceUnion.this.typename);
        }
      };
    }

    /**
     * Equality rests on typename alone, so two fallback voices with the same __typename are equal
     * whatever else the response held.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDalteNixModeVoiceUnion) {
        AsDalteNixModeVoiceUnion that = (AsDalteNixModeVoiceUnion) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    /**
     * With one field the result is 1000003 XOR typename.hashCode().
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "AsDalteNixModeVoiceUnion{"
                + "__typename=" + typename
                + "}";
      }
      return this.toStringCache;
    }

    /**
     * Reads only __typename from the voice object, so it succeeds for any voice that carries a
     * typename.
     */
    public static final class AsDalteNixModeVoiceUnionMapper implements ResponseFieldMapper<AsDalteNixModeVoiceUnion> {
      @Override
      public AsDalteNixModeVoiceUnion map(ResponseReader reader) {
        final String typename = reader.readString(AsDalteNixModeVoiceUnion.FIELDS[0]);
        return new AsDalteNixModeVoiceUnion(typename);
      }
    }
  }

  /**
   * Voice of type DalteNixVoice. All of its fields are required. The two flags are primitives,
   * so they always hold a value.
   */
  public static class AsDalteNixVoice implements Voice {
    /**
     * All eight fields are required. paymentInfo is a nested object read through its own mapper.
     * mode is read as a string and turned into VoiceModeEnum.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forBoolean("isFollowRead", "isFollowRead", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isPointRead", "isPointRead", null, false, Collections.emptyList()),
      ResponseField.forString("mode", "mode", null, false, Collections.emptyList()),
      ResponseField.forString("modeName", "modeName", null, false, Collections.emptyList()),
      ResponseField.forString("source", "source", null, false, Collections.emptyList()),
      ResponseField.forObject("paymentInfo", "paymentInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * Primitive, so no null check is needed. The mapper unboxes the reader's value into it, and a
     * null value fails at that unboxing.
     */
    final boolean isFollowRead;

    final boolean isPointRead;

    /**
     * Stored as the enum and written back through rawValue, the reverse of the safeValueOf call in
     * the mapper.
     */
    @NotNull
    final VoiceModeEnum mode;

    @NotNull
    final String modeName;

    @NotNull
    final String source;

    @NotNull
    final PaymentInfo paymentInfo;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * The two flags need no check, while every object argument is checked, so a missing mode,
     * modeName, source or paymentInfo throws here.
     */
    public AsDalteNixVoice(@NotNull String typename, @NotNull String id, boolean isFollowRead,
        boolean isPointRead, @NotNull VoiceModeEnum mode, @NotNull String modeName,
        @NotNull String source, @NotNull PaymentInfo paymentInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isFollowRead = isFollowRead;
      this.isPointRead = isPointRead;
      this.mode = Utils.checkNotNull(mode, "mode == null");
      this.modeName = Utils.checkNotNull(modeName, "modeName == null");
      this.source = Utils.checkNotNull(source, "source == null");
      this.paymentInfo = Utils.checkNotNull(paymentInfo, "paymentInfo == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(AsDalteNixVoice.FIELDS[0], AsDalteNixVoice.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) AsDalteNixVoice.FIELDS[1], AsDalteNixVoice.this.id);
          writer.writeBoolean(AsDalteNixVoice.FIELDS[2], AsDalteNixVoice.this.isFollowRead);
          writer.writeBoolean(AsDalteNixVoice.FIELDS[3], AsDalteNixVoice.this.isPointRead);
          // The enum's rawValue is written, not its Java name.
          writer.writeString(AsDalteNixVoice.FIELDS[4], AsDalteNixVoice.this.mode.rawValue());
          writer.writeString(AsDalteNixVoice.FIELDS[5], AsDalteNixVoice.this.modeName);
          writer.writeString(AsDalteNixVoice.FIELDS[6], AsDalteNixVoice.this.source);
          // paymentInfo is written as a nested object, mirroring readObject in the mapper.
          writer.writeObject(AsDalteNixVoice.FIELDS[7], AsDalteNixVoice.this.paymentInfo.marshaller());
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public boolean isFollowRead() {
      return this.isFollowRead;
    }

    public boolean isPointRead() {
      return this.isPointRead;
    }

    @NotNull
    public VoiceModeEnum mode() {
      return this.mode;
    }

    /**
     * Compares all eight fields. The flags use == and the rest use equals, because none of them
     * can be null after construction.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDalteNixVoice) {
        AsDalteNixVoice that = (AsDalteNixVoice) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.isFollowRead == that.isFollowRead
          && this.isPointRead == that.isPointRead
          && this.mode.equals(that.mode)
          && this.modeName.equals(that.modeName)
          && this.source.equals(that.source)
          && this.paymentInfo.equals(that.paymentInfo);
      }
      return false;
    }

    @NotNull
    public String modeName() {
      return this.modeName;
    }

    @NotNull
    public PaymentInfo paymentInfo() {
      return this.paymentInfo;
    }

    @NotNull
    public String source() {
      return this.source;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // Boolean hashes are fixed, 1231 for true and 1237 for false, so flipping isFollowRead or
        // isPointRead changes the result.
        h ^= Boolean.valueOf(this.isFollowRead).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isPointRead).hashCode();
        h *= 1000003;
        h ^= this.mode.hashCode();
        h *= 1000003;
        h ^= this.modeName.hashCode();
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        h ^= this.paymentInfo.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "AsDalteNixVoice{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "isFollowRead=" + isFollowRead + ", "
          + "isPointRead=" + isPointRead + ", "
          + "mode=" + mode + ", "
          + "modeName=" + modeName + ", "
          + "source=" + source + ", "
          + "paymentInfo=" + paymentInfo
          + "}";
      }
      return this.toStringCache;
    }

    /**
     * Maps one voice object already matched as DalteNixVoice by VoiceMapper. Its PaymentInfo
     * mapper is reused for each voice.
     */
    public static final class AsDalteNixVoiceMapper implements ResponseFieldMapper<AsDalteNixVoice> {
      final PaymentInfo.PaymentInfoMapper paymentInfoMapper = new PaymentInfo.PaymentInfoMapper();

      @Override
      public AsDalteNixVoice map(ResponseReader reader) {
        final String __typename = reader.readString(AsDalteNixVoice.FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsDalteNixVoice.FIELDS[1]);
        // Unboxed straight into primitives, so a null flag throws at this point rather than in the
        // constructor.
        final boolean isFollowRead = reader.readBoolean(AsDalteNixVoice.FIELDS[2]);
        final boolean isPointRead = reader.readBoolean(AsDalteNixVoice.FIELDS[3]);
        final VoiceModeEnum mode;
        String modeStr = reader.readString(AsDalteNixVoice.FIELDS[4]);
        // A missing mode becomes null and the constructor then throws, the same as status in the
        // outer mapper.
        mode = modeStr != null ? VoiceModeEnum.safeValueOf(modeStr) : null;
        final String modeName = reader.readString(AsDalteNixVoice.FIELDS[5]);
        final String source = reader.readString(AsDalteNixVoice.FIELDS[6]);
        // readObject opens the nested paymentInfo object and passes a reader for it to
        // PaymentInfoMapper.
        final PaymentInfo paymentInfo = reader.readObject(AsDalteNixVoice.FIELDS[7], new ResponseReader.ObjectReader<PaymentInfo>() {
          @Override
          public PaymentInfo read(ResponseReader reader) {
            return paymentInfoMapper.map(reader);
          }
        });
        // The argument order matches the constructor, not FIELDS, though here the two orders
        // agree.
        return new AsDalteNixVoice(__typename, id, isFollowRead, isPointRead, mode, modeName, source, paymentInfo);
      }
    }
  }

  /**
   * 音色的支付信息
   */
  public static class PaymentInfo {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Holds the fragment data read from the same payment object as typename, not from a child
     * object.
     */
    @NotNull
    private final PaymentInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, so a payment object without its fragment fails mapping.
     */
    public PaymentInfo(@NotNull String typename, @NotNull PaymentInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PaymentInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments write into the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(PaymentInfo.FIELDS[0], PaymentInfo.this.typename);
          // The fragment's fields land in the same object as __typename, not under a separate key,
          // which matches how the mapper reads them.
          PaymentInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares typename and fragments. Equality of the fragment data depends on
     * PaymentInfoFragment's own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PaymentInfo) {
        PaymentInfo that = (PaymentInfo) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Uses the same multiply-then-XOR scheme over typename and fragments.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "PaymentInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.toStringCache;
    }

    /**
     * Reads typename and the fragment from one reader, so both come from the paymentInfo object
     * itself.
     */
    public static final class PaymentInfoMapper implements ResponseFieldMapper<PaymentInfo> {
      final PaymentInfoFragments.FragmentsMapper fragmentsMapper = new PaymentInfoFragments.FragmentsMapper();

      @Override
      public PaymentInfo map(ResponseReader reader) {
        final String __typename = reader.readString(PaymentInfo.FIELDS[0]);
        // Passes the same reader on, not a nested one. Its fragment read starts from this payment
        // object's fields.
        final PaymentInfoFragments fragments = fragmentsMapper.map(reader);
        return new PaymentInfo(__typename, fragments);
      }
    }

    /**
     * Wraps the single named fragment carried by a payment object. Its toString label reads
     * "Fragments".
     */
    public static class PaymentInfoFragments {
      @NotNull
      final PaymentInfoFragment paymentInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      /**
       * A null fragment throws here, so mapping fails if the fragment read below yields null.
       */
      public PaymentInfoFragments(@NotNull PaymentInfoFragment paymentInfoFragment) {
        this.paymentInfoFragment = Utils.checkNotNull(paymentInfoFragment, "paymentInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment write its fields straight into the enclosing object.
            writer.writeFragment(PaymentInfoFragments.this.paymentInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PaymentInfoFragment paymentInfoFragment() {
        return this.paymentInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Equality passes through to the one wrapped fragment.
        if (o instanceof PaymentInfoFragments) {
          PaymentInfoFragments that = (PaymentInfoFragments) o;
          return this.paymentInfoFragment.equals(that.paymentInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The one fragment's hash is folded in as 1000003 XOR paymentInfoFragment.hashCode().
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.paymentInfoFragment.hashCode();
          this.hashCodeValue = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeValue;
      }

      @Override
      public String toString() {
        if (this.toStringCache == null) {
          this.toStringCache = "Fragments{"
            + "paymentInfoFragment=" + paymentInfoFragment
            + "}";
        }
        return this.toStringCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<PaymentInfoFragments> {
        final PaymentInfoFragment.PaymentInfoFragmentMapper paymentInfoFragmentMapper = new PaymentInfoFragment.PaymentInfoFragmentMapper();

        /**
         * A fragment field with no conditions, so no __typename match gates it, unlike the voice
         * type check in VoiceMapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @NotNull
        @Override
        public PaymentInfoFragments map(ResponseReader reader) {
          // readFragment hands the current object's reader to the fragment mapper. The fragment
          // reads its fields beside __typename.
          final PaymentInfoFragment paymentInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentInfoFragment>() {
            @Override
            public PaymentInfoFragment read(ResponseReader reader) {
              return paymentInfoFragmentMapper.map(reader);
            }
          });
          // If the fragment came back null, the constructor throws, and mapping of the enclosing
          // voice fails with it.
          return new PaymentInfoFragments(paymentInfoFragment);
        }
      }
    }
  }
}
