/*
 * Builds the argument-free updateDalteNixDeepReading mutation and turns the server's reply into a
 * small immutable object tree. The client takes the operation's name, document, id and empty
 * variables, and composeRequestBody passes the whole operation to OperationRequestBodyComposer. On
 * the way back, responseFieldMapper supplies a Data mapper that reads the single nullable
 * top-level object and hands its contents to the result mapper, which reads the required
 * __typename and the nullable boolean result. Each model class computes its toString and hashCode
 * on first use and caches them in volatile fields.
 */
package daltenix;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends the updateDalteNixDeepReading mutation, which takes no arguments, and maps the reply
 * into Data. The response data type and the wrapped data type are the
 * same class, so wrapData hands the object back unchanged.
 */
public final class UpdateDalteNixDeepReadingMutation implements ApolloOperation.Mutation<UpdateDalteNixDeepReadingMutation.Data, UpdateDalteNixDeepReadingMutation.Data, Operation.Variables> {
  /**
   * Minified once when the class loads and shared by every instance. The keys selected here are
   * the same response keys that RESPONSE_FIELDS in Data and UpdateDalteNixDeepReadingResult read,
   * so the document and those arrays have to change together.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateDalteNixDeepReading {\n"
      + "  updateDalteNixDeepReading {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateDalteNixDeepReading";
    }
  };

  /**
   * The document declares no variables, so the shared empty variables object is used and no
   * per-instance state exists.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed string given to the request composer together with the document; it is not computed
    // here from OPERATION_DOCUMENT, so editing the document does not change it.
    return "35e4e66bc58793acb1206294556d9117ee7959b7c2b40f537e013561b1357817";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a nested result mapper, so nothing carries over
    // between replies.
    return new Data.UpdateDalteNixDeepReadingDataMapper();
  }

  @Override
  public Data wrapData(
      Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withTypenameFields, boolean optimizeForPersistedQueries, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withTypenameFields, optimizeForPersistedQueries, scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * The true argument marks the field nullable, so a reply holding null for
     * updateDalteNixDeepReading maps to a Data whose field is null. The null argument map matches
     * a field that takes no arguments.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateDalteNixDeepReading", "updateDalteNixDeepReading", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UpdateDalteNixDeepReadingResult updateDalteNixDeepReading;

    /**
     * transient keeps these caches out of any Java serialisation, and volatile lets a value
     * computed on one thread be seen by others. Two threads racing here each build the same string
     * from final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash value and so cannot mean "not
     * computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateDalteNixDeepReadingResult updateDalteNixDeepReading) {
      this.updateDalteNixDeepReading = updateDalteNixDeepReading;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null inner object is written as a null value rather than as an empty object.
          writer.writeObject(RESPONSE_FIELDS[0], updateDalteNixDeepReading != null ? updateDalteNixDeepReading.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateDalteNixDeepReading=" + updateDalteNixDeepReading
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateDalteNixDeepReading == null) ? (that.updateDalteNixDeepReading == null) : this.updateDalteNixDeepReading.equals(that.updateDalteNixDeepReading));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with a null field, h = (1 * 1000003) ^ 0 = 1000003, so every Data holding null
        // has that same hash.
        h *= 1000003;
        h ^= (updateDalteNixDeepReading == null) ? 0 : updateDalteNixDeepReading.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDalteNixDeepReadingDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created with the mapper and reused for every reply this mapper reads.
       */
      final UpdateDalteNixDeepReadingResult.UpdateDalteNixDeepReadingResultMapper
        updateDalteNixDeepReadingResultFieldMapper = new UpdateDalteNixDeepReadingResult.UpdateDalteNixDeepReadingResultMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader receives a reader positioned on the inner object, and the nested
        // mapper reads __typename and result from it; the field is declared nullable, so Data
        // accepts a null here.
        final UpdateDalteNixDeepReadingResult updateDalteNixDeepReading = reader.readObject(RESPONSE_FIELDS[0],
            new ResponseReader.ObjectReader<UpdateDalteNixDeepReadingResult>() {
              @Override
              public UpdateDalteNixDeepReadingResult read(ResponseReader reader) {
                return updateDalteNixDeepReadingResultFieldMapper.map(reader);
              }
            });
        return new Data(updateDalteNixDeepReading);
      }
    }
  }

  public static class UpdateDalteNixDeepReadingResult {
    /**
     * Position matters: the marshaller and mapper index this array, 0 for the required __typename
     * (false) and 1 for the optional result (true).
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateDalteNixDeepReadingResult(@NotNull String typename, @Nullable Boolean result) {
      // A reply without __typename fails here with the message "__typename == null"; result is
      // stored as given and may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeBoolean(RESPONSE_FIELDS[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateDalteNixDeepReading{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateDalteNixDeepReadingResult) {
        UpdateDalteNixDeepReadingResult that = (UpdateDalteNixDeepReadingResult) o;
        // typename is non-null after the constructor check, so it is compared directly, while
        // result needs the null-aware comparison.
        return this.typename.equals(that.typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // Example: with result null the second step adds 0, giving (1000003 ^ typename.hashCode())
        // * 1000003; with Boolean.TRUE it adds 1231 instead, and the int arithmetic wraps on
        // overflow.
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDalteNixDeepReadingResultMapper implements ResponseFieldMapper<UpdateDalteNixDeepReadingResult> {
      @Override
      public UpdateDalteNixDeepReadingResult map(ResponseReader reader) {
        // Reads in the order of RESPONSE_FIELDS; an absent or null result comes back as a null
        // Boolean and is kept as such.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Boolean result = reader.readBoolean(RESPONSE_FIELDS[1]);
        return new UpdateDalteNixDeepReadingResult(__typename, result);
      }
    }
  }
}
