/*
 * Holds one mode object from a GraphQL response and converts it in both directions between the
 * response and Java objects. The object has an id, a name, an optional official reading voice id,
 * an optional current voice, an optional list of voices and a required mode type.
 * DalteNixModeMapper reads the fields in the order of the static fields array. It builds a
 * CurrentVoice and one Voice per list item through their own mappers, and passes the raw mode
 * string through DalteNixModeEnum.safeValueOf. marshaller() walks the same array in the same order
 * to write the object back, and each nested voice hands its fragment data to a holder that reads
 * or writes a DalteNixVoiceFragment. Fields are final once constructed, and toString and hashCode
 * are computed on first use and then kept in volatile caches.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.DalteNixModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 绘本模式
 */
public class DalteNixModeFragment2 {
  /**
   * Response fields in a fixed order. marshaller() and DalteNixModeMapper address them by
   * index, from 0 __typename to 6 modeType, so inserting or reordering an entry shifts every
   * index. The fourth argument false marks a field as required. officialReadingVoiceId,
   * currentVoice and voices may be null.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true,
          CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentVoice", "currentVoice", null, true,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("voices", "voices", null, true,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("modeType", "modeType", null, false,
          Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * __typename as read from fields[0]; like id and name it is rejected in the constructor when
   * null.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @Nullable
  final String officialReadingVoiceId;

  /**
   * 当前音色
   */
  @Nullable
  final CurrentVoice currentVoice;

  /**
   * 音色列表
   */
  @Nullable
  final List<Voice> voices;

  /**
   * 绘本模式
   */
  @NotNull
  final DalteNixModeEnum modeType;

  /**
   * Result of toString(), null until the first call; transient keeps it out of Java serialization
   * and volatile makes a stored string visible to other threads.
   */
  private transient volatile String cachedString;

