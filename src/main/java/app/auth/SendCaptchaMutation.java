/*
 * Builds a GraphQL mutation that asks the server to send a captcha for a region, a channel value
 * and a captcha type, and turns the reply into typed objects. The constructor stores the three
 * inputs in Variables. Its marshaller writes them into the body that composeRequestBody builds
 * from this operation and QUERY_DOCUMENT, and the channel value goes out as the server argument
 * called name. On the way back, responseFieldMapper supplies a DataMapper, which reads the
 * sendCaptcha object through SendCaptchaMapper into Data and SendCaptcha. Each nested class shares
 * one FIELDS array between its reader and its marshaller.
 */
package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CaptchaTypeEnum;
import ai.ling.api.type.CustomType;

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

public final class SendCaptchaMutation implements ApolloOperation.Mutation<SendCaptchaMutation.Data, SendCaptchaMutation.Data, SendCaptchaMutation.Variables> {
    /**
     * Minified once, when the class loads. The $region, $channelValue and $captchaType names must
     * match the keys written by Variables.marshaller and the variableName entries in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation sendCaptcha($region: Region!, $channelValue: String!, $captchaType: CaptchaTypeEnum!) {\n"
            + "  sendCaptcha(region: $region, name: $channelValue, captchaType: $captchaType) {\n"
            + "    __typename\n"
            + "    result\n"
            + "  }\n"
            + "}");

    /**
     * One shared instance; name() returns the same text that follows the mutation keyword in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "sendCaptcha";
        }
    };

    /**
     * Set once in the constructor and never replaced, so an instance always sends the same inputs.
     */
    private final Variables variables;

    /**
     * Each argument goes through Utils.checkNotNull with a message naming that argument before Variables is
     * built.
     */
    public SendCaptchaMutation(@NotNull String region, @NotNull String channelValue, @NotNull CaptchaTypeEnum captchaType) {
        Utils.checkNotNull(region, "region == null");
        Utils.checkNotNull(channelValue, "channelValue == null");
        Utils.checkNotNull(captchaType, "captchaType == null");
        variables = new Variables(region, channelValue, captchaType);
    }


    /**
     * Returns a new DataMapper on each call, and each one holds its own SendCaptchaMapper.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }


    public String queryDocument() {
        return QUERY_DOCUMENT;
    }


    /**
     * The two flags and the adapters are passed to OperationRequestBodyComposer unchanged,
     * together with this operation; the method adds no logic of its own.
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
     * A fixed string that does not depend on the variables; every instance returns the same value.
     */
    public String operationId() {
        return "9cd53d6182e72ad9e4b8d5b540a977eedc968f8e202b5f8ea8eef256e52cebab";
    }


    /**
     * Data is both the raw and the wrapped result type, so wrapping hands back the same object.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * The sendCaptcha selection, holding the GraphQL type name and an optional result flag. All
     * fields are final, so toString and hashCode can cache what they compute.
     */
    public static class SendCaptcha {
        /**
         * Index 0 is __typename, marked not nullable (false); index 1 is result, marked nullable
         * (true). The mapper and the marshaller both address fields by these indexes, so
         * reordering the array changes what each one reads and writes.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),

                ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final Boolean result;

        /**
         * Filled by the first toString call. Volatile makes a finished string visible to other
         * threads, and transient keeps the cache out of serialized form.
         */
        private transient volatile String memoizedToString;

        /**
         * Valid only after memoizedHashCodeComputed is true. A separate flag is needed because 0
         * is itself a possible hash value.
         */
        private transient volatile int memoizedHashCode;

        private transient volatile boolean memoizedHashCodeComputed;

