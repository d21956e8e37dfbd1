/*
 * Sends a GraphQL mutation that takes one notification id and maps the reply into Data, which
 * holds an optional SetNotificationProcessed object with its __typename and id. The constructor
 * stores the id in Variables, whose marshaller writes it as an ID scalar and whose valueMap
 * exposes it. OperationRequestBodyComposer builds the request body from this operation's document,
 * name, id and variables. DataMapper reads the reply field by field using the same RESPONSE_FIELDS
 * arrays that the marshallers use to write a Data back out, so both directions depend on each
 * array's order.
 */
package quavovex;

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

/**
 * Marks one family notification as handled; the reply carries the notification's id.
 */
public final class SetNotificationProcessedMutation implements ApolloOperation.Mutation<SetNotificationProcessedMutation.Data, SetNotificationProcessedMutation.Data, SetNotificationProcessedMutation.Variables> {
  /**
   * Minified once, when the class loads. The document binds the mutation's id argument to
   * $notificationId, the key that Variables writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation setNotificationProcessed($notificationId: ID!) {\n"
      + "  setNotificationProcessed(id: $notificationId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared by every instance; the name matches the document's operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "setNotificationProcessed";
    }
  };

  private final Variables variables;

  /**
   * A null id throws before any Variables is built.
   */
  public SetNotificationProcessedMutation(@NotNull String notificationId) {
    Utils.checkNotNull(notificationId, "notificationId == null");
    variables = new Variables(notificationId);
  }

  /**
   * Returns a fresh mapper on each call, and its nested mapper is created along with it.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The two flags decide whether the document text and the operation id go into the body.
   */
  @Override @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fixed string, returned for every request, that the composer can send to identify this
   * operation.
   */
  @Override
  public String operationId() {
    return "dc36728e6b969e9f2452df21e37137ba4a5609edd7a74b2afbc23cb5226a811b";
  }

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is the only field. Its argument map ties id to the notificationId variable, and the
     * true flag lets the reply's object be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("setNotificationProcessed", "setNotificationProcessed", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notificationId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SetNotificationProcessed setNotificationProcessed;

    public Data(@Nullable SetNotificationProcessed setNotificationProcessed) {
      this.setNotificationProcessed = setNotificationProcessed;
    }

    @Nullable
    public SetNotificationProcessed setNotificationProcessed() {
      return this.setNotificationProcessed;
    }

    /**
     * A null object is written as null rather than as an empty object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(RESPONSE_FIELDS[0], setNotificationProcessed != null ? setNotificationProcessed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{setNotificationProcessed=" + setNotificationProcessed + "}";
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final SetNotificationProcessed.SetNotificationProcessedMapper setNotificationProcessedMapper = new SetNotificationProcessed.SetNotificationProcessedMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader is handed to the nested mapper, which reads __typename and id at that
        // level.
        final SetNotificationProcessed setNotificationProcessed = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<SetNotificationProcessed>() {
          @Override
          public SetNotificationProcessed read(ResponseReader reader) {
            return setNotificationProcessedMapper.map(reader);
          }
        });
        return new Data(setNotificationProcessed);
      }
    }
  }

  public static class SetNotificationProcessed {
    /**
     * Both fields are non-null. id uses the ID custom scalar, so it is read and written through a
     * CustomTypeField.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * A missing __typename or id throws NullPointerException, so a reply that lacks either one
     * fails mapping.
     */
    public SetNotificationProcessed(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The cast holds because forCustomType builds this entry.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      return "SetNotificationProcessed{__typename=" + typename + ", id=" + id + "}";
    }

    public static final class SetNotificationProcessedMapper implements ResponseFieldMapper<SetNotificationProcessed> {
      @Override
      public SetNotificationProcessed map(ResponseReader reader) {
        // Reads in array order: __typename first, then id.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new SetNotificationProcessed(typename, id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String notificationId;

    /**
     * Keeps insertion order and is transient, so Java serialization skips it. notificationId is
     * its single entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String notificationId) {
      this.notificationId = notificationId;
      this.valueMap.put("notificationId", notificationId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the variable's name as an ID scalar.
          writer.writeCustom("notificationId", CustomType.ID, notificationId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
