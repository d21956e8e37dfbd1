/*
 * Sends a GraphQL mutation that cancels a reading clock-in by its ID and maps the reply into value
 * objects with final fields. The constructor null-checks the ID and wraps it in Variables, whose
 * marshaller and value map supply the `$clockInId` variable when `composeRequestBody` hands the
 * whole operation, with its document and name, to the library composer. On a response,
 * `Data.DataMapper` reads the single `cancelReadingClockIn` object by delegating to
 * `CancelReadingClockInMapper`, which reads `__typename` and the server field `result` under the
 * alias `succeed`. Both value classes cache their hash code and string form on first use. Their
 * marshallers write fields back in the order of their `RESPONSE_FIELDS` arrays.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

public final class CancelReadingClockInMutation implements ApolloOperation.Mutation<CancelReadingClockInMutation.Data, CancelReadingClockInMutation.Data, CancelReadingClockInMutation.Variables> {
  /**
   * The alias `succeed: result` makes the server return `result` under the key `succeed`, which is
   * the response name that `CancelReadingClockIn.RESPONSE_FIELDS[1]` reads; renaming either side
   * alone breaks the mapping.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation cancelReadingClockIn($clockInId: ID!) {\n"
      + "  cancelReadingClockIn(id: $clockInId) {\n"
      + "    __typename\n"
      + "    succeed: result\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "cancelReadingClockIn";
    }
  };

  private final CancelReadingClockInMutation.Variables variables;

  /**
   * A null ID is rejected here, so Variables and its marshaller can rely on `clockInId` being
   * non-null.
   */
  public CancelReadingClockInMutation(@NotNull String clockInId) {
    Utils.checkNotNull(clockInId, "clockInId == null");
    variables = new CancelReadingClockInMutation.Variables(clockInId);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The deferred and streaming flags are passed through unchanged; the composer pulls the
   * document, name and variables back from this object.
   */
  @Override @NotNull
  public ByteString composeRequestBody(boolean withDeferred, boolean withStreaming,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withDeferred, withStreaming, scalarTypeAdapters);
  }

  @Override
  public CancelReadingClockInMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Constant for every instance, whatever `clockInId` is, since variables travel separately from
    // the operation identity.
    return "4694d02a53556dd1736b91a32ece05676f38f3d3a154e37ae99ab04fbadcaa51";
  }

  @Override
  public CancelReadingClockInMutation.Data wrapData(CancelReadingClockInMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The one field carries an argument map that binds the server's `id` argument to the
     * `clockInId` variable; the `true` flag marks it optional, so an absent object maps to a null
     * field instead of an error.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("cancelReadingClockIn", "cancelReadingClockIn", new UnmodifiableMapBuilder(1)
        .put("id", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "clockInId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CancelReadingClockInMutation.CancelReadingClockIn cancelReadingClockIn;

    /**
     * Caches are transient and volatile so a computed value written by one thread is seen by
     * others and is not serialized.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look uncomputed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable CancelReadingClockInMutation.CancelReadingClockIn cancelReadingClockIn) {
      this.cancelReadingClockIn = cancelReadingClockIn;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null rather than calling `marshaller()` on it.
          writer.writeObject(RESPONSE_FIELDS[0], cancelReadingClockIn != null ? cancelReadingClockIn.marshaller() : null);
        }
      };
    }

    @Nullable
    public CancelReadingClockInMutation.CancelReadingClockIn getCancelReadingClockIn() {
      return this.cancelReadingClockIn;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelReadingClockInMutation.Data) {
        CancelReadingClockInMutation.Data that = (CancelReadingClockInMutation.Data) o;
        return ((this.cancelReadingClockIn == null) ? (that.cancelReadingClockIn == null) : this.cancelReadingClockIn.equals(that.cancelReadingClockIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // With a null child the result is `1 * 1000003 ^ 0 = 1000003`.
        h *= 1000003;
        h ^= (cancelReadingClockIn == null) ? 0 : cancelReadingClockIn.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but they build identical text, so
      // whichever write lands is equivalent.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "cancelReadingClockIn=" + cancelReadingClockIn
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<CancelReadingClockInMutation.Data> {
      /**
       * The child mapper keeps no state, so one instance serves every `map` call.
       */
      final CancelReadingClockInMutation.CancelReadingClockIn.CancelReadingClockInMapper cancelReadingClockInMapper = new CancelReadingClockInMutation.CancelReadingClockIn.CancelReadingClockInMapper();

      @Override
      public CancelReadingClockInMutation.Data map(ResponseReader reader) {
        // The ObjectReader turns the nested reader into a CancelReadingClockIn; when the field is
        // null the result is null and Data is built with a null child.
        CancelReadingClockInMutation.CancelReadingClockIn cancelReadingClockIn = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CancelReadingClockInMutation.CancelReadingClockIn>() {
          @Override
          public CancelReadingClockInMutation.CancelReadingClockIn read(ResponseReader reader) {
            return cancelReadingClockInMapper.map(reader);
          }
        });
        return new CancelReadingClockInMutation.Data(cancelReadingClockIn);
      }
    }
  }

  public static class CancelReadingClockIn {
    /**
     * Index 0 (`__typename`) is non-optional and index 1 (`succeed`) optional; the marshaller and
     * mapper address these by index, so the order must stay fixed.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("succeed", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean succeed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CancelReadingClockIn(@NotNull String typename, @Nullable Boolean succeed) {
      // A response without `__typename` fails here, so every instance holds a non-null typename.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.succeed = succeed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeBoolean(RESPONSE_FIELDS[1], succeed);
        }
      };
    }

    @Nullable
    public Boolean getSucceed() {
      return this.succeed;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelReadingClockInMutation.CancelReadingClockIn) {
        CancelReadingClockInMutation.CancelReadingClockIn that = (CancelReadingClockInMutation.CancelReadingClockIn) o;
        // `typename` is never null after construction, so it is compared directly, while `succeed`
        // needs the null-aware check.
        return this.typename.equals(that.typename)
         && ((this.succeed == null) ? (that.succeed == null) : this.succeed.equals(that.succeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is folded in by multiplying and XOR-ing; for `typename` hash t and null
        // `succeed` this gives `(1000003 ^ t) * 1000003 ^ 0`.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (succeed == null) ? 0 : succeed.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CancelReadingClockIn{"
          + "__typename=" + typename + ", "
          + "succeed=" + succeed
          + "}";
      }
      return cachedToString;
    }

    public static final class CancelReadingClockInMapper implements ResponseFieldMapper<CancelReadingClockInMutation.CancelReadingClockIn> {
      @Override
      public CancelReadingClockInMutation.CancelReadingClockIn map(ResponseReader reader) {
        // Reads follow `RESPONSE_FIELDS` order; a null or missing `succeed` becomes a null
        // Boolean.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Boolean succeed = reader.readBoolean(RESPONSE_FIELDS[1]);
        return new CancelReadingClockInMutation.CancelReadingClockIn(__typename, succeed);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String clockInId;

    /**
     * LinkedHashMap keeps insertion order, and `transient` leaves the map out of Java
     * serialization while `clockInId` stays in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clockInId) {
      this.clockInId = clockInId;
      // The key must match the `$clockInId` variable name in `QUERY_DOCUMENT`.
      this.valueMap.put("clockInId", clockInId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar, so the adapter registered for `CustomType.ID` in the
          // scalar adapters decides how the string is encoded.
          writer.writeCustom("clockInId", CustomType.ID, clockInId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables sent with the request cannot be changed
      // after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