        /**
         * result may be null. typename keeps whatever Utils.checkNotNull returns for it.
         */
        public SendCaptcha(@NotNull String typename, @Nullable Boolean result) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        /**
         * Writes __typename, then result, in FIELDS order; a null result is passed to the writer
         * as null.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], SendCaptcha.this.typename);
                    writer.writeBoolean(FIELDS[1], SendCaptcha.this.result);
                }
            };
        }

        @Nullable
        public Boolean result() {
            return this.result;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SendCaptcha) {
                SendCaptcha that = (SendCaptcha) o;
                // typename is compared directly because the constructor stored it through
                // checkNotNull. result is compared null-safely, so two null results count as
                // equal.
                return this.typename.equals(that.typename) && (this.result == null ? that.result == null : this.result.equals(that.result));
            }
            return false;
        }


        @Override
        public int hashCode() {
            // Mixes the fields by multiplying by 1000003 and then xoring. Example: a typename hash
            // of 5 gives 1000003 ^ 5 = 1000006, and 1000006 * 1000003 = 1000009000018. That
            // product exceeds int range and wraps, which is harmless for a hash. A null result
            // then xors in 0.
            if (!this.memoizedHashCodeComputed) {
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
            // Built on the first call and then reused; the fields never change, so the cached text
            // stays accurate.
            if (this.memoizedToString == null) {
                this.memoizedToString = "SendCaptcha{"
                        + "__typename=" + this.typename + ", "
                        + "result=" + this.result
                        + "}";
            }
            return this.memoizedToString;
        }

        public static final class SendCaptchaMapper implements ResponseFieldMapper<SendCaptcha> {
            /**
             * Reads __typename first and then result, using the same FIELDS entries the marshaller
             * writes. A missing result is kept as null.
             */
            public SendCaptcha map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Boolean result = reader.readBoolean(FIELDS[1]);
                return new SendCaptcha(typename, result);
            }
        }

    }

    /**
     * Root of the response. sendCaptcha is null when the reply carries no object for that field,
     * which FIELDS allows (nullable true).
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The argument map links each server argument to a variable: region to region, name to
         * channelValue, and captchaType to captchaType. Each entry has kind Variable, so its value
         * is taken from the variable of that name rather than from a literal.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("sendCaptcha", "sendCaptcha", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("region", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "region")
                                .build())
                        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelValue")
                                .build())
                        .put("captchaType", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "captchaType")
                                .build())
                        .build(), true, Collections.emptyList())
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
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null sendCaptcha is still written, as a null object with no marshaller,
                    // rather than being skipped.
                    writer.writeObject(FIELDS[0], sendCaptcha != null ? sendCaptcha.marshaller() : null);
                }
            };
        }

        @Nullable
        public SendCaptcha sendCaptcha() {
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
                // Example: a null sendCaptcha gives (1 * 1000003) ^ 0 = 1000003.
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

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final SendCaptcha.SendCaptchaMapper sendCaptchaMapper = new SendCaptcha.SendCaptchaMapper();

            public Data map(ResponseReader reader) {
                // readObject gives the anonymous reader a reader for the nested object, and the
                // shared sendCaptchaMapper turns that reader into a SendCaptcha.
                final SendCaptcha sendCaptcha = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SendCaptcha>() {
                    public SendCaptcha read(ResponseReader reader) {
                        return sendCaptchaMapper.map(reader);
                    }
                });
                return new Data(sendCaptcha);
            }
        }
    }

    /**
     * Holds the inputs twice: as typed fields, which the marshaller uses, and as a name-to-value
     * map, which valueMap returns.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        @NotNull
        private final String region;

        @NotNull
        private final String channelValue;

        @NotNull
        private final CaptchaTypeEnum captchaType;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists region, channelValue, captchaType in
         * that order. The map is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so outside app.auth a Variables is made only through the mutation's
         * constructor, after its null checks.
         */
        Variables(@NotNull String region, @NotNull String channelValue, @NotNull CaptchaTypeEnum captchaType) {
            this.region = region;
            this.channelValue = channelValue;
            this.captchaType = captchaType;
            this.valueMap.put("region", region);
            this.valueMap.put("channelValue", channelValue);
            this.valueMap.put("captchaType", captchaType);
        }

        /**
         * region is written as the Region custom scalar, channelValue as a plain string, and
         * captchaType as its rawValue string rather than the enum object.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("region", CustomType.REGION, region);
                    writer.writeString("channelValue", channelValue);
                    writer.writeString("captchaType", captchaType.rawValue());
                }
            };
        }


        /**
         * Returns a read-only view of the map, so callers cannot change the inputs through it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
