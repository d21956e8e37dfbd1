/*
 * Builds a GraphQL signIn mutation from a region, a channel value and a password, and turns the
 * reply into a token and a token type. The constructor puts the three inputs into Variables. Its
 * marshaller writes them into the body that composeRequestBody builds from this operation and
 * QUERY_DOCUMENT, and the channel value goes out as the server argument called name.
 * responseFieldMapper supplies a DataMapper, which reads the signIn object through SignInMapper.
 * That mapper converts the tokenType string into a TokenTypeEnum on the way in, and SignIn's
 * marshaller turns the enum back into its raw string on the way out.
 */
package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.TokenTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInMutation implements ApolloOperation.Mutation<SignInMutation.Data, SignInMutation.Data, SignInMutation.Variables> {
    /**
     * Minified once, when the class loads. Its $region, $channelValue and $password names must
     * match the keys written by Variables.marshaller and the variableName entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation signIn($region: Region!, $channelValue: String!, $password: String!) {\n"
            + "  signIn(region: $region, name: $channelValue, password: $password) {\n"
            + "    __typename\n"
            + "    token\n"
            + "    tokenType\n"
            + "  }\n"
            + "}");

    /**
     * One shared instance whose name matches the one after the mutation keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "signIn";
        }
    };

    /**
     * Assigned only in the constructor, so every request built from this instance carries the same
     * three inputs.
     */
    private final Variables variables;

    /**
     * Each argument goes through Utils.checkNotNull with a message naming that argument before Variables is
     * built.
     */
    public SignInMutation(@NotNull String region, @NotNull String channelValue, @NotNull String password) {
        Utils.checkNotNull(region, "region == null");
        Utils.checkNotNull(channelValue, "channelValue == null");
        Utils.checkNotNull(password, "password == null");
        variables = new Variables(region, channelValue, password);
    }

    /**
     * Returns a new DataMapper on each call, and each one holds its own SignInMapper.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }


    public String queryDocument() {
        return QUERY_DOCUMENT;
    }


    /**
     * Passes this operation, both flags and the adapters unchanged to
     * OperationRequestBodyComposer; the method adds no logic of its own.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
            @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }


    public Variables variables() {
        return variables;
    }


    public OperationName name() {
        return OPERATION_NAME;
    }


    /**
     * A constant string that does not depend on the variables, so every instance returns the same
     * value.
     */
    public String operationId() {
        return "7a6b9c81e670c9ee5b0692199da8202cf01b1d4cb68a052f6984730c696912a3";
    }


    /**
     * Data serves as both the raw and the wrapped result type, so it is returned as is.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * The signIn selection: the type name, plus a token and a token type that may each be absent.
     * All fields are final, so toString and hashCode can cache their results.
     */
    public static class SignIn {
        /**
         * Index 0 is __typename, marked not nullable (false); indexes 1 and 2 are token and
         * tokenType, both marked nullable (true). tokenType is declared as a string field because
         * it travels as text, and the mapper converts it. The reader and the marshaller both rely
         * on these indexes.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

                ResponseField.forString("token", "token", null, true, Collections.emptyList()),

                ResponseField.forString("tokenType", "tokenType", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final String token;

        @Nullable
        final TokenTypeEnum tokenType;

        /**
         * Filled by the first toString call. Volatile publishes the finished string to other
         * threads, and transient keeps the cache out of serialized form.
         */
        private transient volatile String memoizedToString;

        /**
         * Valid only after memoizedHashCodeComputed is true; the flag is needed because 0 is
         * itself a possible hash.
         */
        private transient volatile int memoizedHashCode;

        private transient volatile boolean memoizedHashCodeComputed;

        /**
         * token and tokenType may each be null. typename keeps whatever Utils.checkNotNull returns for it.
         */
        public SignIn(@NotNull String typename, @Nullable String token, @Nullable TokenTypeEnum tokenType) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.token = token;
            this.tokenType = tokenType;
        }

        /**
         * Writes the fields in FIELDS order. tokenType is turned back into its rawValue string so
         * it matches the string field in FIELDS[2], and null stays null.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], SignIn.this.typename);
                    writer.writeString(FIELDS[1], SignIn.this.token);
                    writer.writeString(FIELDS[2], SignIn.this.tokenType != null ? SignIn.this.tokenType.rawValue() : null);
                }
            };
        }

        @Nullable
        public String token() {
            return this.token;
        }

        @Nullable
        public TokenTypeEnum tokenType() {
            return this.tokenType;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SignIn) {
                SignIn that = (SignIn) o;
                // Every field must match. token and tokenType are compared null-safely, so two
                // nulls count as equal; typename needs no check because the constructor stored it
                // through checkNotNull.
                return this.typename.equals(that.typename) && (this.token == null ? that.token == null : this.token.equals(that.token)) && (this.tokenType == null ? that.tokenType == null : this.tokenType.equals(that.tokenType));
            }
            return false;
        }


        @Override
        public int hashCode() {
            // Multiplies by 1000003 and xors in each field in turn, with 0 for a null field.
            // Example: if every field hash were 0, the result is 1000003 * 1000003 * 1000003 in
            // int arithmetic, which wraps past int range; wrapping is harmless for a hash.
            if (!this.memoizedHashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.token == null) ? 0 : this.token.hashCode();
                h *= 1000003;
                h ^= (this.tokenType == null) ? 0 : this.tokenType.hashCode();
                this.memoizedHashCode = h;
                this.memoizedHashCodeComputed = true;
            }
            return this.memoizedHashCode;
        }


        @Override
        public String toString() {
            // Built once and reused, since the fields never change after construction.
            if (this.memoizedToString == null) {
                this.memoizedToString = "SignIn{"
                        + "__typename=" + this.typename + ", "
                        + "token=" + this.token + ", "
                        + "tokenType=" + this.tokenType
                        + "}";
            }
            return this.memoizedToString;
        }

        public static final class SignInMapper implements ResponseFieldMapper<SignIn> {
            /**
             * Reads __typename, token and the tokenType string, in FIELDS order.
             */
            public SignIn map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String token = reader.readString(FIELDS[1]);
                final String tokenTypeValue = reader.readString(FIELDS[2]);
                // A null tokenType string stays null without calling safeValueOf; any other string
                // is passed to TokenTypeEnum.safeValueOf.
                return new SignIn(typename, token, tokenTypeValue != null ? TokenTypeEnum.safeValueOf(tokenTypeValue) : null);
            }
        }
    }

    /**
     * Root of the response. signIn is null when the reply carries no object for that field, which
     * FIELDS allows (nullable true).
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The argument map links each server argument to a variable: region to region, name to
         * channelValue, and password to password. Each entry has kind Variable, so its value comes
         * from the variable of that name rather than from a literal.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("signIn", "signIn", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("region", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "region")
                                .build())
                        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelValue")
                                .build())
                        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "password")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        @Nullable
        final SignIn signIn;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean memoizedHashCodeComputed;

        public Data(@Nullable SignIn signIn) {
            this.signIn = signIn;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null signIn is still written, as a null object with no marshaller, rather
                    // than being left out.
                    writer.writeObject(FIELDS[0], signIn != null ? signIn.marshaller() : null);
                }
            };
        }

        @Nullable
        public SignIn signIn() {
            return this.signIn;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.signIn == null) ? (that.signIn == null) : this.signIn.equals(that.signIn);
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.memoizedHashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Example: a null signIn gives (1 * 1000003) ^ 0 = 1000003.
                h ^= (this.signIn == null) ? 0 : this.signIn.hashCode();
                this.memoizedHashCode = h;
                this.memoizedHashCodeComputed = true;
            }
            return this.memoizedHashCode;
        }


        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                this.memoizedToString = "Data{"
                        + "signIn=" + this.signIn
                        + "}";
            }
            return this.memoizedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final SignIn.SignInMapper signInMapper = new SignIn.SignInMapper();

            public Data map(ResponseReader reader) {
                // readObject passes a reader for the nested object to this callback, and the
                // shared signInMapper builds the SignIn from it.
                final SignIn signIn = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SignIn>() {
                    public SignIn read(ResponseReader reader) {
                        return signInMapper.map(reader);
                    }
                });
                return new Data(signIn);
            }
        }
    }

    /**
     * Keeps the inputs both as typed fields for the marshaller and as a name-to-value map for
     * valueMap.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        @NotNull
        private final String region;

        @NotNull
        private final String channelValue;

        @NotNull
        private final String password;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists region, channelValue, password in that
         * order. The map is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so code outside app.auth gets a Variables only through the mutation's
         * constructor, after its null checks.
         */
        Variables(@NotNull String region, @NotNull String channelValue, @NotNull String password) {
            this.region = region;
            this.channelValue = channelValue;
            this.password = password;
            this.valueMap.put("region", region);
            this.valueMap.put("channelValue", channelValue);
            this.valueMap.put("password", password);
        }

        /**
         * region is written as the Region custom scalar; channelValue and password are written as
         * plain strings under their variable names.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("region", CustomType.REGION, region);
                    writer.writeString("channelValue", channelValue);
                    writer.writeString("password", password);
                }
            };
        }


        /**
         * Returns a read-only view of the map, so callers cannot alter the stored inputs through
         * it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
