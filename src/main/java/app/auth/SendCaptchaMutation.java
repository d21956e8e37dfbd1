package app.auth;

import ai.ling.api.type.CaptchaTypeEnum;
import ai.ling.api.type.CustomType;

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

public final class SendCaptchaMutation implements k_2<SendCaptchaMutation.Data, SendCaptchaMutation.Data, SendCaptchaMutation.Variables> {
    /**
     * The variable $channelValue is sent as the server argument name. These $ names must match the
     * keys written in Variables and the variableName entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = h_2.a("mutation sendCaptcha($region: Region!, $channelValue: String!, $captchaType: CaptchaTypeEnum!) {\n"
            + "  sendCaptcha(region: $region, name: $channelValue, captchaType: $captchaType) {\n"
            + "    __typename\n"
            + "    result\n"
            + "  }\n"
            + "}");

    public static final m_2 OPERATION_NAME = new m_2() {
        public String name() {
            return "sendCaptcha";
        }
    };

    private final Variables variables;

    /**
     * Each argument goes through o_2.b with a message naming that argument before Variables is
     * built.
     */
    public SendCaptchaMutation(@NotNull String region, @NotNull String channelValue, @NotNull CaptchaTypeEnum captchaType) {
        o_2.b(region, "region == null");
        o_2.b(channelValue, "channelValue == null");
        o_2.b(captchaType, "captchaType == null");
        variables = new Variables(region, channelValue, captchaType);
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
        return "9cd53d6182e72ad9e4b8d5b540a977eedc968f8e202b5f8ea8eef256e52cebab";
    }


    /**
     * Data is both the response type and the wrapped type of this operation, so the value passes
     * through unchanged.
     */
    public Data e(Data data) {
        return data;
    }

    public static class SendCaptcha {
        /**
         * The marshaller and SendCaptchaMapper read these by index: 0 must stay __typename and 1
         * must stay result. Reordering swaps what is written and read. __typename is declared with
         * false and result with true, matching the non-null and nullable fields below.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),

                ResponseField.a("result", "result", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final Boolean result;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        /**
         * This flag tells a computed hash of 0 apart from one not yet computed. Two threads racing
         * here may both compute the hash, but the inputs are final, so both store the same value.
         */
        private transient volatile boolean memoizedHashCodeComputed;

        /**
         * result may be null. typename keeps whatever o_2.b returns for it.
         */
        public SendCaptcha(@NotNull String typename, @Nullable Boolean result) {
            this.typename = o_2.b(typename, "__typename == null");
            this.result = result;
        }

        public com.apollographql.apollo.api.internal.k_2 marshaller() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.b(FIELDS[0], SendCaptcha.this.typename);
                    writer.f(FIELDS[1], SendCaptcha.this.result);
                }
            };
        }

        @Nullable
        public Boolean getResult() {
            return this.result;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SendCaptcha) {
                SendCaptcha that = (SendCaptcha) o;
                // result is compared null-safely, so a null result equals only another null
                // result.
                return this.typename.equals(that.typename) && (this.result == null ? that.result == null : this.result.equals(that.result));
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.memoizedHashCodeComputed) {
                // Worked number: with result null, h = (1000003 ^ typename.hashCode()) * 1000003,
                // with int overflow wrapping. The last XOR with 0 leaves it unchanged.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.result == null) ? 0 : this.result.hashCode();
                this.memoizedHashCode = h;
                this.memoizedHashCodeComputed = true;
            }
            return this.memoizedHashCode;
        }


        @Override
        public String toString() {
            // The built string is never null, so null means not built yet. Concurrent callers may
            // each build it, and they get equal strings.
            if (this.memoizedToString == null) {
                this.memoizedToString = "SendCaptcha{"
                        + "__typename=" + this.typename + ", "
                        + "result=" + this.result
                        + "}";
            }
            return this.memoizedToString;
        }

        /**
         * Reads fields in FIELDS order. A null result passes through as null.
         */
        public static final class SendCaptchaMapper implements j_2<SendCaptcha> {
            public SendCaptcha a(l_2 reader) {
                final String typename = reader.h(FIELDS[0]);
                final Boolean result = reader.c(FIELDS[1]);
                return new SendCaptcha(typename, result);
            }
        }

    }

    public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
        /**
         * The argument map ties each server argument to a variable. region and captchaType keep
         * their names, but name is fed from channelValue. Renaming a Variables key means changing
         * its variableName here and in QUERY_DOCUMENT.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.g("sendCaptcha", "sendCaptcha", new n_2<String, Object>(3)
                        .b("region", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "region")
                                .a())
                        .b("name", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "channelValue")
                                .a())
                        .b("captchaType", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "captchaType")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        @Nullable
        final SendCaptcha sendCaptcha;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean memoizedHashCodeComputed;

        public Data(@Nullable SendCaptcha sendCaptcha) {
            this.sendCaptcha = sendCaptcha;
        }

        @Override
        public com.apollographql.apollo.api.internal.k_2 a() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // A null sendCaptcha is written as null instead of a nested marshaller.
                    writer.e(FIELDS[0], sendCaptcha != null ? sendCaptcha.marshaller() : null);
                }
            };
        }

        @Nullable
        public SendCaptcha getSendCaptcha() {
            return this.sendCaptcha;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.sendCaptcha == null) ? (that.sendCaptcha == null) : this.sendCaptcha.equals(that.sendCaptcha);
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.memoizedHashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked number: with sendCaptcha null, h stays 1 * 1000003 = 1000003, so every
                // Data without a payload hashes alike.
                h ^= (this.sendCaptcha == null) ? 0 : this.sendCaptcha.hashCode();
                this.memoizedHashCode = h;
                this.memoizedHashCodeComputed = true;
            }
            return this.memoizedHashCode;
        }


        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                this.memoizedToString = "Data{"
                        + "sendCaptcha=" + this.sendCaptcha
                        + "}";
            }
            return this.memoizedToString;
        }

        public static final class DataMapper implements j_2<Data> {
            /**
             * One SendCaptchaMapper is created per DataMapper and reused for every nested read.
             */
            final SendCaptcha.SendCaptchaMapper sendCaptchaMapper = new SendCaptcha.SendCaptchaMapper();

            public Data a(l_2 reader) {
                final SendCaptcha sendCaptcha = reader.b(FIELDS[0], new l_2.c_2<SendCaptcha>() {
                    public SendCaptcha a(l_2 reader) {
                        return sendCaptchaMapper.a(reader);
                    }
                });
                return new Data(sendCaptcha);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
        @NotNull
        private final String region;

        @NotNull
        private final String channelValue;

        @NotNull
        private final CaptchaTypeEnum captchaType;

        /**
         * LinkedHashMap keeps insertion order, so c() lists region, channelValue, captchaType in
         * that order. The map is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String region, @NotNull String channelValue, @NotNull CaptchaTypeEnum captchaType) {
            this.region = region;
            this.channelValue = channelValue;
            this.captchaType = captchaType;
            this.valueMap.put("region", region);
            this.valueMap.put("channelValue", channelValue);
            this.valueMap.put("captchaType", captchaType);
        }

        /**
         * region is written with CustomType.REGION because the document declares it as the Region
         * type. captchaType is written as its rawValue string, not as the enum object.
         */
        public e_2 b() {
            return new e_2() {
                public void a(f_2 writer) throws IOException {
                    writer.b("region", CustomType.REGION, region);
                    writer.a("channelValue", channelValue);
                    writer.a("captchaType", captchaType.rawValue());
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
