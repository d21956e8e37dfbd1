/*
 * Describes one GraphQL mutation for the Apollo Android runtime. It turns finger reading on or off
 * for one robot and sets its word and Chinese finger-reading modes in the same request. The outer
 * class holds the query text and a Variables object built by its constructor; Variables writes
 * those inputs through its marshaller, and composeRequestBody hands the whole operation to the
 * library to form the request. Going the other way, responseFieldMapper returns a DataMapper,
 * which reads the two root fields through UpdateFingerReading.Mapper and
 * UpdateFingerReadingMode.Mapper, and each of those reads RobotFingerReadingFragment from the same
 * response object. Every response type has only final fields and caches its toString and hashCode
 * after first use.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ChineseFingerReadingModeEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.WordFingerReadingModeEnum;

import app.fragment.RobotFingerReadingFragment;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the mutation contract with Data as both the raw and the wrapped result type, so
 * wrapData has nothing to convert; the only per-instance state is the Variables object fixed at
 * construction.
 */
public final class UpdateFingerReadingSwitcherAndModeMutation implements ApolloOperation.Mutation<UpdateFingerReadingSwitcherAndModeMutation.Data, UpdateFingerReadingSwitcherAndModeMutation.Data, UpdateFingerReadingSwitcherAndModeMutation.Variables> {
  /**
   * Both root fields select __typename plus the same fragment, so either response object can be
   * mapped by the shared RobotFingerReadingFragment mapper. Only chineseFingerReadingMode is
   * declared without '!', which is why it travels as an Input and may be left out. The text is
   * minified once, when the class loads, and queryDocument returns that stored result.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateFingerReadingSwitcherAndMode($robotId: ID!, $isOn: Boolean!, $wordFingerReadingMode: WordFingerReadingModeEnum!, $chineseFingerReadingMode: ChineseFingerReadingModeEnum) {\n"
      + "  updateFingerReading(robotId: $robotId, fingerReading: $isOn) {\n"
      + "    __typename\n"
      + "    ...RobotFingerReadingFragment\n"
      + "  }\n"
      + "  updateFingerReadingMode(robotId: $robotId, wordFingerReadingMode: $wordFingerReadingMode, chineseFingerReadingMode: $chineseFingerReadingMode) {\n"
      + "    __typename\n"
      + "    ...RobotFingerReadingFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotFingerReadingFragment on RobotFingerReading {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  openWordFingerReading\n"
      + "  wordFingerReadingMode\n"
      + "  chineseFingerReadingMode\n"
      + "  status\n"
      + "  isSupportEnglishFollowMode\n"
      + "  isSupportEnglishSentenceMode\n"
      + "  isSupportChineseSentenceMode\n"
      + "}");

  /**
   * One shared name object, returned by name() for every instance; the string matches the name in
   * the mutation header of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateFingerReadingSwitcherAndMode";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so the request always reflects
   * the constructor's arguments.
   */
  private final UpdateFingerReadingSwitcherAndModeMutation.Variables variables;

  /**
   * isOn is a primitive and needs no check. The Input wrapper must itself be non-null even when
   * the mode is meant to be left out, because Variables reads its defined flag directly. Pass an
   * undefined Input to leave the Chinese mode out of the request, or a defined Input holding null
   * to send an explicit null.
   */
  public UpdateFingerReadingSwitcherAndModeMutation(@NotNull String robotId,
      boolean isOn, @NotNull WordFingerReadingModeEnum wordFingerReadingMode,
      @NotNull Input<ChineseFingerReadingModeEnum> chineseFingerReadingMode) {
    // These checks fail fast with a named message; without the last one, a null Input would only
    // fail inside Variables when its defined flag is read.
    Utils.checkNotNull(robotId, "robotId == null");
    Utils.checkNotNull(wordFingerReadingMode, "wordFingerReadingMode == null");
    Utils.checkNotNull(chineseFingerReadingMode, "chineseFingerReadingMode == null");
    variables = new UpdateFingerReadingSwitcherAndModeMutation.Variables(robotId, isOn, wordFingerReadingMode, chineseFingerReadingMode);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for the operation, returned as-is rather than computed from
    // QUERY_DOCUMENT at run time.
    return "f618578eed50985b39c12b6a521e8f8e7a8764e27f7e4b622f680093ab9c308b";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags through unchanged; scalarTypeAdapters is what gives the
    // custom ID scalar its written form.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the result type, so it is returned unchanged.
    return data;
  }

