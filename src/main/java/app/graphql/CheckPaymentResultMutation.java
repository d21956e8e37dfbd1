/*
 * Builds the request for a GraphQL mutation that sends an order id, a payment channel and a
 * payment result string, and parses the recharge-order record that comes back. The constructor
 * checks the three inputs and stores them in a variables object, which writes them into the
 * request through its marshaller and also lists them in a map. On reply,
 * CheckPaymentResultDataMapper reads the nullable top-level object, CheckPaymentResultMapper reads
 * its __typename, and CheckPaymentResultFragmentsMapper reads a LukaCoinCreditOrder fragment from
 * that same object. Each response class can write itself back out in the same order, and caches
 * its hash code and string after the first call.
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
 * Client operation for the checkPaymentResult mutation. The three constructor arguments become the
 * request variables, and the reply is read into CheckPaymentResultData. The first two type
 * arguments are the same class, so wrapData() can hand the parsed data back unchanged.
 */
public final class CheckPaymentResultMutation implements ApolloOperation.Mutation<CheckPaymentResultMutation.CheckPaymentResultData, CheckPaymentResultMutation.CheckPaymentResultData, CheckPaymentResultMutation.CheckPaymentResultVariables> {
    /**
     * The minified text declares three non-null variables and passes them to the server field
     * under other argument names: paymentMethod as paymentChannel, orderId as orderSn, payResult
     * as paymentResult. The selection spreads LukaCoinCreditOrder, which spreads PriceFrament, so
     * both fragment definitions are sent with it. Aliases such as orderId: orderSn decide the keys
     * under which the reply carries those fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation checkPaymentResult($orderId: ID!, $paymentMethod: PaymentChannelEnum!, $payResult: String!) {\n  checkPaymentResult(paymentChannel: $paymentMethod, orderSn: $orderId, paymentResult: $payResult) {\n    __typename\n    ... LukaCoinCreditOrder\n  }\n}\nfragment LukaCoinCreditOrder on RechargeOrder {\n  __typename\n  orderId: orderSn\n  priceInfo: cashInfo {\n    __typename\n    ... PriceFrament\n  }\n  lukaCoinCredit: coins\n  extraFreeLukaCoin: presentCoins\n  orderDateTime: rechargeDateTime\n  orderStatus: rechargeStatus\n  paymentMethod: paymentChannel\n  paymentParams {\n    __typename\n    ... on AliPayParams {\n      isSandbox\n      orderInfo\n    }\n    ... on WechatPayParams {\n      isSandbox\n      nonceStr\n      prepayId: prepayid\n      sign\n      timeStamp\n      partnerId\n      packageValue\n    }\n    ... on IpaParams {\n      isSandbox\n    }\n  }\n}\nfragment PriceFrament on CashInfo {\n  __typename\n  price\n  originPrice\n  currencyType: currency\n  timeUnit\n  timeCount\n}");

    /**
     * name() returns the same name that QUERY_DOCUMENT declares after the mutation keyword, so the
     * name and the document text agree.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "checkPaymentResult";
        }
    };

    /**
     * Set once in the constructor and returned as is by variables(), so every request body
     * composed from this instance carries the same three values.
     */
    private final CheckPaymentResultMutation.CheckPaymentResultVariables variables;

    /**
     * Each argument goes through Utils.checkNotNull with a message naming it before the variables object is
     * built. The variables constructor checks nothing itself, so this public constructor is where
     * the three values are screened.
     */
    public CheckPaymentResultMutation(@NotNull String orderId, @NotNull PaymentChannelEnum paymentMethod, @NotNull String payResult) {
        Utils.checkNotNull(orderId, "orderId == null");
        Utils.checkNotNull(paymentMethod, "paymentMethod == null");
        Utils.checkNotNull(payResult, "payResult == null");
        // Reached only when all three checks have passed, because Utils.checkNotNull throws on a
        // null argument.
        this.variables = new CheckPaymentResultMutation.CheckPaymentResultVariables(orderId, paymentMethod, payResult);
    }

