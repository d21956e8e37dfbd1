/*
 * Sends a GraphQL query asking whether a mobile value is registered in a region, and turns the
 * JSON reply into typed objects. The constructor checks both inputs and stores them in Variables.
 * Variables' marshaller writes them into the request body that composeRequestBody builds through
 * Apollo's OperationRequestBodyComposer. On the way back, Data.DataMapper reads the single
 * registered object with Registered.RegisteredMapper, which yields a type name and a nullable
 * Boolean result. Data and Registered are immutable, can be written back out through their
 * marshallers, and cache their hashCode and toString after first use.
 */
package app.auth;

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

public final class IsRegisteredQuery implements ApolloOperation.Query<IsRegisteredQuery.Data, IsRegisteredQuery.Data, IsRegisteredQuery.Variables> {
    /**
     * The document is minified once, at class load. Its variable names channelValue and region
     * must match the keys written by Variables.marshaller and the variableName entries in
     * Data.FIELDS for the arguments to bind.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query isRegistered($channelValue: String!, $region: Region!) {\n  registered(mobile: $channelValue, region: $region) {\n    __typename\n    result\n  }\n}");

    /**
     * Reported to Apollo as the operation name; it matches the name after the query keyword in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "isRegistered";
        }
    };

    private final Variables variables;

    /**
     * Both arguments fail fast here when null, so Variables can treat its fields as non-null. The
     * region string is later sent through the Region custom scalar, not as a plain string.
     */
    public IsRegisteredQuery(@NotNull String channelValue, @NotNull String region) {
        Utils.checkNotNull(channelValue, "channelValue == null");
        Utils.checkNotNull(region, "region == null");
        this.variables = new Variables(channelValue, region);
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
        // Apollo's composer serializes this operation with its variables; the two flags decide
        // whether the operation id and the full query text go into the body.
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
        // Fixed identifier sent when the request uses persisted queries instead of, or alongside,
        // the query text.
        return "9a07341ecfd3b148bd7a4f7b5c5d89c569ebd074755db3793592a64d89dcfaa7";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * One nullable object field, registered, whose mobile argument comes from the channelValue
         * variable and whose region argument comes from the region variable. The marshaller and
         * the mapper both reach it as index 0.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("registered", "registered", new UnmodifiableMapBuilder(2)
                        .put("mobile", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelValue")
                                .build())
                        .put("region", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "region")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        @Nullable
        final Registered registered;

        /**
         * The caches are transient so they are not serialized, and volatile so a value one thread
         * writes is visible to others. Since Data never changes after construction, a cached value
         * never goes stale.
         */
        private transient volatile String dataStringCache;

        private transient volatile int dataHashCodeValue;

        private transient volatile boolean dataHashCodeComputed;

        public Data(@Nullable Registered registered) {
            this.registered = registered;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null registered is written as a null object rather than asking a missing
                    // instance for its marshaller.
                    writer.writeObject(FIELDS[0], registered != null ? registered.marshaller() : null);
                }
            };
        }

        @Nullable
        public Registered registered() {
            return this.registered;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                // Equality depends only on registered; the cache fields take no part in it.
                return (this.registered == null) ? (that.registered == null) : this.registered.equals(that.registered);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The value is stored before the flag, so a thread that sees the flag set also sees
            // the value. Two threads racing here only repeat the same work. Example: with
            // registered null, h = 1 * 1000003 ^ 0 = 1000003.
            if (!dataHashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (registered == null) ? 0 : registered.hashCode();
                dataHashCodeValue = h;
                dataHashCodeComputed = true;
            }
            return dataHashCodeValue;
        }

        @Override
        public String toString() {
            if (dataStringCache == null) {
                dataStringCache = "Data{"
                        + "registered=" + registered
                        + "}";
            }
            return dataStringCache;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Registered.RegisteredMapper registeredFieldMapper = new Registered.RegisteredMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous ObjectReader adapts the shared RegisteredMapper to the nested
                // object; when the reply holds null for registered, Data is still built, with a
                // null field.
                Registered registered = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Registered>() {
                    @Override
                    public Registered read(ResponseReader reader) {
                        return registeredFieldMapper.map(reader);
                    }
                });
                return new Data(registered);
            }
        }
    }

    public static class Registered {
        /**
         * Index 0 is the non-null __typename and index 1 is the nullable result; the marshaller
         * and the mapper both rely on this order.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final Boolean result;

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        public Registered(@NotNull String typename, @Nullable Boolean result) {
            // A reply without __typename reaches here as null and throws at once, while a missing
            // result is allowed and stays null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeBoolean(FIELDS[1], result);
                }
            };
        }

        @Nullable
        public Boolean result() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Registered) {
                Registered that = (Registered) obj;
                return this.typename.equals(that.typename)
                        && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; int
                // overflow simply wraps. A null result contributes 0, so Registered("T", null)
                // hashes to (1000003 ^ "T".hashCode()) * 1000003.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (result == null) ? 0 : result.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Registered{"
                        + "__typename=" + typename + ", "
                        + "result=" + result
                        + "}";
            }
            return stringCache;
        }

        public static final class RegisteredMapper implements ResponseFieldMapper<Registered> {
            @Override
            public Registered map(ResponseReader reader) {
                // Fields are read in the same order as FIELDS, and the values pass straight to the
                // checking constructor.
                String typename = reader.readString(FIELDS[0]);
                Boolean result = reader.readBoolean(FIELDS[1]);
                return new Registered(typename, result);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String channelValue;

        @NotNull
        private final String region;

        /**
         * LinkedHashMap keeps insertion order, so valueMap lists channelValue before region. Only
         * the constructor fills it.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

        Variables(@NotNull String channelValue, @NotNull String region) {
            this.channelValue = channelValue;
            this.region = region;
            this.valuesMap.put("channelValue", channelValue);
            this.valuesMap.put("region", region);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("channelValue", channelValue);
                    // region is written through the Region custom scalar adapter taken from the
                    // Apollo scalar adapters in use, while channelValue is a plain string.
                    writer.writeCustom("region", CustomType.REGION, region);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot alter the variables sent with the
            // request.
            return Collections.unmodifiableMap(valuesMap);
        }
    }
}