  @Override
  public UpdateFingerReadingSwitcherAndModeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper is built on each call, each with its own nested mappers, so no mapper state
    // is shared between responses.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the four inputs in two forms: as typed fields read by marshaller(), and as a
   * name-to-value map returned by valueMap(). Both use the GraphQL variable names from
   * QUERY_DOCUMENT, such as isOn, not argument names like fingerReading.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String robotId;

    private final boolean isOn;

    private final @NotNull WordFingerReadingModeEnum wordFingerReadingMode;

    private final Input<ChineseFingerReadingModeEnum> chineseFingerReadingMode;

    /**
     * Keeps insertion order, so the map lists robotId, isOn, wordFingerReadingMode and then, if
     * defined, chineseFingerReadingMode. Being transient, it is not part of the object's
     * serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String robotId, boolean isOn,
        @NotNull WordFingerReadingModeEnum wordFingerReadingMode,
        Input<ChineseFingerReadingModeEnum> chineseFingerReadingMode) {
      this.robotId = robotId;
      this.isOn = isOn;
      this.wordFingerReadingMode = wordFingerReadingMode;
      this.chineseFingerReadingMode = chineseFingerReadingMode;
      this.valueMap.put("robotId", robotId);
      this.valueMap.put("isOn", isOn);
      this.valueMap.put("wordFingerReadingMode", wordFingerReadingMode);
      // An undefined Input leaves the key out entirely, while a defined one stores its value even
      // when that value is null, so "not given" and "given as null" stay distinct. For example, a
      // defined Input holding null yields four entries with a null last value; an undefined one
      // yields three entries.
      if (chineseFingerReadingMode.defined) {
        this.valueMap.put("chineseFingerReadingMode", chineseFingerReadingMode.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the internal map, not the map itself, so they cannot add
      // or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // robotId is written through the custom ID scalar so the configured adapters decide its
          // form, while the word mode is sent as the enum's raw value string.
          writer.writeCustom("robotId", CustomType.ID, robotId);
          writer.writeBoolean("isOn", isOn);
          writer.writeString("wordFingerReadingMode", wordFingerReadingMode.rawValue());
          // Follows the same rule as valueMap. The field is skipped when undefined, written as an
          // explicit null when defined with a null value, and otherwise written as the enum's raw
          // value.
          if (chineseFingerReadingMode.defined) {
            writer.writeString("chineseFingerReadingMode", chineseFingerReadingMode.value != null ? chineseFingerReadingMode.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Result of the updateFingerReading root field: the object's __typename plus the fragment fields
   * held in Fragments, all set only in the constructor.
   */
  public static final class UpdateFingerReading {
    /**
     * The mapper and marshaller below read and write only the first entry.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateFingerReading.Fragments fragments;

    /**
     * Lazily filled caches for toString and hashCode. The values they are built from are final, so
     * once filled the cached results stay correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateFingerReading(@NotNull String typename, @NotNull UpdateFingerReading.Fragments fragments) {
      // Both arguments are checked eagerly, so a response lacking __typename or the fragment fails
      // here with the given message instead of later in equals or hashCode.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes __typename first and then the fragment's fields into the same writer, giving one
      // flat object as in the response.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    @NotNull
    public String toString() {
      // Built on first call and reused; two threads racing here can at worst build the same string
      // twice.
      if ($toString == null) {
        $toString = "UpdateFingerReading{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-circuit. Otherwise two instances are equal when __typename and the fragment
      // data are equal, and any other type, null included, is unequal.
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateFingerReading) {
        UpdateFingerReading that = (UpdateFingerReading) o;
	return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: start at 1, then for each field multiply by 1000003 and XOR in that field's
      // hash. With field hashes a and b this gives ((1000003 ^ a) * 1000003) ^ b, with int
      // overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then maps the fragment from the same reader, because the fragment's
     * fields sit in the same JSON object rather than under a nested key.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFingerReading> {
      final UpdateFingerReading.Fragments.Mapper fragmentsFieldMapper = new UpdateFingerReading.Fragments.Mapper();

      @Override
      public UpdateFingerReading map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final UpdateFingerReading.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateFingerReading(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment this field selects; equality and hashing depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final RobotFingerReadingFragment robotFingerReadingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RobotFingerReadingFragment robotFingerReadingFragment) {
        this.robotFingerReadingFragment = Utils.checkNotNull(robotFingerReadingFragment, "robotFingerReadingFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(robotFingerReadingFragment.marshaller());
          }
        };
      }

      @Override
      @NotNull
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "robotFingerReadingFragment=" + robotFingerReadingFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
	  return this.robotFingerReadingFragment.equals(that.robotFingerReadingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme with one field; for example, if the fragment hashes to 5, the result is
        // 1000003 ^ 5 = 1000006.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= robotFingerReadingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single entry is passed to readFragment as the field that anchors the fragment, and
         * it carries no type conditions.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every read it performs.
         */
        final RobotFingerReadingFragment.RobotFingerReadingFragmentMapper robotFingerReadingFragmentFieldMapper = new RobotFingerReadingFragment.RobotFingerReadingFragmentMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The callback maps the fragment from the reader it is handed. A null result is rejected
          // by the Fragments constructor, so a missing fragment fails at construction.
          final RobotFingerReadingFragment robotFingerReadingFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotFingerReadingFragment>() {
            @Override
            public RobotFingerReadingFragment read(ResponseReader reader) {
              return robotFingerReadingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(robotFingerReadingFragment);
        }
      }
    }
  }

  /**
   * Result of the updateFingerReadingMode root field, built like UpdateFingerReading but with
   * public accessors, so callers reach the updated settings through
   * fragments().robotFingerReadingFragment().
   */
  public static final class UpdateFingerReadingMode {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateFingerReadingMode.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateFingerReadingMode(@NotNull String typename, @NotNull UpdateFingerReadingMode.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull UpdateFingerReadingMode.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    @NotNull
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateFingerReadingMode{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateFingerReadingMode) {
        UpdateFingerReadingMode that = (UpdateFingerReadingMode) o;
	return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as UpdateFingerReading: multiply by 1000003, then XOR the __typename
      // hash, and repeat for the fragments hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Same two-step read as UpdateFingerReading.Mapper: __typename from entry 0, then the fragment
     * from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateFingerReadingMode> {
      final UpdateFingerReadingMode.Fragments.Mapper fragmentsFieldMapper = new UpdateFingerReadingMode.Fragments.Mapper();

      @Override
      public UpdateFingerReadingMode map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final UpdateFingerReadingMode.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateFingerReadingMode(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RobotFingerReadingFragment robotFingerReadingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RobotFingerReadingFragment robotFingerReadingFragment) {
        this.robotFingerReadingFragment = Utils.checkNotNull(robotFingerReadingFragment, "robotFingerReadingFragment == null");
      }

      /**
       * Returns the mapped settings object; its own fields are defined in
       * RobotFingerReadingFragment.
       */
      public @NotNull RobotFingerReadingFragment robotFingerReadingFragment() {
        return this.robotFingerReadingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(robotFingerReadingFragment.marshaller());
          }
        };
      }

      @Override
      @NotNull
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "robotFingerReadingFragment=" + robotFingerReadingFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
	  return this.robotFingerReadingFragment.equals(that.robotFingerReadingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= robotFingerReadingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotFingerReadingFragment.RobotFingerReadingFragmentMapper robotFingerReadingFragmentFieldMapper = new RobotFingerReadingFragment.RobotFingerReadingFragmentMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Delegates to the mapper held in robotFingerReadingFragmentFieldMapper; as with the
          // sibling class, a null result fails in the Fragments constructor.
          final RobotFingerReadingFragment robotFingerReadingFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotFingerReadingFragment>() {
            @Override
            public RobotFingerReadingFragment read(ResponseReader reader) {
              return robotFingerReadingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(robotFingerReadingFragment);
        }
      }
    }
  }

  /**
   * Top-level result holding both root fields. Either may be null, because both response fields
   * are marked optional and the constructor does no null checks.
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry records how a field's arguments bind to variables: updateFingerReading's
     * fingerReading argument takes the isOn variable, and updateFingerReadingMode takes robotId
     * and both mode variables. The builder sizes 2 and 3 match those argument counts, and the true
     * flag marks each field as optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateFingerReading", "updateFingerReading", new UnmodifiableMapBuilder(2)
        .put("robotId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "robotId").build())
        .put("fingerReading", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "isOn").build()).build(), true, Collections.emptyList()),
      ResponseField.forObject("updateFingerReadingMode", "updateFingerReadingMode", new UnmodifiableMapBuilder(3)
        .put("robotId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "robotId").build())
        .put("wordFingerReadingMode", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "wordFingerReadingMode").build())
        .put("chineseFingerReadingMode", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "chineseFingerReadingMode").build()).build(), true, Collections.emptyList())
    };

    @Nullable
    final UpdateFingerReading updateFingerReading;

    @Nullable
    final UpdateFingerReadingMode updateFingerReadingMode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateFingerReading updateFingerReading,
        @Nullable UpdateFingerReadingMode updateFingerReadingMode) {
      this.updateFingerReading = updateFingerReading;
      this.updateFingerReadingMode = updateFingerReadingMode;
    }

    public @Nullable UpdateFingerReadingMode updateFingerReadingMode() {
      return this.updateFingerReadingMode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object rather than calling its marshaller, so a
          // partial result can still be written.
          writer.writeObject(RESPONSE_FIELDS[0], updateFingerReading != null ? updateFingerReading.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[1], updateFingerReadingMode != null ? updateFingerReadingMode.marshaller() : null);
        }
      };
    }

    @Override
    @NotNull
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateFingerReading=" + updateFingerReading + ", "
          + "updateFingerReadingMode=" + updateFingerReadingMode
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
	// Compares each field with null awareness: two nulls count as equal, but a null and a non-null
	// do not.
	return (this.updateFingerReading == null ? that.updateFingerReading == null : this.updateFingerReading.equals(that.updateFingerReading))
         && (this.updateFingerReadingMode == null ? that.updateFingerReadingMode == null : this.updateFingerReadingMode.equals(that.updateFingerReadingMode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Null fields contribute 0. With both fields null, h becomes 1000003 and stays so after XOR
      // 0. Multiplying by 1000003 then overflows 1000006000009 to -721379959, which is the final
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateFingerReading == null) ? 0 : updateFingerReading.hashCode();
        h *= 1000003;
        h ^= (updateFingerReadingMode == null) ? 0 : updateFingerReadingMode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one mapper per root field and reads the fields in RESPONSE_FIELDS order, index 0 then
     * index 1.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UpdateFingerReading.Mapper updateFingerReadingFieldMapper = new UpdateFingerReading.Mapper();

      final UpdateFingerReadingMode.Mapper updateFingerReadingModeFieldMapper = new UpdateFingerReadingMode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the callback a reader for the updateFingerReading object, and the
        // callback delegates to the field mapper created with this DataMapper.
        final UpdateFingerReading updateFingerReading = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateFingerReading>() {
          @Override
          public UpdateFingerReading read(ResponseReader reader) {
            return updateFingerReadingFieldMapper.map(reader);
          }
        });
        final UpdateFingerReadingMode updateFingerReadingMode = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<UpdateFingerReadingMode>() {
          @Override
          public UpdateFingerReadingMode read(ResponseReader reader) {
            return updateFingerReadingModeFieldMapper.map(reader);
          }
        });
        // Whatever the reader returned for each field, null included, is accepted because Data
        // does no null checks.
        return new Data(updateFingerReading, updateFingerReadingMode);
      }
    }
  }
}
