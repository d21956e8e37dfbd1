/*
 * Defines the GraphQL mutation signOut with no variables. It reads back an optional signOut object
 * holding __typename and a nullable Boolean result. The outer class supplies the minified
 * document, the operation name, empty variables and a request body built by the Apollo composer.
 * The response goes through SignOutDataMapper, which hands the nested object's reader to
 * SignOutMapper, and each data class has a marshaller that writes the same shape back. Both data
 * classes are immutable and cache their toString and hashCode after the first call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Mutation;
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

public final class SignOutMutation implements ApolloOperation.Mutation<SignOutMutation.SignOutData, SignOutMutation.SignOutData, Operation.Variables> {
    /**
     * Minified once at class load. The selection asks only for __typename and result.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation signOut {\n" +
            "  signOut {\n" +
            "    __typename\n" +
            "    result\n" +
            "  }\n" +
            "}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "signOut";
        }
    };

    /**
     * The mutation takes no arguments, so the shared empty-variables instance is used.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public ResponseFieldMapper<SignOutData> responseFieldMapper() {
        return new SignOutData.SignOutDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "8d8426e0bd6cc3d889b46c5c0e5c8ebaa7bfcce76915e165dd63bb8b7cb4db80";
    }

    @Override
    public SignOutData wrapData(SignOutData data) {
        return data;
    }

    /**
     * Root of the response, holding the optional signOut object.
     */
    public static class SignOutData implements Operation.Data {
        /**
         * One optional object field with no arguments and no conditions. The mapper and the
         * marshaller both use it as FIELDS[0].
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("signOut", "signOut", null, true, Collections.emptyList())};
        @Nullable
        final SignOut signOut;
        /**
         * Lazy caches: transient, and volatile for visibility across threads. A race between
         * threads only repeats the computation.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class SignOutDataMapper implements ResponseFieldMapper<SignOutData> {
            final SignOut.SignOutMapper signOutMapper = new SignOut.SignOutMapper();

            @Override
            public SignOutData map(ResponseReader responseReader) {
                return new SignOutData(responseReader.readObject(SignOutData.FIELDS[0], new ResponseReader.ObjectReader<SignOut>() {
                    @Override
                    public SignOut read(ResponseReader reader) {
                        return SignOutDataMapper.this.signOutMapper.map(reader);
                    }
                }));
            }
        }
        public SignOutData(@Nullable SignOut signOut) {
            this.signOut = signOut;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The ternary avoids calling marshaller() on a null signOut; in that case the
                    // writer receives null instead of a marshaller.
                    writer.writeObject(SignOutData.FIELDS[0], SignOutData.this.signOut != null ? SignOutData.this.signOut.marshaller() : null);
                }
            };
        }

        @Nullable
        public SignOut signOut() {
            return this.signOut;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("Data{signOut=");
                sb.append(this.signOut);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SignOutData) {
                SignOutData that = (SignOutData) o;
                if (this.signOut == null) {
                    if (that.signOut == null) {
                        return true;
                    }
                } else if (this.signOut.equals(that.signOut)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null signOut hashes to 1000003 ^ 0 = 1000003.
                this.cachedHashCode = 1000003 ^ ((this.signOut == null ? 0 : this.signOut.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }
    /**
     * The signOut payload: a required __typename and an optional Boolean result.
     */
    public static class SignOut {
        /**
         * Field order matters: the mapper reads, and the marshaller writes, __typename at index 0
         * and result at index 1.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        @Nullable
        final Boolean result;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class SignOutMapper implements ResponseFieldMapper<SignOut> {
            @Override
            public SignOut map(ResponseReader responseReader) {
                return new SignOut(responseReader.readString(SignOut.FIELDS[0]), responseReader.readBoolean(SignOut.FIELDS[1]));
            }
        }

        /**
         * Only typename is checked; a null result is kept, so callers of result() must handle
         * null.
         */
        public SignOut(@NotNull String typename, @Nullable Boolean result) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SignOut.FIELDS[0], SignOut.this.typename);
                    writer.writeBoolean(SignOut.FIELDS[1], SignOut.this.result);
                }
            };
        }

        @Nullable
        public Boolean result() {
            return this.result;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("SignOut{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("result=");
                sb.append(this.result);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            boolean same = true;
            if (o == this) {
                return true;
            }
            if (o instanceof SignOut) {
                SignOut that = (SignOut) o;
                if (!this.typename.equals(that.typename)) {
                    return false;
                }
                if (this.result == null) {
                    if (that.result != null) {
                        same = false;
                    }
                } else if (!this.result.equals(that.result)) {
                    return false;
                }
                return same;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null result contributes 0, true contributes 1231 and false 1237, which are the
                // Boolean.hashCode values. For a typename hash h and a true result, the hash is
                // ((h ^ 1000003) * 1000003) ^ 1231, with int overflow wrapping.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ ((this.result == null ? 0 : this.result.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

}