  /**
   * Valid only once hashCodeComputed is true; a separate flag is needed because 0 can be a genuine
   * hash value and so cannot mean "not yet computed".
   */
  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public DalteNixModeFragment2(@NotNull String typename, @NotNull String id, @NotNull String name,
      @Nullable String officialReadingVoiceId, @Nullable CurrentVoice currentVoice,
      @Nullable List<Voice> voices, @NotNull DalteNixModeEnum modeType) {
    // Utils.checkNotNull throws with the given message when the value is null, so a fragment never
    // exists without __typename, id and name.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    // The three optional values are stored as passed with no check, and the voices list reference
    // itself is kept, so the caller's list is the one later seen by voices(), equals and a first
    // toString.
    this.officialReadingVoiceId = officialReadingVoiceId;
    this.currentVoice = currentVoice;
    this.voices = voices;
    // DalteNixModeMapper passes null when modeType is absent from the response, so such a
    // response fails here instead of yielding an instance.
    this.modeType = Utils.checkNotNull(modeType, "modeType == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public String officialReadingVoiceId() {
    return this.officialReadingVoiceId;
  }

  /**
   * 当前音色
   */
  @Nullable
  public CurrentVoice currentVoice() {
    return this.currentVoice;
  }

  /**
   * 音色列表
   */
  @Nullable
  public List<Voice> voices() {
    return this.voices;
  }

  /**
   * 绘本模式
   */
  @NotNull
  public DalteNixModeEnum modeType() {
    return this.modeType;
  }

  /**
   * Writes the object back field by field using the same fields indexes as DalteNixModeMapper, so
   * the mapper and this marshaller must change together.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // id and officialReadingVoiceId are ID custom types, so their entries are cast to
        // CustomTypeField and go through writeCustom rather than writeString.
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], name);
        writer.writeCustom((ResponseField.CustomTypeField) fields[3], officialReadingVoiceId);
        // A null currentVoice is written as a null object; otherwise CurrentVoice's marshaller
        // writes its __typename and its fragment fields.
        writer.writeObject(fields[4], currentVoice != null ? currentVoice.marshaller() : null);
        // Each element is written as an object through its own marshaller, in list order.
        writer.writeList(fields[5], voices, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List handed to the ListWriter is cast back to List<Voice>; it is the voices
            // list passed to writeList just above.
            for (Voice $item : (List<Voice>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The enum is written as its rawValue() string, the string form the mapper reads back from
        // fields[6].
        writer.writeString(fields[6], modeType.rawValue());
      }
    };
  }

  /**
   * Built once on the first call and reused; nested objects contribute their own toString output,
   * so a voice shows as Voice{...} inside the list.
   */
  @Override public String toString() {
    if (this.cachedString == null) {
      this.cachedString = "DalteNixModeBaseFragment{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "officialReadingVoiceId=" + officialReadingVoiceId + ", "
          + "currentVoice=" + currentVoice + ", "
          + "voices=" + voices + ", "
          + "modeType=" + modeType
          + "}";
    }
    return this.cachedString;
  }

  /**
   * Required fields are compared directly because the constructor guarantees they are non-null;
   * the three nullable fields use a null-safe comparison in which two nulls count as equal.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixModeFragment2) {
      DalteNixModeFragment2 that = (DalteNixModeFragment2) o;
      return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.name.equals(that.name)
          && (this.officialReadingVoiceId == null ? that.officialReadingVoiceId == null : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
          && (this.currentVoice == null ? that.currentVoice == null : this.currentVoice.equals(that.currentVoice))
          && (this.voices == null ? that.voices == null : this.voices.equals(that.voices))
          && this.modeType.equals(that.modeType);
    }
    return false;
  }

  /**
   * For each field in declaration order, h is multiplied by 1000003 and the field's hash is XORed
   * in, with null counting as 0; objects that are equal under equals therefore get the same hash.
   */
  @Override public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (officialReadingVoiceId == null) ? 0 : officialReadingVoiceId.hashCode();
      h *= 1000003;
      h ^= (currentVoice == null) ? 0 : currentVoice.hashCode();
      h *= 1000003;
      h ^= (voices == null) ? 0 : voices.hashCode();
      h *= 1000003;
      h ^= modeType.hashCode();
      // cachedHashCode is written before the volatile flag, so a thread that sees hashCodeComputed
      // as true also sees the stored hash; a racing thread may compute it again with the same
      // result.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * 音色
   */
  public static class Voice {
    /**
     * Only index 0 is used, by VoiceMapper and marshaller(), for the voice's __typename.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final VoiceFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * VoiceFragmentsMapper always returns a holder, even when the fragment inside is null, so
     * mapped voices pass the fragments check.
     */
    public Voice(@NotNull String typename, @NotNull VoiceFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public VoiceFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          final ResponseWriter $writer = writer;
          // The same writer is handed to the fragments marshaller, so the fragment's fields land
          // in this voice's object rather than under a nested key.
          fragments.marshaller().marshal($writer);
        }
      };
    }

    @Override public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Voice{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return this.cachedString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Voice) {
        Voice that = (Voice) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as the outer hashCode, over typename and fragments.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class VoiceMapper implements ResponseFieldMapper<Voice> {
      final VoiceFragments.VoiceFragmentsMapper voiceFragmentsFieldMapper = new VoiceFragments.VoiceFragmentsMapper();

      @Override
      public Voice map(ResponseReader reader) {
        // Both reads use the one reader positioned on this voice object, so the fragment is read
        // from the same fields as __typename.
        final String typename = reader.readString(Voice.fields[0]);
        final VoiceFragments fragments = voiceFragmentsFieldMapper.map(reader);
        return new Voice(typename, fragments);
      }
    }

    /**
     * Holds the DalteNixVoiceFragment spread into a voice. It is null when the object's type
     * does not match the fragment's type condition.
     */
    public static class VoiceFragments {
      @Nullable
      final DalteNixVoiceFragment dalteNixVoiceBaseFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public VoiceFragments(@Nullable DalteNixVoiceFragment dalteNixVoiceBaseFragment) {
        this.dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
      }

      @Nullable
      public DalteNixVoiceFragment dalteNixVoiceBaseFragment() {
        return this.dalteNixVoiceBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // With no fragment nothing more is written, and the voice object holds only the
            // __typename written by Voice.
            if (dalteNixVoiceBaseFragment != null) {
              final DalteNixVoiceFragment $dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
              writer.writeFragment($dalteNixVoiceBaseFragment.marshaller());
            }
          }
        };
      }

