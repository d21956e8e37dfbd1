/*
 * Describes a GraphQL mutation that sends one required ID variable, registerId, to the server
 * field updateJpush and reads back __typename and a nullable boolean result. The operation is
 * named uploadJpushRegisterId, but the field it calls is updateJpush, so the response is read
 * under updateJpush. The constructor rejects a null registerId and wraps it in Variables, which
 * writes it through the ID custom-type adapter. Data and UpdateJpush pair mappers and marshallers
 * keyed by their static FIELDS arrays, and cache their string and hash code on first use.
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

public final class UploadJpushRegisterIdMutation implements ApolloOperation.Mutation<UploadJpushRegisterIdMutation.Data, UploadJpushRegisterIdMutation.Data, UploadJpushRegisterIdMutation.Variables> {
    /**
     * The variable is named registerId but the server argument is id. Data.FIELDS mirrors this by
     * mapping argument id to variable registerId, and Variables stores the value under the key
     * registerId.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation uploadJpushRegisterId($registerId: ID!) {\n  updateJpush(id: $registerId) {\n    __typename\n    result\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "uploadJpushRegisterId";
        }
    };
    private final Variables variables;

    public static class Data implements Operation.Data {
        /**
         * Argument id refers to the operation variable registerId by name instead of holding the
         * value itself. The true flag marks the field optional, matching the nullable updateJpush.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("updateJpush", "updateJpush", new UnmodifiableMapBuilder(1).put("id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "registerId").build()).build(), true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        private transient volatile String string;
        @Nullable
        final UpdateJpush updateJpush;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final UpdateJpush.UpdateJpushMapper updateJpushFieldMapper = new UpdateJpush.UpdateJpushMapper();

            @Override
            public Data map(ResponseReader reader) {
                // If updateJpush is missing from the reply, Data gets a null field; otherwise the
                // single UpdateJpushMapper reads the nested object.
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<UpdateJpush>() {
                    @Override
                    public UpdateJpush read(ResponseReader fieldReader) {
                        return DataMapper.this.updateJpushFieldMapper.map(fieldReader);
                    }
                }));
            }
        }

        public Data(@Nullable UpdateJpush updateJpush) {
            this.updateJpush = updateJpush;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null field is written as null; otherwise the nested marshaller writes
                    // __typename and then result.
                    writer.writeObject(Data.FIELDS[0], Data.this.updateJpush != null ? Data.this.updateJpush.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.string == null) {
                this.string = "Data{updateJpush=" + this.updateJpush + "}";
            }
            return this.string;
        }

        @Override
        public boolean equals(Object object) {
            boolean equal = true;
            if (object == this) {
                return true;
            }
            if (!(object instanceof Data)) {
                return false;
            }
            Data data = (Data) object;
            // Two nulls count as equal; otherwise UpdateJpush.equals decides.
            if (this.updateJpush == null) {
                if (data.updateJpush != null) {
                    equal = false;
                }
            } else {
                equal = this.updateJpush.equals(data.updateJpush);
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // An empty Data hashes to 1000003 ^ 0 = 1000003, the same for every empty
                // instance.
                this.hashCode = 1000003 ^ (this.updateJpush == null ? 0 : this.updateJpush.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static class UpdateJpush {
        /**
         * __typename is required and result is optional. Indexes 0 and 1 are shared by the mapper
         * and the marshaller.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        private transient volatile String string;
        @Nullable
        final Boolean result;
        @NotNull
        final String typename;

        public static final class UpdateJpushMapper implements ResponseFieldMapper<UpdateJpush> {
            @Override
            public UpdateJpush map(ResponseReader reader) {
                // A null __typename throws in the constructor; a null result is kept as null.
                return new UpdateJpush(reader.readString(UpdateJpush.FIELDS[0]), reader.readBoolean(UpdateJpush.FIELDS[1]));
            }
        }

        public UpdateJpush(@NotNull String typename, @Nullable Boolean result) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateJpush.FIELDS[0], UpdateJpush.this.typename);
                    writer.writeBoolean(UpdateJpush.FIELDS[1], UpdateJpush.this.result);
                }
            };
        }

        @Override
        public String toString() {
            if (this.string == null) {
                this.string = "UpdateJpush{__typename=" + this.typename + ", result=" + this.result + "}";
            }
            return this.string;
        }

        @Override
        public boolean equals(Object object) {
            boolean equal = true;
            if (object == this) {
                return true;
            }
            if (!(object instanceof UpdateJpush)) {
                return false;
            }
            UpdateJpush updateJpush = (UpdateJpush) object;
            // A typename mismatch returns false at once. result is then compared null-aware, so
            // true versus null counts as unequal.
            if (!this.typename.equals(updateJpush.typename)) {
                return false;
            }
            if (this.result == null) {
                if (updateJpush.result != null) {
                    equal = false;
                }
            } else {
                equal = this.result.equals(updateJpush.result);
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null result contributes 0. UpdateJpush("T", null) and UpdateJpush("T", false)
                // therefore differ only in the final XOR term: 0 versus Boolean.FALSE.hashCode(),
                // which is 1237.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.result == null ? 0 : this.result.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Holds the single registerId entry. transient keeps it out of Java serialization, and
         * valueMap() exposes only a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        @NotNull
        private final String registerId;

        /**
         * Package-private, so this is reached only from the mutation constructor, which has
         * already rejected null.
         */
        Variables(@NotNull String registerId) {
            this.registerId = registerId;
            this.valueMap.put("registerId", registerId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written through the ID custom-type adapter rather than writeString, matching
                    // the ID! type declared in the query.
                    writer.writeCustom("registerId", CustomType.ID, Variables.this.registerId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public UploadJpushRegisterIdMutation(@NotNull String registerId) {
        Utils.checkNotNull(registerId, "registerId == null");
        // The check comes first, so a null id throws before Variables is built.
        this.variables = new Variables(registerId);
    }

    @Override
    public String operationId() {
        // Fixed identifier for this operation, read by the request composer alongside the document
        // text.
        return "b5236d204aadbde631685de208a02ce15c8a147d8a6b38cd28e1e3ae860cac57";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The library composer builds the body from the operation name and variables. The two
        // flags decide whether the id, the document text or both go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        // Returns the data unchanged, because the raw and wrapped data types are both Data.
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
}
