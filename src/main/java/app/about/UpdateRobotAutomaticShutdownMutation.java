/*
 * Sends a GraphQL mutation that switches a robot's automatic shutdown on or off and parses the
 * reply into immutable value objects. The robotId and isOpen flag given to the constructor live in
 * Variables, which supplies both a typed marshaller and a plain map to the request builder. On the
 * way back, DataMapper reads the updateRobotAutomaticShutdown object, its mapper takes __typename,
 * and FragmentsMapper fills a RobotAutomaticShutdownFragment from the same object. Marshalling
 * retraces that path in the same order, and each value class caches its string form and hash once
 * computed.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.RobotAutomaticShutdownFragment;

/**
 * 更新关机开关
 */
public final class UpdateRobotAutomaticShutdownMutation implements ApolloOperation.Mutation<UpdateRobotAutomaticShutdownMutation.Data, UpdateRobotAutomaticShutdownMutation.Data, UpdateRobotAutomaticShutdownMutation.Variables> {
  /**
   * The variables $robotId and $isOpen must match the keys in Variables and the variableName
   * entries in Data.RESPONSE_FIELDS. Here the server argument and the variable share the name
   * isOpen. The fragment selects status and isOpen for RobotAutomaticShutdownFragment's mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateRobotAutomaticShutdown($robotId: ID!, $isOpen: Boolean!) {\n"
      + "  updateRobotAutomaticShutdown(robotId: $robotId, isOpen: $isOpen) {\n"
      + "    __typename\n"
      + "    ...RobotAutomaticShutdownFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "}");

  /**
   * The name string here matches the mutation name in QUERY_DOCUMENT; name() returns this shared
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "updateRobotAutomaticShutdown";
    }
  };

  /**
   * Fixed at construction, so an instance always sends the same robot and switch value; a new
   * instance is needed to send different ones.
   */
  private final Variables variables;

  /**
   * Only robotId can be null and is checked here. isOpen is a primitive boolean, so both true and
   * false are always sent explicitly.
   */
  public UpdateRobotAutomaticShutdownMutation(@NotNull String robotId, boolean isOpen) {
    Utils.checkNotNull(robotId, "robotId == null");
    variables = new Variables(robotId, isOpen);
  }