      @Override public String toString() {
        if (this.cachedString == null) {
          this.cachedString = "Fragments{"
              + "dalteNixVoiceBaseFragment=" + dalteNixVoiceBaseFragment
              + "}";
        }
        return this.cachedString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof VoiceFragments) {
          VoiceFragments that = (VoiceFragments) o;
          return (this.dalteNixVoiceBaseFragment == null ? that.dalteNixVoiceBaseFragment == null : this.dalteNixVoiceBaseFragment.equals(that.dalteNixVoiceBaseFragment));
        }
        return false;
      }

      /**
       * With a null fragment the result is 1 * 1000003 ^ 0 = 1000003, so every empty
       * VoiceFragments has that hash.
       */
      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (dalteNixVoiceBaseFragment == null) ? 0 : dalteNixVoiceBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class VoiceFragmentsMapper implements ResponseFieldMapper<VoiceFragments> {
        final DalteNixVoiceFragment.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentFieldMapper = new DalteNixVoiceFragment.DalteNixVoiceFragmentMapper();
        /**
         * The type condition limits the fragment to objects whose __typename is DalteNixVoice.
         * For other types readFragment yields null.
         */
        final static ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})))
        };

        @Override
        @NotNull
        public VoiceFragments map(ResponseReader reader) {
          // The nested reader hands the voice object to DalteNixVoiceFragmentMapper; whatever
          // readFragment returns, including null, is stored, so map never returns null itself.
          DalteNixVoiceFragment dalteNixVoiceBaseFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment>() {
            @Override
            public DalteNixVoiceFragment read(ResponseReader reader) {
              return dalteNixVoiceFragmentFieldMapper.map(reader);
            }
          });

          return new VoiceFragments(dalteNixVoiceBaseFragment);
        }
      }
    }
  }

  /**
   * 当前音色
   */
  public static class CurrentVoice {
    /**
     * As in Voice, only index 0 is used, for __typename.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CurrentVoiceFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentVoice(@NotNull String typename, @NotNull CurrentVoiceFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CurrentVoiceFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          final ResponseWriter $writer = writer;
          // Same layout as Voice: __typename first, then the fragment fields written into the same
          // object.
          fragments.marshaller().marshal($writer);
        }
      };
    }

    @Override public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "CurrentVoice{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return this.cachedString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentVoice) {
        CurrentVoice that = (CurrentVoice) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CurrentVoiceMapper implements ResponseFieldMapper<CurrentVoice> {
      final CurrentVoiceFragments.CurrentVoiceFragmentsMapper currentVoiceFragmentsFieldMapper = new CurrentVoiceFragments.CurrentVoiceFragmentsMapper();

      @Override
      public CurrentVoice map(ResponseReader reader) {
        // Reads exactly like VoiceMapper, but builds the CurrentVoiceFragments holder.
        final String typename = reader.readString(CurrentVoice.fields[0]);
        final CurrentVoiceFragments fragments = currentVoiceFragmentsFieldMapper.map(reader);
        return new CurrentVoice(typename, fragments);
      }
    }

    /**
     * Same holder shape as VoiceFragments; a VoiceFragments and a CurrentVoiceFragments with the
     * same fragment are not equal, because each equals checks instanceof of its own class.
     */
    public static class CurrentVoiceFragments {
      @Nullable
      final DalteNixVoiceFragment dalteNixVoiceBaseFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CurrentVoiceFragments(@Nullable DalteNixVoiceFragment dalteNixVoiceBaseFragment) {
        this.dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
      }

      @Nullable
      public DalteNixVoiceFragment dalteNixVoiceBaseFragment() {
        return this.dalteNixVoiceBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Nothing is written when the fragment is absent.
            if (dalteNixVoiceBaseFragment != null) {
              final DalteNixVoiceFragment $dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
              writer.writeFragment($dalteNixVoiceBaseFragment.marshaller());
            }
          }
        };
      }

      @Override public String toString() {
        if (this.cachedString == null) {
          this.cachedString = "Fragments{"
              + "dalteNixVoiceBaseFragment=" + dalteNixVoiceBaseFragment
              + "}";
        }
        return this.cachedString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CurrentVoiceFragments) {
          CurrentVoiceFragments that = (CurrentVoiceFragments) o;
          return (this.dalteNixVoiceBaseFragment == null ? that.dalteNixVoiceBaseFragment == null : this.dalteNixVoiceBaseFragment.equals(that.dalteNixVoiceBaseFragment));
        }
        return false;
      }

      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // A null fragment gives 1 * 1000003 ^ 0 = 1000003, as in VoiceFragments.
          h ^= (dalteNixVoiceBaseFragment == null) ? 0 : dalteNixVoiceBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class CurrentVoiceFragmentsMapper implements ResponseFieldMapper<CurrentVoiceFragments> {
        final DalteNixVoiceFragment.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentFieldMapper = new DalteNixVoiceFragment.DalteNixVoiceFragmentMapper();
        /**
         * Read only for objects whose __typename is DalteNixVoice; otherwise the fragment is
         * null.
         */
        final static ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})))
        };

        @Override
        @NotNull
        public CurrentVoiceFragments map(ResponseReader reader) {
          // The result of readFragment, null or not, is wrapped in a new holder, so the
          // CurrentVoice constructor's non-null check on fragments holds.
          DalteNixVoiceFragment dalteNixVoiceBaseFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment>() {
            @Override
            public DalteNixVoiceFragment read(ResponseReader reader) {
              return dalteNixVoiceFragmentFieldMapper.map(reader);
            }
          });

          return new CurrentVoiceFragments(dalteNixVoiceBaseFragment);
        }
      }
    }
  }

  public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixModeFragment2> {
    /**
     * Mappers are created once per DalteNixModeMapper and reused for the current voice and
     * every list element.
     */
    final CurrentVoice.CurrentVoiceMapper currentVoiceFieldMapper = new CurrentVoice.CurrentVoiceMapper();

    final Voice.VoiceMapper voiceFieldMapper = new Voice.VoiceMapper();

    /**
     * Reads the seven fields in array order; a required value that comes back null makes the
     * constructor throw, so a malformed response surfaces as an exception from map.
     */
    @Override
    public DalteNixModeFragment2 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String name = reader.readString(fields[2]);
      final String officialReadingVoiceId = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      // The nested ObjectReader receives a reader scoped to the currentVoice object and maps it
      // with the shared CurrentVoiceMapper.
      final CurrentVoice currentVoice = reader.readObject(fields[4], new ResponseReader.ObjectReader<CurrentVoice>() {
        @Override
        public CurrentVoice read(ResponseReader reader) {
          return currentVoiceFieldMapper.map(reader);
        }
      });
      // Each list item reader is turned into an object reader and mapped by the shared
      // VoiceMapper; the resulting list keeps the response order.
      final List<Voice> voices = reader.readList(fields[5], new ResponseReader.ListReader<Voice>() {
        @Override
        public Voice read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Voice>() {
            @Override
            public Voice read(ResponseReader reader) {
              return voiceFieldMapper.map(reader);
            }
          });
        }
      });
      final String modeType = reader.readString(fields[6]);
      // Only a non-null string is handed to safeValueOf; a missing one goes to the constructor as
      // null and is rejected there.
      return new DalteNixModeFragment2(typename, id, name, officialReadingVoiceId, currentVoice, voices, modeType != null ? DalteNixModeEnum.safeValueOf(modeType) : null);
    }
  }
}
