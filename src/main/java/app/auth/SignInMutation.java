package app.auth;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.TokenTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.k_2;
import com.apollographql.apollo.api.m_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInMutation implements k_2<SignInMutation.Data, SignInMutation.Data, SignInMutation.Variables> {
    /**
     * The variable $channelValue is sent as the server argument name. These $ names must match the
     * keys written in Variables and the variableName entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = h_2.a("mutation signIn($region: Region!, $channelValue: String!, $password: String!) {\n"
            + "  signIn(region: $region, name: $channelValue, password: $password) {\n"
            + "    __typename\n"
            + "    token\n"
            + "    tokenType\n"
            + "  }\n"
            + "}");

    public static final m_2 OPERATION_NAME = new m_2() {
        public String name() {
            return "signIn";
        }
    };

    private final Variables variables;

    /**
     * Each argument goes through o_2.b with a message naming that argument before Variables is
     * built.
     */
    public SignInMutation(@NotNull String region, @NotNull String channelValue, @NotNull String password) {
        o_2.b(region, "region == null");
        o_2.b(channelValue, "channelValue == null");
        o_2.b(password, "password == null");
        variables = new Variables(region, channelValue, password);
    }

    public j_2<Data> a() {
        return new Data.DataMapper();
    }


    public String b() {
        return QUERY_DOCUMENT;
    }


    @Override
    @NotNull
    public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
            @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }


    public Variables f() {
        return variables;
    }


    public m_2 name() {
        return OPERATION_NAME;
    }


    public String d() {
        return "7a6b9c81e670c9ee5b0692199da8202cf01b1d4cb68a052f6984730c696912a3";
    }


    /**
     * Data is both the response type and the wrapped type of this operation, so the value passes
     * through unchanged.
     */
    public Data e(Data data) {
        return data;
    }

    public static class SignIn {
        /**
         * The marshaller and SignInMapper read these by index: 0 is __typename, 1 is token and 2
         * is tokenType. Reordering mixes the values up. Only __typename is declared with false,
         * matching the single non-null field.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),

                ResponseField.h("token", "token", null, true, Collections.emptyList()),

                ResponseField.h("tokenType", "tokenType", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final String token;

        @Nullable
        final TokenTypeEnum tokenType;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        /**
         * This flag tells a computed hash of 0 apart from one not yet computed. Racing threads
         * store the same value because the inputs are final.
         */
        private transient volatile boolean memoizedHashCodeComputed;

        /**
         * token and tokenType may each be null. typename keeps whatever o_2.b returns for it.
         */
        public SignIn(@NotNull String typename, @Nullable String token, @Nullable TokenTypeEnum tokenType) {
            this.typename = o_2.b(typename, "__typename == null");
            this.token = token;
            this.tokenType = tokenType;
        }

        public com.apollographql.apollo.api.internal.k_2 marshaller() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.b(FIELDS[0], SignIn.this.typename);
                    writer.b(FIELDS[1], SignIn.this.token);
                    // tokenType is written back as its rawValue string. A null tokenType is
                    // written as null without calling rawValue.
                    writer.b(FIELDS[2], SignIn.this.tokenType != null ? SignIn.this.tokenType.rawValue() : null);
                }
            };
        }

        @Nullable
        public String getToken() {
            return this.token;
        }

        @Nullable
        public TokenTypeEnum getTokenType() {
            return this.tokenType;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SignIn) {
                SignIn that = (SignIn) o;
                // token and tokenType are each compared null-safely.
                return this.typename.equals(that.typename) && (this.token == null ? that.token == null : this.token.equals(that.token)) && (this.tokenType == null ? that.tokenType == null : this.tokenType.equals(that.tokenType));
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.memoizedHashCodeComputed) {
                // Worked number: with token and tokenType null, h = ((1000003 ^
                // typename.hashCode()) * 1000003) * 1000003, with int overflow wrapping. The XORs
                // with 0 change nothing.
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
            // The built string is never null, so null means not built yet. Concurrent callers may
            // each build an equal string.
            if (this.memoizedToString == null) {
                this.memoizedToString = "SignIn{"
                        + "__typename=" + this.typename + ", "
                        + "token=" + this.token + ", "
                        + "tokenType=" + this.tokenType
                        + "}";
            }
            return this.memoizedToString;
        }

        public static final class SignInMapper implements j_2<SignIn> {
            public SignIn a(l_2 reader) {
                final String typename = reader.h(FIELDS[0]);
                final String token = reader.h(FIELDS[1]);
                // tokenType arrives as a string. A null value skips TokenTypeEnum.safeValueOf and
                // stays null, and only non-null values are converted.
                final String tokenTypeValue = reader.h(FIELDS[2]);
                return new SignIn(typename, token, tokenTypeValue != null ? TokenTypeEnum.safeValueOf(tokenTypeValue) : null);
            }
        }
    }

    public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
        /**
         * The argument map ties each server argument to a variable. name is fed from channelValue,
         * while region and password keep their names. Renaming a Variables key means changing it
         * here and in QUERY_DOCUMENT.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.g("signIn", "signIn", new n_2<String, Object>(3)
                        .b("region", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "region")
                                .a())
                        .b("name", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "channelValue")
                                .a())
                        .b("password", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "password")
                                .a())
                        .a(), true, Collections.emptyList())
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
        public com.apollographql.apollo.api.internal.k_2 a() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // A null signIn is written as null instead of a nested marshaller.
                    writer.e(FIELDS[0], signIn != null ? signIn.marshaller() : null);
                }
            };
        }

        @Nullable
        public SignIn getSignIn() {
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
                // Worked number: with signIn null, h stays 1 * 1000003 = 1000003.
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

        public static final class DataMapper implements j_2<Data> {
            /**
             * One SignInMapper is created per DataMapper and reused for every nested read.
             */
            final SignIn.SignInMapper signInMapper = new SignIn.SignInMapper();

            public Data a(l_2 reader) {
                final SignIn signIn = reader.b(FIELDS[0], new l_2.c_2<SignIn>() {
                    public SignIn a(l_2 reader) {
                        return signInMapper.a(reader);
                    }
                });
                return new Data(signIn);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
        @NotNull
        private final String region;

        @NotNull
        private final String channelValue;

        @NotNull
        private final String password;

        /**
         * LinkedHashMap keeps insertion order, so c() lists region, channelValue, password in that
         * order. The map is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String region, @NotNull String channelValue, @NotNull String password) {
            this.region = region;
            this.channelValue = channelValue;
            this.password = password;
            this.valueMap.put("region", region);
            this.valueMap.put("channelValue", channelValue);
            this.valueMap.put("password", password);
        }

        public e_2 b() {
            return new e_2() {
                public void a(f_2 writer) throws IOException {
                    // region is written with CustomType.REGION because the document declares it as
                    // the Region type. channelValue and password go out as plain strings, matching
                    // String! in the document.
                    writer.b("region", CustomType.REGION, region);
                    writer.a("channelValue", channelValue);
                    writer.a("password", password);
                }
            };
        }


        /**
         * This is a read-only view over the live map, not a copy. Writes through it throw
         * UnsupportedOperationException.
         */
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
