/*
 * Wraps a GraphQL mutation that takes one ID and reads back the updated object's __typename and
 * id. The constructor null-checks the ID and stores it in UpdateDeviceViewTimeVariables, whose
 * marshaller writes the value as a custom ID scalar. UpdateDeviceViewTimeDataMapper parses
 * responses and hands the nested object to UpdateQuavoVexRobotVisitTimeMapper. Both data classes
 * can also be written back through their marshallers. Each class keeps a static fields array that
 * its reader and writer code index by position, and the immutable data classes cache their
 * toString and hashCode results.
 */
package app.quavovex;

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

public final class UpdateDeviceViewTimeMutation implements ApolloOperation.Mutation<UpdateDeviceViewTimeMutation.Data, UpdateDeviceViewTimeMutation.Data, UpdateDeviceViewTimeMutation.UpdateDeviceViewTimeVariables> {
  /**
   * The selected field updateQuavoVexRobotVisitTime differs from the operation name
   * updateDeviceViewTime. The data classes are named after the field, and ResponseField entries
   * must use the field name.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("mutation updateDeviceViewTime($quavoVexId: ID!) {\n"
      + "  updateQuavoVexRobotVisitTime(quavoVexId: $quavoVexId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}");

  /**
   * A single shared instance; its text matches the operation name in queryDocument, not the
   * selected field name.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "updateDeviceViewTime";
    }
  };

  private final UpdateDeviceViewTimeVariables variables;

  /**
   * quavoVexId is the only variable. Its ID! type in the document is why it is written with
   * CustomType.ID below.
   */
  public UpdateDeviceViewTimeMutation(@NotNull String quavoVexId) {
    // Rejects null before the variables object exists, so the variables class never has to check
    // its value.
    Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    variables = new UpdateDeviceViewTimeVariables(quavoVexId);
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public String operationId() {
    // A fixed identifier returned as is; editing queryDocument does not change it.
    return "5c66bf9199e5bd9b519f667b70b1a748220ccc5bdaf0579f58356dba1dd3f05a";
  }

  @Override
  public UpdateDeviceViewTimeVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a fresh mapper on each call; it keeps no state between responses.
    return new Data.UpdateDeviceViewTimeDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFields,
      boolean withIncrementalDeliveryHeader, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the Apollo composer, which reads this operation through the methods above.
    return OperationRequestBodyComposer.compose(this, withDataFields, withIncrementalDeliveryHeader, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the parsed and the wrapped type, so the argument is returned unchanged.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map ties quavoVexId to the $quavoVexId variable. The document, this map,
     * the valueMap key and the writer key must all use the same name.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("updateQuavoVexRobotVisitTime", "updateQuavoVexRobotVisitTime", new UnmodifiableMapBuilder<String, Object>(1)
        .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "quavoVexId")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no object for the field, which the optional flag in fields
     * allows.
     */
    @Nullable
    final UpdateQuavoVexRobotVisitTime updateQuavoVexRobotVisitTime;

    /**
     * Transient and volatile: skipped by serialization and visible across threads. A race only
     * builds the same text twice, because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true through this volatile flag also sees
     * the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(
        @Nullable UpdateQuavoVexRobotVisitTime updateQuavoVexRobotVisitTime) {
      this.updateQuavoVexRobotVisitTime = updateQuavoVexRobotVisitTime;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null, so no marshaller is requested from a missing
          // instance.
          writer.writeObject(fields[0], updateQuavoVexRobotVisitTime != null ? updateQuavoVexRobotVisitTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateQuavoVexRobotVisitTime=" + updateQuavoVexRobotVisitTime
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
        // Two null objects compare equal; otherwise the nested object's equals decides.
        return ((this.updateQuavoVexRobotVisitTime == null) ? (that.updateQuavoVexRobotVisitTime == null) : this.updateQuavoVexRobotVisitTime.equals(that.updateQuavoVexRobotVisitTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null nested object, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateQuavoVexRobotVisitTime == null) ? 0 : updateQuavoVexRobotVisitTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDeviceViewTimeDataMapper implements ResponseFieldMapper<Data> {
      final UpdateQuavoVexRobotVisitTime.UpdateQuavoVexRobotVisitTimeMapper updateQuavoVexRobotVisitTimeMapper = new UpdateQuavoVexRobotVisitTime.UpdateQuavoVexRobotVisitTimeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs only when the object is present; otherwise the result is null and
        // Data holds null.
        UpdateQuavoVexRobotVisitTime updateQuavoVexRobotVisitTime = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdateQuavoVexRobotVisitTime>() {
          @Override
          public UpdateQuavoVexRobotVisitTime read(ResponseReader reader) {
            return updateQuavoVexRobotVisitTimeMapper.map(reader);
          }
        });
        return new Data(updateQuavoVexRobotVisitTime);
      }
    }
  }

  public static class UpdateQuavoVexRobotVisitTime {
    /**
     * Index 1 is built with forCustomType, so the casts to CustomTypeField in the marshaller and
     * the mapper hold. Changing it to a plain string field would make those casts fail at run
     * time.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateQuavoVexRobotVisitTime(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both values are required, so a response missing either one fails here instead of building
      // a partial object.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast relies on fields[1] being the custom-type entry; the ID goes out through the
          // ID scalar, not as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateQuavoVexRobotVisitTime{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateQuavoVexRobotVisitTime) {
        UpdateQuavoVexRobotVisitTime that = (UpdateQuavoVexRobotVisitTime) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with typename hash t and id hash i, h = ((1000003 ^ t) * 1000003) ^ i, and any
      // overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateQuavoVexRobotVisitTimeMapper implements ResponseFieldMapper<UpdateQuavoVexRobotVisitTime> {
      @Override
      public UpdateQuavoVexRobotVisitTime map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The value is read through the ID custom type and stored as a String, matching the id
        // field's type.
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new UpdateQuavoVexRobotVisitTime(typename, id);
      }
    }
  }

  public static final class UpdateDeviceViewTimeVariables extends Operation.Variables {
    /**
     * Filled only in the constructor, under the same key the marshaller writes and the document
     * declares as $quavoVexId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String quavoVexId;

    /**
     * Package-private, so outside the package only this mutation creates it, after its null check.
     */
    UpdateDeviceViewTimeVariables(@NotNull String quavoVexId) {
      this.quavoVexId = quavoVexId;
      this.valueMap.put("quavoVexId", quavoVexId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The value is written with CustomType.ID to match the ID! type declared for
          // $quavoVexId, not as a plain String field.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on each call, so callers cannot change the stored map.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
