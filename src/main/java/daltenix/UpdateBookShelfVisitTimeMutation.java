/*
 * Builds a GraphQL mutation, with no variables, that asks the server to update the bookshelf visit
 * time and returns a nullable boolean result. The operation gives its document, its operation id
 * and empty variables to Apollo's body composer. responseFieldMapper() returns a mapper that reads
 * the updateBookshelfVisitTime object into Data. Data holds that object or null, and
 * UpdateBookshelfVisitTime holds __typename and result. Each has a marshaller that writes the same
 * fields back in the order the mappers read them.
 */
package daltenix;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The variables type is the plain Operation.Variables because the mutation declares none; data and
 * wrapped types are both Data, so wrapData returns its argument unchanged.
 */
public final class UpdateBookShelfVisitTimeMutation implements ApolloOperation.Mutation<UpdateBookShelfVisitTimeMutation.Data, UpdateBookShelfVisitTimeMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * The mutation takes no arguments, so the selection is fixed; the minifier only strips the
   * formatting whitespace.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateBookShelfVisitTime {\n"
      + "  updateBookshelfVisitTime {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "updateBookShelfVisitTime";
    }
  };

  /**
   * The document declares no variables, so each instance returns Apollo's shared EMPTY_VARIABLES
   * object from variables().
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.UpdateBookShelfVisitTimeDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  @Override
  public String operationId() {
    // A fixed identifier sent when the mutation goes out as a persisted query instead of with the
    // full document text.
    return "d67de70bdccccec26e63bbea5e5b879c2a275f6e2ff5f20293d6c209ffd3c4c1";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * updateBookshelfVisitTime is a nullable object field (the true flag) with no arguments; when
     * the response has no value for it, Data holds null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateBookshelfVisitTime", "updateBookshelfVisitTime", null, true, Collections.emptyList())
    };

    @Nullable
    final UpdateBookshelfVisitTime updateBookshelfVisitTime;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateBookshelfVisitTime updateBookshelfVisitTime) {
      this.updateBookshelfVisitTime = updateBookshelfVisitTime;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null field is written as null directly, because calling marshaller() on it would
          // throw.
          writer.writeObject(RESPONSE_FIELDS[0], updateBookshelfVisitTime != null ? updateBookshelfVisitTime.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateBookshelfVisitTime getUpdateBookshelfVisitTime() {
      return updateBookshelfVisitTime;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both fields are null, or when both hold objects with
        // equal typename and result.
        return (this.updateBookshelfVisitTime == null) ? (that.updateBookshelfVisitTime == null) : this.updateBookshelfVisitTime.equals(that.updateBookshelfVisitTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Worked case: with the field null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003 as the cached hash.
        h ^= (updateBookshelfVisitTime == null) ? 0 : updateBookshelfVisitTime.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateBookshelfVisitTime=" + updateBookshelfVisitTime
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateBookShelfVisitTimeDataMapper implements ResponseFieldMapper<Data> {
      final UpdateBookshelfVisitTime.UpdateBookshelfVisitTimeMapper updateBookshelfVisitTimeMapper = new UpdateBookshelfVisitTime.UpdateBookshelfVisitTimeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested mapper with a reader scoped to the updateBookshelfVisitTime
        // object.
        final UpdateBookshelfVisitTime updateBookshelfVisitTime = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateBookshelfVisitTime>() {
          @Override
          public UpdateBookshelfVisitTime read(ResponseReader reader) {
            return updateBookshelfVisitTimeMapper.map(reader);
          }
        });
        return new Data(updateBookshelfVisitTime);
      }
    }
  }

  public static class UpdateBookshelfVisitTime {
    /**
     * Index 0 is __typename, which is required (false); index 1 is result, which is nullable
     * (true). The mapper and the marshaller both use these indexes in this order.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean result;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateBookshelfVisitTime(@NotNull String typename, @Nullable Boolean result) {
      // __typename is required, so a response without it fails here; result may be null when the
      // server sent no value.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The boxed Boolean is passed on as is, so a null result is written as null and is never
          // unboxed.
          writer.writeBoolean(RESPONSE_FIELDS[1], result);
        }
      };
    }

    @Nullable
    public Boolean getResult() {
      return result;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateBookshelfVisitTime) {
        UpdateBookshelfVisitTime that = (UpdateBookshelfVisitTime) o;
        return (this.typename.equals(that.typename)) 
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Worked case: for result TRUE, Boolean.TRUE.hashCode() is 1231, so h = ((1000003 ^
        // typename.hashCode()) * 1000003) ^ 1231; for a null result the last XOR uses 0.
        h ^= (result == null) ? 0 : result.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateBookshelfVisitTime{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateBookshelfVisitTimeMapper implements ResponseFieldMapper<UpdateBookshelfVisitTime> {
      @Override
      public UpdateBookshelfVisitTime map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readBoolean returns a boxed Boolean, so a missing result stays null instead of becoming
        // false.
        final Boolean result = reader.readBoolean(RESPONSE_FIELDS[1]);
        return new UpdateBookshelfVisitTime(typename, result);
      }
    }
  }
}
