/*
 * Builds the GraphQL mutation that updates a robot's silence-chat setting and parses its reply,
 * for the Apollo runtime. The caller's input goes into Variables, and composeRequestBody sends it
 * with the minified document through OperationRequestBodyComposer. The reply is parsed top-down:
 * DataMapper reads the top-level object, UpdateRobotSilenceChatMapper reads __typename, and
 * FragmentsMapper passes the reader to the fragment's mapper. That mapper reads status, isOpen,
 * and the start and end times. Every parsed type is immutable and caches its toString and hashCode
 * after the first call.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotSilenceChatInput;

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

import app.fragment.RobotSilenceChatFragment;

public final class UpdateRobotSilenceChatMutation implements ApolloOperation.Mutation<UpdateRobotSilenceChatMutation.Data, UpdateRobotSilenceChatMutation.Data, UpdateRobotSilenceChatMutation.Variables> {
  /**
   * Minified once, when the class loads. The fragment definition is appended so the spread can be
   * resolved. The argument RobotSilenceChatInfo and the variable silenceChatInput must stay
   * identical to the argument map in Data.RESPONSE_FIELDS and the key in Variables.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation updateRobotSilenceChat($silenceChatInput: RobotSilenceChatInput!) {\n"
      + "  updateRobotSilenceChat(RobotSilenceChatInfo: $silenceChatInput) {\n"
      + "    __typename\n"
      + "    ...RobotSilenceChatFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotSilenceChatFragment on RobotSilenceChat {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "  silenceChatStartTime\n"
      + "  silenceChatEndTime\n"
      + "}");

  /**
   * A single shared instance that name() returns.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateRobotSilenceChat";
    }
  };

  private final UpdateRobotSilenceChatMutation.Variables variables;

  /**
   * A null input fails here, before any Variables object exists, so the later marshaller can rely
   * on a non-null input.
   */
  public UpdateRobotSilenceChatMutation(@NotNull RobotSilenceChatInput silenceChatInput) {
    Utils.checkNotNull(silenceChatInput, "silenceChatInput == null");
    // variables() returns this same Variables object on every call.
    variables = new UpdateRobotSilenceChatMutation.Variables(silenceChatInput);
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new UpdateRobotSilenceChatMutation.Data.DataMapper();
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withReadableNulls, boolean withNestedReadableNulls, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withReadableNulls, withNestedReadableNulls, scalarTypeAdapters);
  }

  @Override
  public UpdateRobotSilenceChatMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a fixed literal; nothing in this class derives it from OPERATION_DOCUMENT.
   */
  @Override
  public String operationId() {
    return "fc64109cfe179afc4abb874f536abce3ddf85b9cd88528f3e038a893826d085c";
  }

  /**
   * The wrapped data type is the same class, so no conversion takes place.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * One optional top-level field (the true flag). Its argument map binds RobotSilenceChatInfo to
     * the variable silenceChatInput instead of a literal value.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateRobotSilenceChat", "updateRobotSilenceChat", new UnmodifiableMapBuilder<String, Object>(1).put("RobotSilenceChatInfo", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "silenceChatInput").build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the reply carries null for the mutation field.
     */
    @Nullable
    final UpdateRobotSilenceChat updateRobotSilenceChat;

    /**
     * The caches are filled on first use. Because the fields are final, a racing recomputation
     * gives the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A flag is kept because a hash of 0 is valid and can't mark "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRobotSilenceChat updateRobotSilenceChat) {
      this.updateRobotSilenceChat = updateRobotSilenceChat;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes null when the payload is missing; otherwise it passes the writer on to the
          // payload's marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], updateRobotSilenceChat != null ? updateRobotSilenceChat.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateRobotSilenceChat=" + updateRobotSilenceChat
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
        return (this.updateRobotSilenceChat == null) ? (that.updateRobotSilenceChat == null) : this.updateRobotSilenceChat.equals(that.updateRobotSilenceChat);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null payload hashes to 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1000003;
        h = h ^ (updateRobotSilenceChat == null ? 0 : updateRobotSilenceChat.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, reused by every map call on this DataMapper.
       */
      final UpdateRobotSilenceChat.UpdateRobotSilenceChatMapper updateRobotSilenceChatFieldMapper = new UpdateRobotSilenceChat.UpdateRobotSilenceChatMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reply object under updateRobotSilenceChat goes to the nested mapper. The result may
        // be null, which is why Data's field is @Nullable.
        final UpdateRobotSilenceChat updateRobotSilenceChat = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateRobotSilenceChat>() {
          @Override
          public UpdateRobotSilenceChat read(ResponseReader reader) {
            return updateRobotSilenceChatFieldMapper.map(reader);
          }
        });
        return new Data(updateRobotSilenceChat);
      }
    }
  }

  /**
   * The payload: __typename plus the fragment fields held in Fragments.
   */
  public static class UpdateRobotSilenceChat {
    /**
     * Both entries are identical, and only index 0 is used here.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateRobotSilenceChat.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, so a reply missing __typename or the fragment fails at
     * construction.
     */
    public UpdateRobotSilenceChat(@NotNull String typename, @NotNull UpdateRobotSilenceChat.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename comes first, then the fragment fields into the same writer, keeping them
          // side by side in one object as in the reply.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateRobotSilenceChat{"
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
      if (o instanceof UpdateRobotSilenceChat) {
        UpdateRobotSilenceChat that = (UpdateRobotSilenceChat) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The value is multiplied by 1000003 before each XOR (int overflow wraps), so swapping the
        // typename and fragments hashes changes the result.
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

    public static final class UpdateRobotSilenceChatMapper implements ResponseFieldMapper<UpdateRobotSilenceChat> {
      final UpdateRobotSilenceChat.Fragments.FragmentsMapper fragmentsMapper = new UpdateRobotSilenceChat.Fragments.FragmentsMapper();

      @Override
      public UpdateRobotSilenceChat map(ResponseReader reader) {
        // The fragment's fields sit in the same JSON object, so fragmentsMapper reads from the
        // same reader right after __typename.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final UpdateRobotSilenceChat.Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateRobotSilenceChat(typename, fragments);
      }
    }

    /**
     * Wraps the parsed fragment. It is never null, because the spread has no condition.
     */
    public static class Fragments {
      @NotNull
      final RobotSilenceChatFragment robotSilenceChatFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RobotSilenceChatFragment robotSilenceChatFragment) {
        this.robotSilenceChatFragment = Utils.checkNotNull(robotSilenceChatFragment, "robotSilenceChatFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment writes the fragment's fields at the current level, not under a new
            // key.
            writer.writeFragment(robotSilenceChatFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotSilenceChatFragment=" + robotSilenceChatFragment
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
          return this.robotSilenceChatFragment.equals(that.robotSilenceChatFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1000003;
          h ^= robotSilenceChatFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<UpdateRobotSilenceChat.Fragments> {
        /**
         * The fragment entry is keyed on __typename with no conditions, so the fragment is read
         * without any type test.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * This mapper reads status, isOpen, silenceChatStartTime and silenceChatEndTime from the
         * shared reader.
         */
        final RobotSilenceChatFragment.Mapper robotSilenceChatFragmentFieldMapper = new RobotSilenceChatFragment.Mapper();

        @NotNull
        @Override
        public UpdateRobotSilenceChat.Fragments map(ResponseReader reader) {
          // The fragment that is read goes into Fragments, whose constructor rejects null.
          RobotSilenceChatFragment robotSilenceChatFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotSilenceChatFragment>() {
            @Override
            public RobotSilenceChatFragment read(ResponseReader reader) {
              return robotSilenceChatFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateRobotSilenceChat.Fragments(robotSilenceChatFragment);
        }
      }
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    @NotNull
    private final RobotSilenceChatInput silenceChatInput;

    /**
     * The map is insertion-ordered and transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull RobotSilenceChatInput silenceChatInput) {
      this.silenceChatInput = silenceChatInput;
      // The key must match $silenceChatInput in OPERATION_DOCUMENT; a different key would leave
      // the server's variable unbound.
      this.valueMap.put("silenceChatInput", silenceChatInput);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of a map that changes only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object named after the variable. The input type's own
          // marshaller chooses its fields.
          writer.writeObject("silenceChatInput", silenceChatInput.marshaller());
        }
      };
    }
  }
}
