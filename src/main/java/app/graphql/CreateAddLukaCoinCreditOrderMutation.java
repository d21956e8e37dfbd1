/*
 * Builds the request for a GraphQL mutation that creates a recharge order from two IDs and a
 * payment channel, and parses the created order from the reply. The constructor checks the three
 * inputs and stores them in a variables object that writes them into the request and also lists
 * them by name. The reply is read top-down: CreateAddLukaCoinCreditOrderDataMapper reads the
 * nullable createRechargeOrder object, CreateRechargeOrderMapper reads its __typename, and
 * CreateRechargeOrderFragmentsMapper reads a LukaCoinCreditOrder fragment from that same object.
 * Each response class can write itself back out in the same order and caches its hash code and
 * string.
 */
package app.graphql;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.PaymentChannelEnum;

import app.fragment.LukaCoinCreditOrder;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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

/**
 * The first two type arguments are the same data class, so wrapData() returns the parsed data
 * unchanged. The operation name, createAddLukaCoinCreditOrder, differs from the server field it
 * calls, createRechargeOrder, and the parsed data uses the field name.
 */
public final class CreateAddLukaCoinCreditOrderMutation implements ApolloOperation.Mutation<CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData, CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData, CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables> {
    /**
     * The three variables reach the server under other argument names: paymentMethod as
     * paymentChannel, creditId as productId, collectionId as rechargeGradientId. The reply selects
     * __typename and spreads LukaCoinCreditOrder, which spreads PriceFrament, so both fragment
     * definitions are sent too. Their aliases, such as lukaCoinCredit: coins, decide the keys
     * under which the reply carries those fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createAddLukaCoinCreditOrder($collectionId: ID!, $creditId: ID!, $paymentMethod: PaymentChannelEnum!) {\n  createRechargeOrder(paymentChannel: $paymentMethod, productId: $creditId, rechargeGradientId: $collectionId) {\n    __typename\n    ... LukaCoinCreditOrder\n  }\n}\nfragment LukaCoinCreditOrder on RechargeOrder {\n  __typename\n  orderId: orderSn\n  priceInfo: cashInfo {\n    __typename\n    ... PriceFrament\n  }\n  lukaCoinCredit: coins\n  extraFreeLukaCoin: presentCoins\n  orderDateTime: rechargeDateTime\n  orderStatus: rechargeStatus\n  paymentMethod: paymentChannel\n  paymentParams {\n    __typename\n    ... on AliPayParams {\n      isSandbox\n      orderInfo\n    }\n    ... on WechatPayParams {\n      isSandbox\n      nonceStr\n      prepayId: prepayid\n      sign\n      timeStamp\n      partnerId\n      packageValue\n    }\n    ... on IpaParams {\n      isSandbox\n    }\n  }\n}\nfragment PriceFrament on CashInfo {\n  __typename\n  price\n  originPrice\n  currencyType: currency\n  timeUnit\n  timeCount\n}");

    /**
     * name() returns the name declared after the mutation keyword in QUERY_DOCUMENT, not the
     * server field name createRechargeOrder.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createAddLukaCoinCreditOrder";
        }
    };

    /**
     * Built once by the constructor and returned unchanged by variables(), so each request body
     * composed from this instance sends the same values.
     */
    private final CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables variables;

    /**
     * collectionId and creditId are both String, so their order in this signature is the only
     * thing that keeps them apart. Each argument goes through Utils.checkNotNull before the variables object is
     * built, and the variables constructor checks nothing itself.
     */
    public CreateAddLukaCoinCreditOrderMutation(@NotNull String collectionId, @NotNull String creditId, @NotNull PaymentChannelEnum paymentMethod) {
        Utils.checkNotNull(collectionId, "collectionId == null");
        Utils.checkNotNull(creditId, "creditId == null");
        Utils.checkNotNull(paymentMethod, "paymentMethod == null");
        // Arguments are passed on in the same order as received; swapping collectionId and
        // creditId here would still compile but would send each ID under the other variable.
        this.variables = new CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables(collectionId, creditId, paymentMethod);
    }

