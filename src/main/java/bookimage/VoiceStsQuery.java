/*
 * Builds a GraphQL query with no variables that asks for one aliased object, holding storage
 * access fields and a record voice path, and turns the reply into Data. The Apollo runtime takes a
 * DataMapper from responseFieldMapper, which reads the single nullable field and hands that object
 * to the mapper from VoiceStsSource. marshaller walks the same RESPONSE_FIELDS entry back out.
 * composeRequestBody passes this operation to OperationRequestBodyComposer along with the
 * persisted-query flags.
 */
package bookimage;

import ai.ling.api.ApolloOperation;

import app.bookimage.VoiceStsSource;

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

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Upload credentials for a recorded picture-book voice; the sibling of
 * app.bookimage.GenerateBookImageStsQuery for images.
 */
public final class VoiceStsQuery implements ApolloOperation.Query<VoiceStsQuery.Data, VoiceStsQuery.Data, Operation.Variables> {
  /**
   * The selection is aliased voiceSts over appUserRecordVoiceSts, and that alias is the response
   * name RESPONSE_FIELDS[0] reads, so renaming one without the other leaves the field unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query voiceSts {\n" +
      "  voiceSts: appUserRecordVoiceSts {\n" +
      "    __typename\n" +
      "    ... on AppUserRecordVoiceStsType {\n" +
      "      ... StsFragment\n" +
      "      recordVoicePath\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment StsFragment on Sts {\n" +
      "  __typename\n" +
      "  accessKeySecret\n" +
      "  accessKeyId\n" +
      "  expiration\n" +
      "  securityToken\n" +
      "  endpoint\n" +
      "  bucket\n" +
      "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "voiceSts";
    }
  };

  /**
   * Always the shared empty variables, since the query declares no arguments.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed string returned unchanged on every call.
    return "26b06c74f4e51f2b61ce8cc23ff4576ce2979fd29d6346f8cb46629300d88e83";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries and withQueryDocument pass straight through, so this class makes no
    // choice about sending the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type, so the same instance comes back.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public static class Data implements Operation.Data {
    /**
     * One object field flagged optional, so a null voiceSts is accepted instead of failing the
     * read.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("voiceSts", "appUserRecordVoiceSts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final VoiceStsSource.VoiceStsResult voiceSts;

    public Data(@Nullable VoiceStsSource.VoiceStsResult voiceSts) {
      this.voiceSts = voiceSts;
    }

    @Nullable
    public VoiceStsSource.VoiceStsResult voiceSts() {
      return this.voiceSts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null voiceSts is written as null rather than calling its marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], voiceSts != null ? voiceSts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{voiceSts=" + voiceSts + "}";
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused on each map call.
       */
      final VoiceStsSource.VoiceStsResult.VoiceStsResultMapper voiceStsMapper = new VoiceStsSource.VoiceStsResult.VoiceStsResultMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested reader to the VoiceStsSource mapper, and because the field
        // is optional the result can be null.
        final VoiceStsSource.VoiceStsResult voiceSts = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<VoiceStsSource.VoiceStsResult>() {
          @Override
          public VoiceStsSource.VoiceStsResult read(ResponseReader reader) {
            return voiceStsMapper.map(reader);
          }
        });
        return new Data(voiceSts);
      }
    }
  }
}