    @Override
    public ResponseFieldMapper<CheckPaymentResultMutation.CheckPaymentResultData> responseFieldMapper() {
        // Each call builds a new chain of mappers: the data mapper creates a
        // CheckPaymentResultMapper, that creates the fragments mapper, and that creates a
        // LukaCoinCreditOrderMapper.
        return new CheckPaymentResultMutation.CheckPaymentResultData.CheckPaymentResultDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withQueryDocument, boolean withOperationId, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this operation and both flags to OperationRequestBodyComposer; the flags choose
        // whether the QUERY_DOCUMENT text and the operationId() value go into the body.
        return OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationId, scalarTypeAdapters);
    }

    @Override
    public CheckPaymentResultMutation.CheckPaymentResultVariables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed string returned for every instance; it is not computed from QUERY_DOCUMENT at
        // run time, so editing the document text leaves this value unchanged.
        return "ba0913f83610a98eab873aa56811f585e056d081c32ad0cb81c1ce669d8dd816";
    }

    @Override
    public CheckPaymentResultMutation.CheckPaymentResultData wrapData(CheckPaymentResultMutation.CheckPaymentResultData data) {
        return data;
    }

    /**
     * Holds the three request variables in two forms: typed fields for the writer, and a
     * name-to-value map for valueMap().
     */
    public static final class CheckPaymentResultVariables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * The three fields are final and set only by the package-private constructor; null checks
         * happen in the outer constructor, not here.
         */
        @NotNull
        private final String orderId;
        @NotNull
        private final PaymentChannelEnum paymentMethod;
        @NotNull
        private final String payResult;
        /**
         * The LinkedHashMap keeps insertion order, so valueMap() lists orderId, paymentMethod, payResult
         * in the order they are put below.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * Package-private, so code outside app.graphql reaches it only through the outer
         * constructor that screens for null. The map stores the enum object itself, while the
         * marshaller sends its rawValue(), so valueMap() and the request body show paymentMethod
         * in different forms.
         */
        CheckPaymentResultVariables(@NotNull String orderId, @NotNull PaymentChannelEnum paymentMethod, @NotNull String payResult) {
            this.orderId = orderId;
            this.paymentMethod = paymentMethod;
            this.payResult = payResult;
            this.valueMap.put("orderId", orderId);
            this.valueMap.put("paymentMethod", paymentMethod);
            this.valueMap.put("payResult", payResult);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // Written as the custom ID scalar to match the ID! type that QUERY_DOCUMENT
                    // declares for $orderId; the other two variables are written as plain strings.
                    writer.writeCustom("orderId", CustomType.ID, CheckPaymentResultMutation.CheckPaymentResultVariables.this.orderId);
                    // rawValue() is always callable here because the outer constructor rejects a
                    // null paymentMethod.
                    writer.writeString("paymentMethod", CheckPaymentResultMutation.CheckPaymentResultVariables.this.paymentMethod.rawValue());
                    writer.writeString("payResult", CheckPaymentResultMutation.CheckPaymentResultVariables.this.payResult);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the live map, so callers can read the three variables
            // but cannot add, replace or remove any of them.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Top-level reply holder. Its one field may be null because RESPONSE_FIELDS marks the object
     * optional, so a reply whose checkPaymentResult is null still yields a Data object.
     */
    public static class CheckPaymentResultData implements com.apollographql.apollo.api.Operation.Data {
        /**
         * One object field, whose response key and server field name are both checkPaymentResult.
         * Its argument map ties each server argument to a variable by name: paymentChannel to
         * paymentMethod, orderSn to orderId, paymentResult to payResult. The true flag marks the
         * field optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forObject("checkPaymentResult", "checkPaymentResult", (new UnmodifiableMapBuilder(3)).put("paymentChannel", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "paymentMethod").build()).put("orderSn", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "orderId").build()).put("paymentResult", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "payResult").build()).build(), true, Collections.emptyList())};
        @Nullable
        final CheckPaymentResultMutation.CheckPaymentResult checkPaymentResult;
        /**
         * cachedToString, cachedHashCode and hashCodeCalculated start empty and are filled on the
         * first toString() or hashCode() call; volatile makes a value written by one thread
         * visible to others.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCalculated;

        public CheckPaymentResultData(@Nullable CheckPaymentResultMutation.CheckPaymentResult checkPaymentResult) {
            this.checkPaymentResult = checkPaymentResult;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // When the field is null, a null marshaller is passed, so the written output
                    // carries null for checkPaymentResult rather than skipping it.
                    writer.writeObject(CheckPaymentResultMutation.CheckPaymentResultData.RESPONSE_FIELDS[0], CheckPaymentResultMutation.CheckPaymentResultData.this.checkPaymentResult != null ? CheckPaymentResultMutation.CheckPaymentResultData.this.checkPaymentResult.marshaller() : null);
                }
            };
        }

        @Nullable
        public CheckPaymentResultMutation.CheckPaymentResult getCheckPaymentResult() {
            return this.checkPaymentResult;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CheckPaymentResultMutation.CheckPaymentResultData) {
                    CheckPaymentResultMutation.CheckPaymentResultData that = (CheckPaymentResultMutation.CheckPaymentResultData)o;
                    // Two Data objects whose fields are both null compare equal; otherwise
                    // equality is decided by CheckPaymentResult.equals.
                    return this.checkPaymentResult == null ? that.checkPaymentResult == null : this.checkPaymentResult.equals(that.checkPaymentResult);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked example: h starts at 1 and becomes 1000003 after the multiply, then is
                // XORed with the child's hash; with a null child it stays 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.checkPaymentResult == null ? 0 : this.checkPaymentResult.hashCode();
                // The hash is stored before the flag is set, so a thread that sees
                // hashCodeCalculated as true also sees the stored hash.
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Built on the first call and reused afterwards; two threads may both build it,
                // and the later write replaces the earlier one.
                this.cachedToString = "Data{checkPaymentResult=" + this.checkPaymentResult + "}";
            }

            return this.cachedToString;
        }

        public static final class CheckPaymentResultDataMapper implements ResponseFieldMapper<CheckPaymentResultMutation.CheckPaymentResultData> {
            /**
             * Held in a field, so this one CheckPaymentResultMapper is reused for every object
             * this data mapper reads.
             */
            final CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultMapper checkPaymentResultMapper = new CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultMapper();

            @Override
            public CheckPaymentResultMutation.CheckPaymentResultData map(ResponseReader reader) {
                // The ObjectReader callback is how the nested object is handed to
                // checkPaymentResultMapper. The result may be null, and the Data constructor
                // accepts that.
                CheckPaymentResultMutation.CheckPaymentResult checkPaymentResult = reader.readObject(CheckPaymentResultMutation.CheckPaymentResultData.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CheckPaymentResultMutation.CheckPaymentResult>() {
                    @Override
                    public CheckPaymentResultMutation.CheckPaymentResult read(ResponseReader reader) {
                        return CheckPaymentResultMutation.CheckPaymentResultData.CheckPaymentResultDataMapper.this.checkPaymentResultMapper.map(reader);
                    }
                });
                return new CheckPaymentResultMutation.CheckPaymentResultData(checkPaymentResult);
            }
        }
    }

    /**
     * One returned recharge-order object: its __typename string plus the LukaCoinCreditOrder
     * fragment read from the same object.
     */
    public static class CheckPaymentResult {
        static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCalculated;

        public CheckPaymentResult(@NotNull String typename, @NotNull CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments fragments) {
            // Both values are required; a mapped object without __typename fails here with the
            // message "__typename == null".
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments getFragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // __typename is written first and the fragment's fields follow into the same
                    // writer, matching the order in which CheckPaymentResultMapper reads them.
                    writer.writeString(CheckPaymentResultMutation.CheckPaymentResult.RESPONSE_FIELDS[0], CheckPaymentResultMutation.CheckPaymentResult.this.typename);
                    CheckPaymentResultMutation.CheckPaymentResult.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CheckPaymentResultMutation.CheckPaymentResult) {
                    CheckPaymentResultMutation.CheckPaymentResult that = (CheckPaymentResultMutation.CheckPaymentResult)o;
                    // typename and fragments are compared without null checks because the
                    // constructor forbids null for both.
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Two rounds of multiply-then-XOR: h = ((1 * 1000003) ^ typename.hashCode()) *
                // 1000003 ^ fragments.hashCode(), so swapping the two parts gives a different
                // hash.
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
                this.cachedToString = "CheckPaymentResult{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class CheckPaymentResultMapper implements ResponseFieldMapper<CheckPaymentResultMutation.CheckPaymentResult> {
            final CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments.CheckPaymentResultFragmentsMapper fragmentsMapper = new CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments.CheckPaymentResultFragmentsMapper();

            @Override
            public CheckPaymentResultMutation.CheckPaymentResult map(ResponseReader reader) {
                // __typename is read first; the same reader then goes to fragmentsMapper, so the
                // fragment fields come from this object and not from a nested one.
                String typename = reader.readString(CheckPaymentResultMutation.CheckPaymentResult.RESPONSE_FIELDS[0]);
                CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments fragments = this.fragmentsMapper.map(reader);
                return new CheckPaymentResultMutation.CheckPaymentResult(typename, fragments);
            }
        }

        /**
         * Holds the one fragment this selection spreads; the wrapper keeps the fragment apart from
         * the object's own __typename field.
         */
        public static class CheckPaymentResultFragments {
            @NotNull
            final LukaCoinCreditOrder lukaCoinCreditOrder;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeCalculated;

            public CheckPaymentResultFragments(@NotNull LukaCoinCreditOrder lukaCoinCreditOrder) {
                // A null fragment is rejected with the message "lukaCoinCreditOrder == null", so
                // getLukaCoinCreditOrder() never returns null.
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
                        // writeFragment hands over the fragment's own marshaller, so its fields
                        // are written into the current object next to __typename, not under a key
                        // of their own.
                        writer.writeFragment(CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments.this.lukaCoinCreditOrder.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments) {
                        CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments that = (CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments)o;
                        // Equality depends only on the fragment, since this wrapper has no other
                        // state.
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
                    // With one part the hash is (1 * 1000003) ^ lukaCoinCreditOrder.hashCode().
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

            public static final class CheckPaymentResultFragmentsMapper implements ResponseFieldMapper<CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments> {
                /**
                 * A single fragment field keyed on __typename with an empty condition list;
                 * readFragment uses it to decide how the LukaCoinCreditOrder fields are read from
                 * the current object.
                 */
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final LukaCoinCreditOrder.LukaCoinCreditOrderMapper lukaCoinCreditOrderReader = new LukaCoinCreditOrder.LukaCoinCreditOrderMapper();

                @Override
                @NotNull
                public CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments map(ResponseReader reader) {
                    // readFragment hands the current reader to the callback, which delegates to
                    // the shared LukaCoinCreditOrderMapper; the result then goes through the
                    // constructor's null check.
                    LukaCoinCreditOrder lukaCoinCreditOrder = reader.readFragment(CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments.CheckPaymentResultFragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<LukaCoinCreditOrder>() {
                        @Override
                        public LukaCoinCreditOrder read(ResponseReader reader) {
                            return CheckPaymentResultFragmentsMapper.this.lukaCoinCreditOrderReader.map(reader);
                        }
                    });
                    return new CheckPaymentResultMutation.CheckPaymentResult.CheckPaymentResultFragments(lukaCoinCreditOrder);
                }
            }
        }
    }
}
