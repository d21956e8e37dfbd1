/*
 * Builds the GraphQL mutation that updates a robot's child security alarm setting and parses its
 * reply, for the Apollo runtime. The constructor wraps the caller's input in Variables, whose
 * marshaller writes it under the variable name the document declares. composeRequestBody passes
 * the whole operation to OperationRequestBodyComposer, which combines the document, name and
 * variables. Replies go the other way: Data.DataMapper reads the top-level object, and
 * UpdateRobotChildSecurityAlarmMapper reads its __typename. FragmentsMapper then hands the
 * fragment's fields (status, isOpen) to the fragment's own mapper. Every response type fills its
 * toString and hashCode caches on first use, which is sound only because their fields are final.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotOpenInput;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.RobotChildSecurityAlarmFragment;

public final class UpdateRobotChildSecurityAlarmMutation implements ApolloOperation.Mutation<UpdateRobotChildSecurityAlarmMutation.Data, UpdateRobotChildSecurityAlarmMutation.Data, UpdateRobotChildSecurityAlarmMutation.Variables> {
  /**
   * The document is minified once, when the class loads. The fragment definition follows the
   * operation so that the ...RobotChildSecurityAlarmFragment spread can be resolved. The argument
   * name RobotChildSecurityAlarmInfo and the variable name robotChildSecurityAlarmInput must stay
   * identical to the argument map in Data.RESPONSE_FIELDS and the key used in Variables.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation updateRobotChildSecurityAlarm($robotChildSecurityAlarmInput: RobotChildSecurityAlarmInput!) {\n"
      + "  updateRobotChildSecurityAlarm(RobotChildSecurityAlarmInfo: $robotChildSecurityAlarmInput) {\n"
      + "    __typename\n"
      + "    ...RobotChildSecurityAlarmFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "}");

  /**
   * A single anonymous instance, shared by every mutation object through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateRobotChildSecurityAlarm";
    }
  };

  private final UpdateRobotChildSecurityAlarmMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so Variables never holds null and its
   * marshaller can call marshaller() on the input without checking it again.
   */
  public UpdateRobotChildSecurityAlarmMutation(@NotNull RobotOpenInput robotChildSecurityAlarmInput) {
    Utils.checkNotNull(robotChildSecurityAlarmInput, "robotChildSecurityAlarmInput == null");
    // Variables is built once here and variables() returns this same object on every call.
    variables = new UpdateRobotChildSecurityAlarmMutation.Variables(robotChildSecurityAlarmInput);
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new UpdateRobotChildSecurityAlarmMutation.Data.DataMapper();
  }

  /**
   * Both null-handling flags and the scalar adapters pass through unchanged, so this class adds no
   * logic of its own to building the body.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withReadableNulls, boolean withNestedReadableNulls, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withReadableNulls, withNestedReadableNulls, scalarTypeAdapters);
  }

  @Override
  public UpdateRobotChildSecurityAlarmMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a fixed literal; nothing in this class computes it or checks it against
   * OPERATION_DOCUMENT.
   */
  @Override
  public String operationId() {
    return "7e78653c6bc70907f00449b33468e75069f4678725312e45cc74befd7e02d1a2";
  }

  /**
   * The operation's data type and the wrapped type are the same class, so the parsed data is
   * returned as it is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateRobotChildSecurityAlarm", "updateRobotChildSecurityAlarm", new UnmodifiableMapBuilder<String, Object>(1).put("RobotChildSecurityAlarmInfo", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "robotChildSecurityAlarmInput").build()).build(), true, Collections.emptyList())
    };

    @Nullable
    final UpdateRobotChildSecurityAlarm updateRobotChildSecurityAlarm;

    /**
     * Lazy caches: two threads may both build the value, but because the fields are final they
     * produce equal results, and volatile makes a finished write visible.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a possible hash, so the cached int alone can't mark
     * "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRobotChildSecurityAlarm updateRobotChildSecurityAlarm) {
      this.updateRobotChildSecurityAlarm = updateRobotChildSecurityAlarm;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When the payload is absent it writes an explicit null; otherwise the nested marshaller
          // writes the object's fields.
          writer.writeObject(RESPONSE_FIELDS[0], updateRobotChildSecurityAlarm != null ? updateRobotChildSecurityAlarm.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateRobotChildSecurityAlarm=" + updateRobotChildSecurityAlarm
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.updateRobotChildSecurityAlarm == null) ? (that.updateRobotChildSecurityAlarm == null) : this.updateRobotChildSecurityAlarm.equals(that.updateRobotChildSecurityAlarm);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null payload the result is 1000003 ^ 0 = 1000003. Otherwise the payload's own hash
      // is XORed into 1000003.
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= (updateRobotChildSecurityAlarm == null ? 0 : updateRobotChildSecurityAlarm.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused on every map call.
       */
      final UpdateRobotChildSecurityAlarm.UpdateRobotChildSecurityAlarmMapper updateRobotChildSecurityAlarmFieldMapper = new UpdateRobotChildSecurityAlarm.UpdateRobotChildSecurityAlarmMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader reads the object found under updateRobotChildSecurityAlarm. The result
        // may be null, which Data allows.
        final UpdateRobotChildSecurityAlarm updateRobotChildSecurityAlarm = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateRobotChildSecurityAlarm>() {
          @Override
          public UpdateRobotChildSecurityAlarm read(ResponseReader reader) {
            return updateRobotChildSecurityAlarmFieldMapper.map(reader);
          }
        });
        return new Data(updateRobotChildSecurityAlarm);
      }
    }
  }

  /**
   * The mutation's payload: __typename, with the fragment's selected fields grouped in Fragments.
   */
  public static class UpdateRobotChildSecurityAlarm {
    /**
     * Only index 0 is read or written in this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateRobotChildSecurityAlarm.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * A reply without __typename, or without a fragment, fails here instead of producing an object
     * with a null field.
     */
    public UpdateRobotChildSecurityAlarm(@NotNull String typename, @NotNull UpdateRobotChildSecurityAlarm.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written first. The fragment then writes into the same writer, so its
          // fields sit next to __typename in the same object, matching the reply's flat shape.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateRobotChildSecurityAlarm{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRobotChildSecurityAlarm) {
        UpdateRobotChildSecurityAlarm that = (UpdateRobotChildSecurityAlarm) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starting from 1, the value is multiplied by 1000003, XORed with the typename hash,
        // multiplied again (int overflow wraps), and XORed with the fragments hash. The multiply
        // between the two steps makes the field order matter.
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

    public static final class UpdateRobotChildSecurityAlarmMapper implements ResponseFieldMapper<UpdateRobotChildSecurityAlarm> {
      final UpdateRobotChildSecurityAlarm.Fragments.FragmentsMapper fragmentsMapper = new UpdateRobotChildSecurityAlarm.Fragments.FragmentsMapper();

      @Override
      public UpdateRobotChildSecurityAlarm map(ResponseReader reader) {
        // Both reads use the same reader because the fragment's fields arrive in the same JSON
        // object as __typename, not in a nested one.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final UpdateRobotChildSecurityAlarm.Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateRobotChildSecurityAlarm(typename, fragments);
      }
    }

    /**
     * Holds the parsed fragment. It is always present, because the spread is not conditional.
     */
    public static class Fragments {
      @NotNull
      final RobotChildSecurityAlarmFragment robotChildSecurityAlarmFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RobotChildSecurityAlarmFragment robotChildSecurityAlarmFragment) {
        this.robotChildSecurityAlarmFragment = Utils.checkNotNull(robotChildSecurityAlarmFragment, "robotChildSecurityAlarmFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields at the current level,
            // not as a nested object.
            writer.writeFragment(robotChildSecurityAlarmFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotChildSecurityAlarmFragment=" + robotChildSecurityAlarmFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.robotChildSecurityAlarmFragment.equals(that.robotChildSecurityAlarmFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1000003;
          h ^= robotChildSecurityAlarmFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename and has an empty condition list, so no type
         * condition is attached to the fragment read.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotChildSecurityAlarmFragment.RobotChildSecurityAlarmMapper robotChildSecurityAlarmFragmentFieldMapper = new RobotChildSecurityAlarmFragment.RobotChildSecurityAlarmMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads status and isOpen. Fragments rejects a null result.
          RobotChildSecurityAlarmFragment robotChildSecurityAlarmFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotChildSecurityAlarmFragment>() {
            @Override
            public RobotChildSecurityAlarmFragment read(ResponseReader reader) {
              return robotChildSecurityAlarmFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(robotChildSecurityAlarmFragment);
        }
      }
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    @NotNull
    private final RobotOpenInput robotChildSecurityAlarmInput;

    /**
     * The LinkedHashMap keeps insertion order. Because the field is transient, Java serialization
     * skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull RobotOpenInput robotChildSecurityAlarmInput) {
      this.robotChildSecurityAlarmInput = robotChildSecurityAlarmInput;
      // This key must equal the $robotChildSecurityAlarmInput name in OPERATION_DOCUMENT, or the
      // server will not bind the value.
      this.valueMap.put("robotChildSecurityAlarmInput", robotChildSecurityAlarmInput);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view. The map itself is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object under the variable name. The input's own
          // marshaller decides which of its fields are emitted.
          writer.writeObject("robotChildSecurityAlarmInput", robotChildSecurityAlarmInput.marshaller());
        }
      };
    }
  }
}
