package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.TokenTypeEnum;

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

public final class SignUpMutation implements ApolloOperation.Mutation<SignUpMutation.Data, SignUpMutation.Data, SignUpMutation.Variables> {
    /**
     * The server's name argument is fed from $channelValue. The variable names here must match the
     * Variables keys and the "variableName" entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation signUp($region: Region!, $channelValue: String!, $password: String!, $captcha: String!) {\n  signUp(region: $region, name: $channelValue, password: $password, captcha: $captcha) {\n    __typename\n    token\n    tokenType\n  }\n}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "signUp";
        }
    };

    private final Variables variables;

    /**
     * All four arguments are checked before Variables is built. Variables' own constructor checks
     * nothing, so through this path it never holds null.
     */
    public SignUpMutation(@NotNull String region, @NotNull String channelValue, @NotNull String password, @NotNull String captcha) {
        Utils.checkNotNull(region, "region == null");
        Utils.checkNotNull(channelValue, "channelValue == null");
        Utils.checkNotNull(password, "password == null");
        Utils.checkNotNull(captcha, "captcha == null");
        this.variables = new Variables(region, channelValue, password, captcha);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "f8cc37814469f08f5c3336395ce49859255eee72dc0bbfb6426c045448c7d476";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped result type, so it is returned unchanged.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * This is the single signUp field with four argument bindings. name maps to
         * channelValue while the other three keep their own names, so renaming a variable in
         * QUERY_DOCUMENT means renaming it here too.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("signUp", "signUp", new UnmodifiableMapBuilder(4)
                        .put("region", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "region")
                                .build())
                        .put("name", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelValue")
                                .build())
                        .put("password", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "password")
                                .build())
                        .put("captcha", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "captcha")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        @Nullable
        final SignUp signUp;

        private transient volatile String dataStringCache;

        private transient volatile int dataHashCodeValue;

        private transient volatile boolean dataHashCodeComputed;

        public Data(@Nullable SignUp signUp) {
            this.signUp = signUp;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // signUp may be null, in which case null goes to the writer instead of
                    // calling marshaller().
                    writer.writeObject(FIELDS[0], signUp != null ? signUp.marshaller() : null);
                }
            };
        }

        @Nullable
        public SignUp signUp() {
            return this.signUp;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                return (this.signUp == null) ? (that.signUp == null) : this.signUp.equals(that.signUp);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The hash is computed once and cached. The value is written before the flag and both
            // are volatile, so a reader that sees the flag also sees the value. A race only
            // repeats the same work, since signUp is final.
            if (!dataHashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With signUp null this yields 1 * 1000003 ^ 0 = 1000003.
                h ^= (signUp == null) ? 0 : signUp.hashCode();
                dataHashCodeValue = h;
                dataHashCodeComputed = true;
            }
            return dataHashCodeValue;
        }

        @Override
        public String toString() {
            // The string is built lazily. Two threads may both build it, but the copies are equal.
            if (dataStringCache == null) {
                dataStringCache = "Data{"
                        + "signUp=" + signUp
                        + "}";
            }
            return dataStringCache;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final SignUp.SignUpMapper signUpFieldMapper = new SignUp.SignUpMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Data.FIELDS[0] must stay the signUp field, since both this mapper and the
                // marshaller rely on that index.
                SignUp signUp = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<SignUp>() {
                    @Override
                    public SignUp read(ResponseReader reader) {
                        return signUpFieldMapper.map(reader);
                    }
                });
                return new Data(signUp);
            }
        }
    }

    public static class SignUp {
        /**
         * All three fields travel as strings. tokenType is converted to and from TokenTypeEnum
         * only at the edges, and only __typename is required.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        public SignUp(@NotNull String typename, @Nullable String token, @Nullable TokenTypeEnum tokenType) {
            // A null __typename fails here, which is why equals and hashCode use typename without
            // a null check.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.token = token;
            this.tokenType = tokenType;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], token);
                    // tokenType is written by its raw value so that the output is a string the
                    // mapper can parse back through safeValueOf. A null enum is written as null.
                    writer.writeString(FIELDS[2], tokenType != null ? tokenType.rawValue() : null);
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
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SignUp) {
                SignUp that = (SignUp) obj;
                return this.typename.equals(that.typename)
                        && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
                        && ((this.tokenType == null) ? (that.tokenType == null) : this.tokenType.equals(that.tokenType));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // There are three multiply-then-xor rounds, one per field in declaration order. A
                // null token or tokenType contributes 0 to the xor.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (token == null) ? 0 : token.hashCode();
                h *= 1000003;
                h ^= (tokenType == null) ? 0 : tokenType.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                // The cached string includes the token as plain text and is kept for the life of
                // the object.
                stringCache = "SignUp{"
                        + "__typename=" + typename + ", "
                        + "token=" + token + ", "
                        + "tokenType=" + tokenType
                        + "}";
            }
            return stringCache;
        }

        public static final class SignUpMapper implements ResponseFieldMapper<SignUp> {
            @Override
            public SignUp map(ResponseReader reader) {
                // These indexes must match FIELDS and the marshaller: 0 is __typename, 1 is token
                // and 2 is tokenType.
                String typename = reader.readString(FIELDS[0]);
                String token = reader.readString(FIELDS[1]);
                String tokenTypeString = reader.readString(FIELDS[2]);
                // A missing tokenType stays null and is never passed to safeValueOf.
                TokenTypeEnum tokenType = tokenTypeString == null ? null : TokenTypeEnum.safeValueOf(tokenTypeString);
                return new SignUp(typename, token, tokenType);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String region;

        @NotNull
        private final String channelValue;

        @NotNull
        private final String password;

        @NotNull
        private final String captcha;

        /**
         * The LinkedHashMap keeps region, channelValue, password and captcha in the order the
         * constructor inserts them. It is transient, so it is not serialized.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

        Variables(@NotNull String region, @NotNull String channelValue, @NotNull String password, @NotNull String captcha) {
            this.region = region;
            this.channelValue = channelValue;
            this.password = password;
            this.captcha = captcha;
            this.valuesMap.put("region", region);
            this.valuesMap.put("channelValue", channelValue);
            this.valuesMap.put("password", password);
            this.valuesMap.put("captcha", captcha);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // $region is declared as Region! in the document, so it goes through the
                    // REGION custom type. The other three are plain strings.
                    writer.writeCustom("region", CustomType.REGION, region);
                    writer.writeString("channelValue", channelValue);
                    writer.writeString("password", password);
                    writer.writeString("captcha", captcha);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the map. Changes made to the backing map would still
            // show through it.
            return Collections.unmodifiableMap(valuesMap);
        }
    }
}
