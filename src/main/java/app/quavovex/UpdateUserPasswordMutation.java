/*
 * Describes a GraphQL mutation that sends the current and new password as two required string
 * variables to updateUserPassword and reads back the updated object's __typename and id. The
 * public constructor checks both inputs for null and stores them in a Variables object. Variables
 * exposes them both as an ordered value map and through a marshaller that writes them into the
 * request. On response, responseFieldMapper builds a Data whose optional UpdateUserPassword holds
 * a required typename and ID. Each value type has a matching mapper and marshaller keyed by its
 * static FIELDS array, and caches its string and hash code on first use.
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

public final class UpdateUserPasswordMutation implements ApolloOperation.Mutation<UpdateUserPasswordMutation.Data, UpdateUserPasswordMutation.Data, UpdateUserPasswordMutation.Variables> {
    /**
     * The $password and $newPassword names must match the keys written by Variables and the
     * variableName entries in Data.FIELDS, since arguments are bound to variables by these names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateUserPassword($password: String!, $newPassword: String!) {\n  updateUserPassword(password: $password, newPassword: $newPassword) {\n    __typename\n    id\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateUserPassword";
        }
    };
    /**
     * Assigned once in the constructor, after the null checks, and never replaced.
     */
    private final Variables variables;

    public static class Data implements Operation.Data {
        /**
         * The argument map binds password and newPassword to operation variables by name ({kind:
         * Variable, variableName: ...}) instead of embedding their values, so this static field
         * description holds no password text.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("updateUserPassword", "updateUserPassword", new UnmodifiableMapBuilder(2).put("password", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "password").build()).put("newPassword", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "newPassword").build()).build(), true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        private transient volatile String string;
        @Nullable
        final UpdateUserPassword updateUserPassword;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final UpdateUserPassword.UpdateUserPasswordMapper updateUserPasswordFieldMapper = new UpdateUserPassword.UpdateUserPasswordMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the optional updateUserPassword object. When it is present, the nested
                // reader goes to the single UpdateUserPasswordMapper held by this DataMapper.
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<UpdateUserPassword>() {
                    @Override
                    public UpdateUserPassword read(ResponseReader fieldReader) {
                        return DataMapper.this.updateUserPasswordFieldMapper.map(fieldReader);
                    }
                }));
            }
        }

        public Data(@Nullable UpdateUserPassword updateUserPassword) {
            this.updateUserPassword = updateUserPassword;
        }

        @Nullable
        public UpdateUserPassword updateUserPassword() {
            return this.updateUserPassword;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for the field when updateUserPassword is absent; otherwise
                    // delegates to the nested object's own marshaller.
                    writer.writeObject(Data.FIELDS[0], Data.this.updateUserPassword != null ? Data.this.updateUserPassword.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.string == null) {
                this.string = "Data{updateUserPassword=" + this.updateUserPassword + "}";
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
            // Null-aware: equal when both sides lack the nested object, or when the nested objects
            // are equal.
            if (this.updateUserPassword == null) {
                if (data.updateUserPassword != null) {
                    equal = false;
                }
            } else {
                equal = this.updateUserPassword.equals(data.updateUserPassword);
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // An empty Data hashes to 1000003 ^ 0 = 1000003; otherwise the nested hash is
                // mixed in by XOR.
                this.hashCode = 1000003 ^ (this.updateUserPassword == null ? 0 : this.updateUserPassword.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static class UpdateUserPassword {
        /**
         * Both entries are required. id is the custom ID scalar, so it is read and written through
         * the ID type adapter rather than as a plain string.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        @NotNull
        final String id;
        private transient volatile String string;
        @NotNull
        final String typename;

        public static final class UpdateUserPasswordMapper implements ResponseFieldMapper<UpdateUserPassword> {
            @Override
            public UpdateUserPassword map(ResponseReader reader) {
                // readCustomType returns the value produced by the ID adapter, and the cast
                // assumes that value is a String. A null in either field makes the constructor
                // throw.
                return new UpdateUserPassword(reader.readString(UpdateUserPassword.FIELDS[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) UpdateUserPassword.FIELDS[1]));
            }
        }

        public UpdateUserPassword(@NotNull String typename, @NotNull String id) {
            // Both fields are required, so a reply missing either value cannot produce an
            // UpdateUserPassword.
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
                    writer.writeString(UpdateUserPassword.FIELDS[0], UpdateUserPassword.this.typename);
                    // The cast matches FIELDS[1], which is built with forCustomType. Writing
                    // through writeCustom lets the ID adapter encode the value.
                    writer.writeCustom((ResponseField.CustomTypeField) UpdateUserPassword.FIELDS[1], UpdateUserPassword.this.id);
                }
            };
        }

        @Override
        public String toString() {
            if (this.string == null) {
                this.string = "UpdateUserPassword{__typename=" + this.typename + ", id=" + this.id + "}";
            }
            return this.string;
        }

        @Override
        public boolean equals(Object object) {
            boolean equal = true;
            if (object == this) {
                return true;
            }
            if (!(object instanceof UpdateUserPassword)) {
                return false;
            }
            UpdateUserPassword updateUserPassword = (UpdateUserPassword) object;
            // Both required fields must match. Neither can be null after construction, so plain
            // equals calls are enough.
            if (!this.typename.equals(updateUserPassword.typename) || !this.id.equals(updateUserPassword.id)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Order of mixing: the typename hash XOR 1000003, times 1000003 with int
                // wrap-around, then XOR the id hash. Because the mix is not symmetric, swapping
                // typename and id generally gives a different hash.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String newPassword;
        @NotNull
        private final String password;
        /**
         * Insertion-ordered, so valueMap lists password before newPassword, the same order in
         * which the marshaller writes them. transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * Package-private, so Variables is created only by the mutation constructor after it has
         * rejected null arguments; both fields are therefore non-null here.
         */
        Variables(@NotNull String password, @NotNull String newPassword) {
            this.password = password;
            this.newPassword = newPassword;
            this.valueMap.put("password", password);
            this.valueMap.put("newPassword", newPassword);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Both are plain strings, written in the order the query declares its
                    // variables.
                    writer.writeString("password", Variables.this.password);
                    writer.writeString("newPassword", Variables.this.newPassword);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables that go out with
            // the request.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * The null checks run before Variables is built, so a null argument throws and no operation
     * object is created.
     */
    public UpdateUserPasswordMutation(@NotNull String password, @NotNull String newPassword) {
        Utils.checkNotNull(password, "password == null");
        Utils.checkNotNull(newPassword, "newPassword == null");
        this.variables = new Variables(password, newPassword);
    }

    @Override
    public String operationId() {
        // Fixed identifier for this operation, read by the request composer alongside the document
        // text.
        return "f3dbefaef2ad98ecf2618bf9095ae466bc82298aa1cdc9466ad543c339636b79";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The library composer writes the operation name and the variables from the Variables
        // marshaller. The two flags decide whether the id, the document text or both go into the
        // body.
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
