/*
 * Fetches one recharge order by its order number over GraphQL and turns the reply into typed
 * objects. The constructor wraps the number in Variables, which keeps a name-to-value map and
 * writes the number as an ID scalar when the request body is composed. On reading, DataMapper
 * reads the nullable rechargeDetail object through RechargeDetailMapper. That mapper reads
 * __typename and then hands the same reader to LukaCoinCreditOrderMapper for the fragment fields.
 * The marshallers walk the same path in reverse, writing the typename first and then the fragment
 * fields.
 */
package graphql;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.LukaCoinCreditOrder;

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

/**
 * One recharge order by its order number, read through the same LukaCoinCreditOrder fragment as
 * the order that createAddLukaCoinCreditOrder and checkPaymentResult return.
 */
public final class RechargeDetailQuery implements ApolloOperation.Query<RechargeDetailQuery.Data, RechargeDetailQuery.Data, RechargeDetailQuery.Variables> {
  /**
   * The orderId variable is passed as the orderSn argument, and the fragment definitions travel
   * with the query so the server can resolve both spreads; minifying happens once, when the class
   * loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query rechargeDetail($orderId: ID!) {\n  rechargeDetail(orderSn: $orderId) {\n    __typename\n    ... LukaCoinCreditOrder\n  }\n}\nfragment LukaCoinCreditOrder on RechargeOrder {\n  __typename\n  orderId: orderSn\n  priceInfo: cashInfo {\n    __typename\n    ... PriceFrament\n  }\n  lukaCoinCredit: coins\n  extraFreeLukaCoin: presentCoins\n  orderDateTime: rechargeDateTime\n  orderStatus: rechargeStatus\n  paymentMethod: paymentChannel\n  paymentParams {\n    __typename\n    ... on AliPayParams {\n      isSandbox\n      orderInfo\n    }\n    ... on WechatPayParams {\n      isSandbox\n      nonceStr\n      prepayId: prepayid\n      sign\n      timeStamp\n      partnerId\n      packageValue\n    }\n    ... on IpaParams {\n      isSandbox\n    }\n  }\n}\nfragment PriceFrament on CashInfo {\n  __typename\n  price\n  originPrice\n  currencyType: currency\n  timeUnit\n  timeCount\n}");

  /**
   * One shared instance serves every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "rechargeDetail";
    }
  };

  private final Variables variables;

  /**
   * A null order number fails here, at construction, so Variables never holds null.
   */
  public RechargeDetailQuery(@NotNull String orderId) {
    Utils.checkNotNull(orderId, "orderId == null");
    this.variables = new Variables(orderId);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are passed on unchanged, so the library alone decides whether the query text goes
    // into the body.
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
    // Fixed for every instance and independent of the order number.
    return "6ba7a68cbce06f75a874a11a3fd17c73bdeacb5b18483efcd2d7bb3bea7a430a";
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped data types are the same, so no conversion is needed.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String orderId;

    /**
     * Filled only in the constructor; transient keeps it out of Java serialization, and
     * LinkedHashMap keeps insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String orderId) {
      this.orderId = orderId;
      this.valueMap.put("orderId", orderId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as CustomType.ID to match the ID! declared in the query, so the adapter
          // registered for ID decides the JSON form.
          writer.writeCustom("orderId", CustomType.ID, orderId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map.
      return Collections.unmodifiableMap(this.valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field is nullable (true), and its orderSn argument is bound to the variable
     * orderId rather than a literal value.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("rechargeDetail", "rechargeDetail", new UnmodifiableMapBuilder<String, Object>(1)
        .put("orderSn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final RechargeDetail rechargeDetail;

    public Data(@Nullable RechargeDetail rechargeDetail) {
      this.rechargeDetail = rechargeDetail;
    }

    @Nullable
    public RechargeDetail rechargeDetail() {
      return this.rechargeDetail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null rechargeDetail, such as when no order came back, is written as null instead of
          // calling its marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], rechargeDetail != null ? rechargeDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{rechargeDetail=" + rechargeDetail + "}";
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused on every map call.
       */
      final RechargeDetail.RechargeDetailMapper rechargeDetailMapper = new RechargeDetail.RechargeDetailMapper();

      @Override
      public Data map(ResponseReader reader) {
        final RechargeDetail rechargeDetail = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RechargeDetail>() {
          @Override
          public RechargeDetail read(ResponseReader reader) {
            return rechargeDetailMapper.map(reader);
          }
        });
        return new Data(rechargeDetail);
      }
    }
  }

  public static class RechargeDetail {
    /**
     * Both entries use __typename: the first reads it as a required string, the second marks where
     * the fragment's fields are read from the same object.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public RechargeDetail(@NotNull String typename, @NotNull Fragments fragments) {
      // Both values are required, so a response missing either one fails here instead of later,
      // when the order is used.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields are written into the same object as __typename, not nested under
          // a key of their own.
          writer.writeFragment(fragments.lukaCoinCreditOrder.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "RechargeDetail{__typename=" + typename + ", lukaCoinCreditOrder=" + fragments.lukaCoinCreditOrder + "}";
    }

    public static class Fragments {
      @NotNull
      final LukaCoinCreditOrder lukaCoinCreditOrder;

      public Fragments(@NotNull LukaCoinCreditOrder lukaCoinCreditOrder) {
        this.lukaCoinCreditOrder = Utils.checkNotNull(lukaCoinCreditOrder, "lukaCoinCreditOrder == null");
      }

      @NotNull
      public LukaCoinCreditOrder lukaCoinCreditOrder() {
        return this.lukaCoinCreditOrder;
      }
    }

    public static final class RechargeDetailMapper implements ResponseFieldMapper<RechargeDetail> {
      final LukaCoinCreditOrder.LukaCoinCreditOrderMapper lukaCoinCreditOrderMapper = new LukaCoinCreditOrder.LukaCoinCreditOrderMapper();

      @Override
      public RechargeDetail map(ResponseReader reader) {
        // The typename is read before the fragment, matching the order of RESPONSE_FIELDS; the
        // fragment mapper then reads from the same object, including its own __typename.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final LukaCoinCreditOrder order = reader.readFragment(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<LukaCoinCreditOrder>() {
          @Override
          public LukaCoinCreditOrder read(ResponseReader reader) {
            return lukaCoinCreditOrderMapper.map(reader);
          }
        });
        // If the fragment mapper returned null, the Fragments constructor throws.
        return new RechargeDetail(typename, new Fragments(order));
      }
    }
  }
}