    @Override
    public ResponseFieldMapper<CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData> responseFieldMapper() {
        // Each call returns a new mapper whose field initializers create the nested
        // CreateRechargeOrderMapper, fragments mapper and LukaCoinCreditOrderMapper.
        return new CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.CreateAddLukaCoinCreditOrderDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withQueryDocument, boolean withOperationId, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // OperationRequestBodyComposer receives this operation together with both flags, which
        // decide whether the query text and the operationId() value are put into the body.
        return OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationId, scalarTypeAdapters);
    }

    @Override
    public CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed string returned for every instance and not computed from QUERY_DOCUMENT at run
        // time, so a change to the document text does not change it.
        return "185e2fcd35871c2fed2bbb6e3be16bc905d80e2a2193f7a378c5d54c224ef22d";
    }

    @Override
    public CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData wrapData(CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData data) {
        // Returns the argument itself; no copy or conversion is made, because the data and result
        // types are the same class.
        return data;
    }

    /**
     * Holds the three request variables as typed fields for the writer and as an ordered map for
     * valueMap().
     */
    public static final class CreateAddLukaCoinCreditOrderVariables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Final fields assigned only in the package-private constructor; the outer constructor has
         * already rejected nulls.
         */
        @NotNull
        private final String collectionId;
        @NotNull
        private final String creditId;
        @NotNull
        private final PaymentChannelEnum paymentMethod;
        /**
         * Insertion order is kept, so valueMap() lists collectionId, creditId, paymentMethod.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * The map stores the enum object itself, but the marshaller sends
         * paymentMethod.rawValue(), so valueMap() and the request body show that variable in
         * different forms.
         */
        CreateAddLukaCoinCreditOrderVariables(@NotNull String collectionId, @NotNull String creditId, @NotNull PaymentChannelEnum paymentMethod) {
            this.collectionId = collectionId;
            this.creditId = creditId;
            this.paymentMethod = paymentMethod;
            this.valueMap.put("collectionId", collectionId);
            this.valueMap.put("creditId", creditId);
            this.valueMap.put("paymentMethod", paymentMethod);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // Both IDs are written as the custom ID scalar, matching the ID! types
                    // declared for $collectionId and $creditId in QUERY_DOCUMENT.
                    writer.writeCustom("collectionId", CustomType.ID, CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables.this.collectionId);
                    writer.writeCustom("creditId", CustomType.ID, CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables.this.creditId);
                    // The enum goes out as its rawValue() string; it cannot be null here because
                    // the outer constructor checks it.
                    writer.writeString("paymentMethod", CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderVariables.this.paymentMethod.rawValue());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the live map, so callers cannot change the variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Top-level reply holder for the createRechargeOrder field. That field is declared optional in
     * RESPONSE_FIELDS, so the held object may be null.
     */
    public static class CreateAddLukaCoinCreditOrderData implements com.apollographql.apollo.api.Operation.Data {
        /**
         * One object field named createRechargeOrder whose argument map links each server argument
         * to a variable: paymentChannel to paymentMethod, productId to creditId,
         * rechargeGradientId to collectionId. The true flag makes the field optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forObject("createRechargeOrder", "createRechargeOrder", (new UnmodifiableMapBuilder(3)).put("paymentChannel", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "paymentMethod").build()).put("productId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "creditId").build()).put("rechargeGradientId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "collectionId").build()).build(), true, Collections.emptyList())};
        @Nullable
        final CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder createRechargeOrder;
        /**
         * These three cache fields are filled lazily by toString() and hashCode(); volatile lets
         * other threads see the stored values.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCalculated;

        public CreateAddLukaCoinCreditOrderData(@Nullable CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder createRechargeOrder) {
            this.createRechargeOrder = createRechargeOrder;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null order passes a null marshaller, so the written output records
                    // createRechargeOrder as null instead of omitting it.
                    writer.writeObject(CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.RESPONSE_FIELDS[0], CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.this.createRechargeOrder != null ? CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.this.createRechargeOrder.marshaller() : null);
                }
            };
        }

        @Nullable
        public CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder getCreateRechargeOrder() {
            return this.createRechargeOrder;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData) {
                    CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData that = (CreateAddLukaCoinCreditOrderData)o;
                    // Null-aware comparison: two Data objects that both hold null are equal;
                    // otherwise CreateRechargeOrder.equals decides.
                    return this.createRechargeOrder == null ? that.createRechargeOrder == null : this.createRechargeOrder.equals(that.createRechargeOrder);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked example: 1 * 1000003 = 1000003, then XOR with the order's hash; for a
                // null order the result stays 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.createRechargeOrder == null ? 0 : this.createRechargeOrder.hashCode();
                // The hash is stored before the flag is raised, so any thread that reads the flag
                // as true also reads the finished hash.
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Computed on the first call and cached; racing threads may each compute it, and
                // the later assignment wins.
                this.cachedToString = "Data{createRechargeOrder=" + this.createRechargeOrder + "}";
            }

            return this.cachedToString;
        }

        public static final class CreateAddLukaCoinCreditOrderDataMapper implements ResponseFieldMapper<CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData> {
            /**
             * One CreateRechargeOrderMapper is kept per data mapper and reused for each object it
             * maps.
             */
            final CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderMapper createRechargeOrderMapper = new CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderMapper();

            @Override
            public CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData map(ResponseReader reader) {
                // readObject passes a reader for the nested object to the callback, which
                // delegates to createRechargeOrderMapper. A null result is accepted by the Data
                // constructor.
                CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder createRechargeOrder = reader.readObject(CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder>() {
                    @Override
                    public CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder read(ResponseReader reader) {
                        return CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData.CreateAddLukaCoinCreditOrderDataMapper.this.createRechargeOrderMapper.map(reader);
                    }
                });
                return new CreateAddLukaCoinCreditOrderMutation.CreateAddLukaCoinCreditOrderData(createRechargeOrder);
            }
        }
    }

    /**
     * The created recharge order as returned: its __typename and the LukaCoinCreditOrder fragment
     * read from the same object.
     */
    public static class CreateRechargeOrder {
        static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCalculated;

        public CreateRechargeOrder(@NotNull String typename, @NotNull CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments fragments) {
            // Both arguments are required; a missing __typename stops construction with the
            // message "__typename == null".
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments getFragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // __typename is written first, then the fragment marshaller writes its fields
                    // into the same writer, matching the read order in CreateRechargeOrderMapper.
                    writer.writeString(CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.RESPONSE_FIELDS[0], CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.this.typename);
                    CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder) {
                    CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder that = (CreateRechargeOrder)o;
                    // No null checks are needed because the constructor guarantees that both
                    // fields are non-null.
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^ fragments.hashCode(); the
                // multiply between the parts makes the result depend on their order.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CreateRechargeOrder{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class CreateRechargeOrderMapper implements ResponseFieldMapper<CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder> {
            final CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments.CreateRechargeOrderFragmentsMapper fragmentsMapper = new CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments.CreateRechargeOrderFragmentsMapper();

            @Override
            public CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder map(ResponseReader reader) {
                // The same reader is used for __typename and then for the fragments, so the
                // fragment's fields are taken from this same object.
                String typename = reader.readString(CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.RESPONSE_FIELDS[0]);
                CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments fragments = this.fragmentsMapper.map(reader);
                return new CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder(typename, fragments);
            }
        }

        /**
         * Wraps the single LukaCoinCreditOrder fragment spread in the createRechargeOrder
         * selection.
         */
        public static class CreateRechargeOrderFragments {
            @NotNull
            final LukaCoinCreditOrder lukaCoinCreditOrder;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeCalculated;

            public CreateRechargeOrderFragments(@NotNull LukaCoinCreditOrder lukaCoinCreditOrder) {
                // Rejects a null fragment with the message "lukaCoinCreditOrder == null", so the
                // getter below never returns null.
                this.lukaCoinCreditOrder = Utils.checkNotNull(lukaCoinCreditOrder, "lukaCoinCreditOrder == null");
            }

            @NotNull
            public LukaCoinCreditOrder getLukaCoinCreditOrder() {
                return this.lukaCoinCreditOrder;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // writeFragment receives the fragment's own marshaller, so its fields land
                        // in the current object next to __typename rather than under a nested key.
                        writer.writeFragment(CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments.this.lukaCoinCreditOrder.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments) {
                        CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments that = (CreateRechargeOrderFragments)o;
                        // Equality rests entirely on the fragment, the wrapper's only state.
                        return this.lukaCoinCreditOrder.equals(that.lukaCoinCreditOrder);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    int h = 1;
                    h *= 1000003;
                    // With a single part the hash is (1 * 1000003) ^
                    // lukaCoinCreditOrder.hashCode().
                    h ^= this.lukaCoinCreditOrder.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeCalculated = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{lukaCoinCreditOrder=" + this.lukaCoinCreditOrder + "}";
                }

                return this.cachedToString;
            }

            public static final class CreateRechargeOrderFragmentsMapper implements ResponseFieldMapper<CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments> {
                /**
                 * The fragment field is keyed on __typename and has an empty condition list;
                 * readFragment uses it to read the LukaCoinCreditOrder fields from the current
                 * object.
                 */
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final LukaCoinCreditOrder.LukaCoinCreditOrderMapper lukaCoinCreditOrderReader = new LukaCoinCreditOrder.LukaCoinCreditOrderMapper();

                @Override
                @NotNull
                public CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments map(ResponseReader reader) {
                    // The callback delegates to the shared LukaCoinCreditOrderMapper; whatever it
                    // returns then passes through the Fragments constructor's null check.
                    LukaCoinCreditOrder lukaCoinCreditOrder = reader.readFragment(CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments.CreateRechargeOrderFragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<LukaCoinCreditOrder>() {
                        @Override
                        public LukaCoinCreditOrder read(ResponseReader reader) {
                            return CreateRechargeOrderFragmentsMapper.this.lukaCoinCreditOrderReader.map(reader);
                        }
                    });
                    return new CreateAddLukaCoinCreditOrderMutation.CreateRechargeOrder.CreateRechargeOrderFragments(lukaCoinCreditOrder);
                }
            }
        }
    }
}
