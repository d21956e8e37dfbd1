/*
 * Describes one GraphQL mutation for the Apollo client: the minified mutation text, its operation
 * name and id, and one required AfterSalesInput variable. composeRequestBody builds the request
 * from these parts. responseFieldMapper then parses the reply: CreateOrderFeedbackDataMapper reads
 * the createOrderFeedback object and hands it to CreateOrderFeedbackMapper, which reads its
 * __typename and boolean result. Data and createOrderFeedback are immutable value objects that
 * cache their hash code and string form, and each can write itself back through its marshaller in
 * the same field order it was read.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Mutation;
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

import ai.ling.api.type.AfterSalesInput;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateOrderFeedbackMutation implements ApolloOperation.Mutation<CreateOrderFeedbackMutation.Data,CreateOrderFeedbackMutation.Data,CreateOrderFeedbackMutation.CreateOrderFeedbackVariables> {
    /**
     * The variable name $orderFeedbackInput declared here must match the key that
     * CreateOrderFeedbackVariables puts in its value map and writes in its marshaller. The alias
     * isSucessfull must match the response name in createOrderFeedback.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createLukaCoinOrderFeedback($orderFeedbackInput: OrderFeedbackInput!) {\n  createOrderFeedback(orderFeedback: $orderFeedbackInput) {\n    __typename\n    isSucessfull: result\n  }\n}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "createLukaCoinOrderFeedback";
        }
    };

    private final CreateOrderFeedbackMutation.CreateOrderFeedbackVariables  variables;

    /**
     * A null input is rejected here, so the variables never carry null; the variables object is
     * built once and reused for every request made with this instance.
     */
    public CreateOrderFeedbackMutation(@NotNull AfterSalesInput orderFeedbackInput) {
        Utils.checkNotNull(orderFeedbackInput, "orderFeedbackInput == null");
        this.variables = new CreateOrderFeedbackVariables(orderFeedbackInput);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Apollo's composer pulls queryDocument, operationId, name and variables from this object; the
     * two flags decide whether the persisted-query id and the full document text go into the body.
     */
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Fixed identifier that the composer can send for persisted queries in place of the document
     * text.
     */
    public String operationId() {
        return "a408f4e63af92eea2ec9882031464f7d713d036d0b2cab2f1288947ef5c4634e";
    }

    /**
     * Data is both the parsed and the wrapped type, so the value passes through unchanged.
     */
    public Data wrapData(CreateOrderFeedbackMutation.Data data) {
        return data;
    }

    public CreateOrderFeedbackVariables  variables() {
        return this.variables;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new CreateOrderFeedbackMutation.Data.CreateOrderFeedbackDataMapper();
    }

    public static class Data implements Operation.Data {
        /**
         * The one response field is the createOrderFeedback object. Its orderFeedback argument is
         * bound to the orderFeedbackInput variable, and it is marked optional (the true flag), so
         * a null object in the reply is accepted.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("createOrderFeedback", "createOrderFeedback", new UnmodifiableMapBuilder(1).put("orderFeedback", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "orderFeedbackInput").build()).build(), true, Collections.emptyList())};
        @Nullable
        final createOrderFeedback createOrderFeedback;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable createOrderFeedback createOrderFeedback) {
            this.createOrderFeedback = createOrderFeedback;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null result is written as an explicit null instead of asking a missing
                    // object for its marshaller.
                    writer.writeObject(Data.FIELDS[0], Data.this.createOrderFeedback != null?Data.this.createOrderFeedback.marshaller():null);
                }
            };
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Data) {
                Data that = (Data)o;
                // Null-safe comparison, so two Data objects whose results are both null are equal.
                return this.createOrderFeedback == null?that.createOrderFeedback == null: this.createOrderFeedback.equals(that.createOrderFeedback);
            } else {
                return false;
            }
        }

        /**
         * Computed on first call and cached; because the field is final, the cached value never
         * goes stale. Example: with a null result, h = 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.createOrderFeedback == null?0:this.createOrderFeedback.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on the first call and kept in the transient field, so later calls skip the string
         * concatenation.
         */
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Data{createOrderFeedback=" + this.createOrderFeedback + "}";
            }

            return this.cachedToString;
        }

        public static final class CreateOrderFeedbackDataMapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper is created with this data mapper and reused for every map call.
             */
            final CreateOrderFeedbackMutation.createOrderFeedback.CreateOrderFeedbackMapper createOrderFeedbackFieldMapper = new CreateOrderFeedbackMutation.createOrderFeedback.CreateOrderFeedbackMapper();

            public CreateOrderFeedbackDataMapper() {
            }

            public CreateOrderFeedbackMutation.Data map(ResponseReader reader) {
                // readObject calls the nested reader only for a present object and yields null
                // when the field is null in the reply.
                createOrderFeedback createOrderFeedback = reader.readObject(CreateOrderFeedbackMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<createOrderFeedback>() {
                    public createOrderFeedback read(ResponseReader reader) {
                        return CreateOrderFeedbackMutation.Data.CreateOrderFeedbackDataMapper.this.createOrderFeedbackFieldMapper.map(reader);
                    }
                });
                return new CreateOrderFeedbackMutation.Data(createOrderFeedback);
            }
        }
    }

    public static class createOrderFeedback   {
        /**
         * Two fields in read and write order: the required __typename, and an optional boolean
         * whose response name isSucessfull is an alias for the server field result.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isSucessfull", "result", null, true, Collections.emptyList())};
        @NotNull
        final String typename;

        @Nullable
        final Boolean isSuccessful;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * typename is required and a null one throws; isSuccessful may be null when the reply
         * carries null for result.
         */
        public createOrderFeedback(@NotNull String typename, @Nullable Boolean isSuccessful) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.isSuccessful = isSuccessful;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(createOrderFeedback.FIELDS[0], createOrderFeedback.this.typename);
                    // Boxing the Boolean lets a null result be written as JSON null.
                    writer.writeBoolean(createOrderFeedback.FIELDS[1], createOrderFeedback.this.isSuccessful);
                }
            };
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof createOrderFeedback) {
                createOrderFeedback that = (createOrderFeedback)o;
                return this.typename.equals(that.typename) && (this.isSuccessful == null?that.isSuccessful == null:this.isSuccessful.equals(that.isSuccessful));
            } else {
                return false;
            }
        }

        /**
         * Each field is folded in with multiply-then-XOR, starting from 1; a null isSuccessful
         * contributes 0, so two objects that differ only by false and null still hash apart.
         */
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.isSuccessful == null?0:this.isSuccessful.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "CreateOrderFeedback{__typename=" + this.typename + ", isSucessfull=" + this.isSuccessful + "}";
            }

            return this.cachedToString;
        }

        public static final class CreateOrderFeedbackMapper implements ResponseFieldMapper<createOrderFeedback> {
            public CreateOrderFeedbackMapper() {
            }

            public createOrderFeedback map(ResponseReader reader) {
                // Reads the fields in the order of FIELDS; a null __typename in the reply makes
                // the constructor throw.
                return new createOrderFeedback (reader.readString(createOrderFeedback.FIELDS[0]), reader.readBoolean(createOrderFeedback.FIELDS[1]));
            }
        }
    }

    /**
     * Holds the one mutation variable twice: as a typed field for the marshaller, and in an
     * insertion-ordered map for valueMap.
     */
    public static final class CreateOrderFeedbackVariables  extends Operation.Variables {
        @NotNull
        private final AfterSalesInput orderFeedbackInput;
        /**
         * Transient, so the map is left out when the variables object is serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateOrderFeedbackVariables (@NotNull AfterSalesInput orderFeedbackInput) {
            this.orderFeedbackInput = orderFeedbackInput;
            this.valueMap.put("orderFeedbackInput", orderFeedbackInput);
        }

        public Map<String, Object> valueMap() {
            // Callers get a read-only view and cannot add or drop variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input under the same name the document declares and delegates its
                    // inner fields to the input's own marshaller.
                    writer.writeObject("orderFeedbackInput", CreateOrderFeedbackVariables .this.orderFeedbackInput.marshaller());
                }
            };
        }
    }
}