  @Override
  public String operationId() {
    // Constant per class; the same id is reported whatever robotId or isOpen holds.
    return "0e599513ed2ab57f29887adbe5623dddf1bd74de6f139ce7aacb5ef278cda25a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped result types are both Data, so no conversion happens.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a new DataMapper with its own nested mappers.
    return new Data.DataMapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  @Override public @NotNull ByteString composeRequestBody(boolean withQueryDocument,
      boolean withOperationName, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags decide whether the query text and the operation name are placed in the body. The
    // adapters are needed to write robotId as the ID custom scalar.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationName, scalarTypeAdapters);
  }

  /**
   * Keeps each variable twice, as a typed field for marshaller() and as a map entry for
   * valueMap(); both copies must be kept in step when a variable changes.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Ordered by insertion, so robotId precedes isOpen. Marked transient so Java serialization
     * skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String robotId;

    private final boolean isOpen;

    /**
     * Not null-checked here; the enclosing mutation's constructor does that before calling in. The
     * keys must match the $robotId and $isOpen names in QUERY_DOCUMENT.
     */
    Variables(@NotNull String robotId, boolean isOpen) {
      this.robotId = robotId;
      this.isOpen = isOpen;
      valueMap.put("robotId", robotId);
      valueMap.put("isOpen", isOpen);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID scalar adapter handles robotId, and isOpen is written as a plain boolean,
          // matching the ID! and Boolean! declarations.
          writer.writeCustom("robotId", CustomType.ID, robotId);
          writer.writeBoolean("isOpen", isOpen);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Callers get a view that rejects changes, so the request variables cannot be altered after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Top of the parsed reply, holding just the one result object, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateRobotAutomaticShutdown", "updateRobotAutomaticShutdown", new UnmodifiableMapBuilder<String, Object>(2)
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "robotId")
          .build())
        .put("isOpen", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isOpen")
          .build())
        .build(), true, Collections.emptyList())
    };

    final @Nullable UpdateRobotAutomaticShutdown updateRobotAutomaticShutdown;

    /**
     * This cache and the two after it are filled lazily on first use and never reset. They depend
     * only on a final field.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRobotAutomaticShutdown updateRobotAutomaticShutdown) {
      this.updateRobotAutomaticShutdown = updateRobotAutomaticShutdown;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null result is not dereferenced: writeObject is given null for the field instead of
          // a marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], updateRobotAutomaticShutdown != null? updateRobotAutomaticShutdown.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateRobotAutomaticShutdown=" + updateRobotAutomaticShutdown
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
        // Null results on both sides count as equal, a null on one side only does not, and
        // otherwise the comparison falls to UpdateRobotAutomaticShutdown.equals.
        return ((this.updateRobotAutomaticShutdown == null) ? (that.updateRobotAutomaticShutdown == null) : this.updateRobotAutomaticShutdown.equals(that.updateRobotAutomaticShutdown));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked through with a null result: h = 1, times 1000003 gives 1000003, and XOR 0 keeps
      // 1000003. The flag is set after the hash is stored, and because it is volatile, any thread
      // reading true also reads that hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateRobotAutomaticShutdown == null) ? 0 : updateRobotAutomaticShutdown.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, created with this DataMapper and reused on each map call.
       */
      final UpdateRobotAutomaticShutdown.UpdateRobotAutomaticShutdownMapper updateRobotAutomaticShutdownMapper = new UpdateRobotAutomaticShutdown.UpdateRobotAutomaticShutdownMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the result object and lets the nested mapper
        // build it from that scope.
        final UpdateRobotAutomaticShutdown updateRobotAutomaticShutdown = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateRobotAutomaticShutdown>() {
          @Override
          public UpdateRobotAutomaticShutdown read(ResponseReader reader) {
            return updateRobotAutomaticShutdownMapper.map(reader);
          }
        });
        return new Data(updateRobotAutomaticShutdown);
      }
    }
  }

  /**
   * The mutation's result: a __typename string plus the fragment data grouped in Fragments.
   */
  public static class UpdateRobotAutomaticShutdown {
    /**
     * Index 0, the required __typename string, is what both the mapper and the marshaller use.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateRobotAutomaticShutdown(@NotNull String typename, @NotNull Fragments fragments) {
      // A reply lacking __typename or the fragment stops here in checkNotNull, so no half-filled
      // object is built.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename goes out first and the fragment fields follow, mirroring the read order in
          // the mapper.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateRobotAutomaticShutdown{"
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
      if (o instanceof UpdateRobotAutomaticShutdown) {
        UpdateRobotAutomaticShutdown that = (UpdateRobotAutomaticShutdown) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields combine as h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
      // fragments.hashCode(), with int overflow wrapping silently.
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

    public static final class UpdateRobotAutomaticShutdownMapper implements ResponseFieldMapper<UpdateRobotAutomaticShutdown> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateRobotAutomaticShutdown map(ResponseReader reader) {
        // The fragment is read from the same reader right after __typename, because the fragment's
        // fields are siblings of __typename in the reply object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateRobotAutomaticShutdown(typename, fragments);
      }
    }

    /**
     * Bundles the fragment so UpdateRobotAutomaticShutdown can compare, hash and marshal it as one
     * value.
     */
    public static class Fragments {
      final @NotNull RobotAutomaticShutdownFragment robotAutomaticShutdownFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RobotAutomaticShutdownFragment robotAutomaticShutdownFragment) {
        this.robotAutomaticShutdownFragment = Utils.checkNotNull(robotAutomaticShutdownFragment, "robotAutomaticShutdownFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's own marshaller writes into the current object rather than into a
            // nested one.
            writer.writeFragment(robotAutomaticShutdownFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotAutomaticShutdownFragment=" + robotAutomaticShutdownFragment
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
          return this.robotAutomaticShutdownFragment.equals(that.robotAutomaticShutdownFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= robotAutomaticShutdownFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The only descriptor handed to readFragment in map.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotAutomaticShutdownFragment.RobotAutomaticShutdownFragmentMapper robotAutomaticShutdownFragmentMapper = new RobotAutomaticShutdownFragment.RobotAutomaticShutdownFragmentMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // Reads the fragment from the reader the caller is already positioned in. A null result
          // would be rejected by the Fragments constructor just below.
          final RobotAutomaticShutdownFragment robotAutomaticShutdownFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RobotAutomaticShutdownFragment>() {
            @Override
            public RobotAutomaticShutdownFragment read(ResponseReader reader) {
              return robotAutomaticShutdownFragmentMapper.map(reader);
            }
          });
          return new Fragments(robotAutomaticShutdownFragment);
        }
      }
    }
  }
}
