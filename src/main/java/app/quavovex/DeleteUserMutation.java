/*
 * Describes a GraphQL mutation that takes no variables and asks the server to run deleteUser,
 * reading back that object's __typename and a nullable boolean result. A caller hands the
 * operation to an Apollo client, which builds the request through composeRequestBody and turns the
 * reply into a Data through responseFieldMapper. Data holds an optional DeleteUser. Data and
 * DeleteUser each pair a mapper for reading with a marshaller for writing, and both sides address
 * fields by index into the same static FIELDS array. Both value types compute their string and
 * hash code on first use and cache them.
 */
package app.quavovex;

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

public final class DeleteUserMutation implements ApolloOperation.Mutation<DeleteUserMutation.Data, DeleteUserMutation.Data, Operation.Variables> {
    /**
     * Minified once at class load, and queryDocument returns this same instance. The selection set
     * must stay in step with the FIELDS arrays in Data and DeleteUser, because the mappers read
     * exactly those names from the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteUser {\n  deleteUser {\n    __typename\n    result\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteUser";
        }
    };
    /**
     * The operation has no inputs, so variables() hands out the shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public static class Data implements Operation.Data {
        /**
         * One object field with no arguments. The true flag marks it optional, matching the
         * nullable deleteUser field below.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("deleteUser", "deleteUser", null, true, Collections.emptyList())};
        /**
         * Caches the hash code. The value is written before the flag and both are volatile, so a
         * thread that sees the flag set also sees the value. transient keeps these caches out of
         * Java serialization.
         */
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        private transient volatile String string;
        @Nullable
        final DeleteUser deleteUser;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final DeleteUser.DeleteUserMapper deleteUserFieldMapper = new DeleteUser.DeleteUserMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject looks up FIELDS[0] in the reply and, when it is present, passes a
                // nested reader to this ObjectReader. The ObjectReader delegates to the single
                // DeleteUserMapper held by this DataMapper.
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<DeleteUser>() {
                    @Override
                    public DeleteUser read(ResponseReader fieldReader) {
                        return DataMapper.this.deleteUserFieldMapper.map(fieldReader);
                    }
                }));
            }
        }

        public Data(@Nullable DeleteUser deleteUser) {
            this.deleteUser = deleteUser;
        }

        @Nullable
        public DeleteUser deleteUser() {
            return this.deleteUser;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When deleteUser is absent, null is written for the field instead of calling
                    // a nested marshaller.
                    writer.writeObject(Data.FIELDS[0], Data.this.deleteUser != null ? Data.this.deleteUser.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.string == null) {
                // Built on the first call and reused afterwards; the fields are final, so the
                // cached text never goes stale.
                this.string = "Data{deleteUser=" + this.deleteUser + "}";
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
            // Null-aware comparison: two Data are equal when both deleteUser fields are null, or
            // when DeleteUser.equals says they match.
            if (this.deleteUser == null) {
                if (data.deleteUser != null) {
                    equal = false;
                }
            } else {
                equal = this.deleteUser.equals(data.deleteUser);
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With deleteUser null the hash is 1000003 ^ 0 = 1000003, so every empty Data
                // shares one hash, as equals requires.
                this.hashCode = 1000003 ^ (this.deleteUser == null ? 0 : this.deleteUser.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    public static class DeleteUser {
        /**
         * Entry 0 is the required __typename string and entry 1 is the optional boolean result.
         * The mapper and marshaller both use these indexes, so reordering the array would swap
         * what they read and write.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        private transient volatile String string;
        @Nullable
        final Boolean result;
        @NotNull
        final String typename;

        public static final class DeleteUserMapper implements ResponseFieldMapper<DeleteUser> {
            @Override
            public DeleteUser map(ResponseReader reader) {
                // Values are read in constructor order. A missing __typename makes the constructor
                // throw through checkNotNull, while a missing result stays null.
                return new DeleteUser(reader.readString(DeleteUser.FIELDS[0]), reader.readBoolean(DeleteUser.FIELDS[1]));
            }
        }

        public DeleteUser(@NotNull String typename, @Nullable Boolean result) {
            // __typename is required, so construction fails on null. result stays nullable so that
            // a null in the reply can be carried.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DeleteUser.FIELDS[0], DeleteUser.this.typename);
                    writer.writeBoolean(DeleteUser.FIELDS[1], DeleteUser.this.result);
                }
            };
        }

        @Nullable
        public Boolean result() {
            return this.result;
        }

        @Override
        public String toString() {
            if (this.string == null) {
                this.string = "DeleteUser{__typename=" + this.typename + ", result=" + this.result + "}";
            }
            return this.string;
        }

        @Override
        public boolean equals(Object object) {
            boolean equal = true;
            if (object == this) {
                return true;
            }
            if (!(object instanceof DeleteUser)) {
                return false;
            }
            DeleteUser deleteUser = (DeleteUser) object;
            // A typename mismatch ends the check at once. result is then compared null-aware, so
            // null versus Boolean.FALSE counts as unequal.
            if (!this.typename.equals(deleteUser.typename)) {
                return false;
            }
            if (this.result == null) {
                if (deleteUser.result != null) {
                    equal = false;
                }
            } else {
                equal = this.result.equals(deleteUser.result);
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Mixes typename and result, with int overflow simply wrapping. A null result
                // contributes 0, so for DeleteUser("X", null) the hash is (("X".hashCode() ^
                // 1000003) * 1000003) ^ 0.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.result == null ? 0 : this.result.hashCode());
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    @Override
    public String operationId() {
        // Fixed identifier for this operation, read by the request composer alongside the document
        // text.
        return "bac785ce3753f7857b23a0b4d5b18fd97fd06e76a0804d5fb9db07d0b9db9848";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer, which reads this operation's name, variables, id and
        // document. The two flags decide whether the id, the document text or both go into the
        // body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new DataMapper on each call, so callers share no mapper state.
        return new Data.DataMapper();
    }

    @Override
    public Operation.Variables variables() {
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
