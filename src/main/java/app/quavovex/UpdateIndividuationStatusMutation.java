/*
 * Builds and decodes one GraphQL mutation that sends a single boolean status and reads back an
 * object holding a nullable Boolean result. The constructor stores the flag in Variables, whose
 * marshaller writes it as a boolean input and whose valueMap exposes it by name.
 * composeRequestBody hands this operation to OperationRequestBodyComposer together with the
 * minified document. Responses go through DataMapper, which reads the updateIndividuationStatus
 * object with UpdateIndividuationStatusMapper. Both response classes can marshal themselves back
 * through their responseFields arrays, and the mappers and marshallers depend on the index order
 * of those arrays.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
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

public final class UpdateIndividuationStatusMutation implements ApolloOperation.Mutation<UpdateIndividuationStatusMutation.Data, UpdateIndividuationStatusMutation.Data, UpdateIndividuationStatusMutation.Variables> {
  /**
   * Minified once when the class loads; the selected __typename and result must match
   * UpdateIndividuationStatus.responseFields.
   */
  public static final String document = QueryDocumentMinifier.minify(
      "mutation updateIndividuationStatus($status: Boolean!) {\n"
          + "  updateIndividuationStatus(status: $status) {\n"
          + "    __typename\n"
          + "    result\n"
          + "  }\n"
          + "}"
  );

  public static final com.apollographql.apollo.api.OperationName operationName = new com.apollographql.apollo.api.OperationName() {
    @Override public String name() {
      return "updateIndividuationStatus";
    }
  };

  private final Variables variables;

  /**
   * No null check is needed because a primitive boolean cannot be null; true and false are both
   * sent as given.
   */
  public UpdateIndividuationStatusMutation(boolean status) {
    variables = new Variables(status);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters customTypeAdapters) {
    // Forwards autoPersist and withQueryDocument unchanged, and the composer takes the document,
    // name, id and variables from this operation.
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, customTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A fixed identifier, the same for every instance whichever status is passed.
    return "5d31d5df2a4393cfb72663f248942c14ece005412f64f3a7c469eaa061260d49";
  }

  @Override
  public Data wrapData(Data data) {
    // Returns data unchanged, since Data is also the wrapped type.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * An insertion-ordered map holding the single variable; status is autoboxed to Boolean when
     * stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final boolean status;

    Variables(boolean status) {
      this.status = status;
      // The key "status" must match $status in the document, the name written in marshaller(), and
      // variableName in Data.responseFields.
      this.valueMap.put("status", status);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {

          // Written as a boolean input, so the request never carries a null status.
          writer.writeBoolean("status", status);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field whose argument status is bound to the variable status instead
     * of a literal.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("updateIndividuationStatus", "updateIndividuationStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("status", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "status")
        .build()).build(), true, Collections.emptyList())
    };

    @Nullable final UpdateIndividuationStatus updateIndividuationStatus;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateIndividuationStatus updateIndividuationStatus) {
      this.updateIndividuationStatus = updateIndividuationStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null without calling its marshaller.
          writer.writeObject(responseFields[0], updateIndividuationStatus != null ? updateIndividuationStatus.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateIndividuationStatus updateIndividuationStatus() {
      return this.updateIndividuationStatus;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateIndividuationStatus == null) ? (that.updateIndividuationStatus == null) : this.updateIndividuationStatus.equals(that.updateIndividuationStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached on the first call. With a null object, h = 1 * 1000003 = 1000003, and XOR with 0
      // leaves it at 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateIndividuationStatus == null) ? 0 : updateIndividuationStatus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateIndividuationStatus=" + updateIndividuationStatus
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UpdateIndividuationStatus.UpdateIndividuationStatusMapper updateIndividuationStatusMapper = new UpdateIndividuationStatus.UpdateIndividuationStatusMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final UpdateIndividuationStatus updateIndividuationStatus = reader.readObject(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<UpdateIndividuationStatus>() {
          @Override
          public UpdateIndividuationStatus read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return updateIndividuationStatusMapper.map(reader);
          }
        });
        return new Data(updateIndividuationStatus);
      }
    }
  }

  public static class UpdateIndividuationStatus {
    /**
     * Index 0 is the required __typename and index 1 the nullable result; marshaller() and the
     * mapper both rely on this order.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
    };

    @NotNull final String typename;

    /**
     * Boxed so that a null result from the server stays distinct from false.
     */
    @Nullable final Boolean result;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateIndividuationStatus(@NotNull String typename, @Nullable Boolean result) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    @Nullable
    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // A null result is passed to the writer as is.
          writer.writeBoolean(responseFields[1], result);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateIndividuationStatus) {
        UpdateIndividuationStatus that = (UpdateIndividuationStatus) o;
        // typename is non-null by construction. result uses a null-aware comparison so that null
        // equals null, which agrees with hashCode mapping null to 0.
        return this.typename.equals(that.typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked step: after typename, h = (1000003 ^ typename.hashCode()) * 1000003 with int
      // wraparound. It is then XORed with 1231 for true, 1237 for false or 0 for null, as
      // Boolean.hashCode defines.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateIndividuationStatus{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateIndividuationStatusMapper implements ResponseFieldMapper<UpdateIndividuationStatus> {

      @Override
      public UpdateIndividuationStatus map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in responseFields order. A null __typename then fails the constructor's
        // null check, while a null result is kept as null.
        final String __typename = reader.readString(responseFields[0]);
        final Boolean result = reader.readBoolean(responseFields[1]);
        return new UpdateIndividuationStatus(__typename, result);
      }
    }
  }
}
