/*
 * Defines the Apollo GraphQL mutation that sends a payment result string, an order id and a
 * payment channel to the server and reads back the order detail. The constructor fixes the three
 * inputs in Variables. composeRequestBody builds the request from the minified query document, the
 * operation id and the marshaller of Variables. On the way back, responseFieldMapper hands a
 * reader to DataMapper, which reads the nullable checkGoodsOrderResult object through
 * OrderResultMapper; that mapper reads __typename and then the PaymentOrderFragment fields from
 * the same JSON object. The result classes are immutable and cache their toString and hashCode.
 */
package app.graphql;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.PaymentChannelEnum;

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

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PaymentOrderFragment;

public final class CheckGoodsOrderResultMutation implements ApolloOperation.Mutation<CheckGoodsOrderResultMutation.Data, CheckGoodsOrderResultMutation.Data, CheckGoodsOrderResultMutation.Variables> {


  /**
   * The fragment definition is appended after the mutation because a spread only resolves when its
   * fragment is sent in the same document. Aliases such as orderId: orderSn rename server fields
   * to the names the fragment's mapper reads, so changing one side alone breaks parsing. minify
   * collapses the whitespace once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation checkGoodsOrderResult($paymentResult: String!, $orderSn: ID!, $paymentChannel: PaymentChannelEnum!) {\n"
      +
      "  checkGoodsOrderResult(paymentResult: $paymentResult, orderSn: $orderSn, paymentChannel: $paymentChannel) {\n"
      +
      "    __typename\n" +
      "    ... PaymentOrderFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment PaymentOrderFragment on OrderDetail {\n" +
      "  __typename\n" +
      "  goodsName\n" +
      "  goodsExtraInfo: goodsSubname\n" +
      "  goodsImageUrl: goodsIcon\n" +
      "  goodsCount\n" +
      "  orderId: orderSn\n" +
      "  orderStatus\n" +
      "  actualCash\n" +
      "  actualCoins\n" +
      "  originalCash\n" +
      "  originalCoins\n" +
      "  isFeedback\n" +
      "  payDateTime: payTime\n" +
      "  paymentType\n" +
      "  paymentChannel\n" +
      "  paymentParams {\n" +
      "    __typename\n" +
      "    ... on AliPayParams {\n" +
      "      isSandbox\n" +
      "      orderInfo\n" +
      "    }\n" +
      "    ... on WechatPayParams {\n" +
      "      isSandbox\n" +
      "      nonceStr\n" +
      "      prepayId: prepayid\n" +
      "      sign\n" +
      "      timeStamp\n" +
      "      partnerId\n" +
      "      packageValue\n" +
      "    }\n" +
      "    ... on IpaParams {\n" +
      "      isSandbox\n" +
      "    }\n" +
      "  }\n" +
      "}");

  /**
   * Apollo uses this name to label the request; it matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkGoodsOrderResult";
    }
  };

  private final Variables variables;

  /**
   * Each argument is checked before Variables is built, so a null fails here with a message naming
   * that argument rather than later while the body is written.
   */
  public CheckGoodsOrderResultMutation(@NotNull String paymentResult, @NotNull String orderSn, @NotNull PaymentChannelEnum paymentChannel) {
    Utils.checkNotNull(paymentResult, "paymentResult == null");
    Utils.checkNotNull(orderSn, "orderSn == null");
    Utils.checkNotNull(paymentChannel, "paymentChannel == null");
    variables = new Variables(paymentResult, orderSn, paymentChannel);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return "91b787fb9615c4ca4c0cd25c9846ceb717593ca0561658da85b8ac84b4735b47";
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the three inputs twice: as typed fields, which marshaller writes into the JSON body, and
   * as a name-keyed map, which Apollo uses when field arguments refer to variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order paymentResult, orderSn, paymentChannel; transient
     * leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String paymentResult;

    @NotNull
    private final String orderSn;

    @NotNull
    private final PaymentChannelEnum paymentChannel;

    /**
     * Package-private, so instances come only from the operation constructor, which has already
     * rejected nulls; the map stores the enum constant itself, not its raw string.
     */
    Variables(@NotNull String paymentResult, @NotNull String orderSn, @NotNull PaymentChannelEnum paymentChannel) {
      this.paymentResult = paymentResult;
      this.orderSn = orderSn;
      this.paymentChannel = paymentChannel;
      this.valueMap.put("paymentResult", paymentResult);
      this.valueMap.put("orderSn", orderSn);
      this.valueMap.put("paymentChannel", paymentChannel);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // paymentResult goes out as a plain string, orderSn through the adapter registered for
          // the ID scalar, and paymentChannel as its rawValue, the spelling the server's
          // PaymentChannelEnum uses.
          writer.writeString("paymentResult", paymentResult);
          writer.writeCustom("orderSn", CustomType.ID, orderSn);
          writer.writeString("paymentChannel", paymentChannel.rawValue());
        }
      };
    }
  }

  /**
   * Root of the response: one nullable object for the checkGoodsOrderResult field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds each server argument to the operation variable of the same name
     * ("kind" Variable), so argument values come from Variables.valueMap; the true flag marks the
     * field as optional.
     */
    final static ResponseField[] FIELDS = {
      ResponseField.forObject("checkGoodsOrderResult", "checkGoodsOrderResult",
        new UnmodifiableMapBuilder<String, Object>(3)
          .put("paymentResult", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "paymentResult")
            .build())
          .put("orderSn", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "orderSn")
            .build())
          .put("paymentChannel", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "paymentChannel")
            .build()).build(), true, Collections.emptyList())
    };

    @Nullable
    final OrderResult checkGoodsOrderResult;

    /**
     * Lazily filled caches; volatile makes a value written by one thread visible to the others.
     * The inputs are final, so threads racing to fill a cache compute identical values.
     */
    private transient volatile String cachedString;
    private transient volatile int cachedHash;
    private transient volatile boolean hashComputed;

    public Data(@Nullable OrderResult checkGoodsOrderResult) {
      this.checkGoodsOrderResult = checkGoodsOrderResult;
    }

    @Nullable
    public OrderResult checkGoodsOrderResult() {
      return checkGoodsOrderResult;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a JSON null instead of calling marshaller on it.
          writer.writeObject(FIELDS[0], checkGoodsOrderResult != null ? checkGoodsOrderResult.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "checkGoodsOrderResult=" + checkGoodsOrderResult
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two null results count as equal; a null and a non-null result never do.
        return (this.checkGoodsOrderResult == null) ? (that.checkGoodsOrderResult == null) : this.checkGoodsOrderResult.equals(that.checkGoodsOrderResult);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashComputed is written after cachedHash, so a thread that reads it as true also sees the
      // stored hash. Example: with a null result, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (checkGoodsOrderResult == null) ? 0 : checkGoodsOrderResult.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {


      final OrderResult.OrderResultMapper orderResultMapper = new OrderResult.OrderResultMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the field holds an object; for a JSON null
        // orderResult stays null and Data holds null.
        final OrderResult orderResult = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<OrderResult>() {
          @Override
          public OrderResult read(ResponseReader reader) {
            return orderResultMapper.map(reader);
          }
        });
        return new Data(orderResult);
      }
    }
  }

  /**
   * Wraps the object returned by the mutation: its concrete __typename plus the fragment fields
   * parsed from that same JSON object.
   */
  public static class OrderResult {
    final static ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final OrderResultFragments fragments;

    private transient volatile String cachedString;
    private transient volatile int cachedHash;
    private transient volatile boolean hashComputed;

    /**
     * Both parts are required, so a response lacking __typename or fragment data fails here with a
     * message naming the missing part.
     */
    public OrderResult(@NotNull String typename, @NotNull OrderResultFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment writes its own fields into the same
          // writer, giving one flat object rather than a nested fragments entry.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public OrderResult.OrderResultFragments fragments() {
      return fragments;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "CheckGoodsOrderResult{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderResult) {
        OrderResult that = (OrderResult) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The Data mixing applied field by field, with int overflow wrapping: h = ((1000003 ^
      // typename.hashCode()) * 1000003) ^ fragments.hashCode().
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class OrderResultMapper implements ResponseFieldMapper<OrderResult> {


      final OrderResultFragments.OrderResultFragmentsMapper fragmentsMapper = new OrderResultFragments.OrderResultFragmentsMapper();

      @Override
      public OrderResult map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The fragment mapper gets the same reader, so PaymentOrderFragment fields are read from
        // this object, next to __typename.
        OrderResultFragments fragments = fragmentsMapper.map(reader);
        return new OrderResult(typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into the result; the query spreads only PaymentOrderFragment, so
     * it is required here.
     */
    public static class OrderResultFragments {


      @NotNull
      final PaymentOrderFragment paymentOrderFragment;

      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      public OrderResultFragments(@NotNull PaymentOrderFragment paymentOrderFragment) {
        this.paymentOrderFragment = Utils.checkNotNull(paymentOrderFragment, "paymentOrderFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller paymentOrderFragmentFieldMarshaller = paymentOrderFragment.marshaller();
            // writeFragment lets the fragment's marshaller add its fields to the current object
            // instead of opening a nested one.
            writer.writeFragment(paymentOrderFragmentFieldMarshaller);
          }
        };
      }

      @NotNull
      public PaymentOrderFragment paymentOrderFragment() {
        return paymentOrderFragment;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "paymentOrderFragment=" + paymentOrderFragment
            + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OrderResultFragments) {
          OrderResultFragments that = (OrderResultFragments) o;
          return this.paymentOrderFragment.equals(that.paymentOrderFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashComputed) {
          int h = 1;
          h *= 1000003;
          h ^= paymentOrderFragment.hashCode();
          cachedHash = h;
          hashComputed = true;
        }
        return cachedHash;
      }

      public static final class OrderResultFragmentsMapper implements ResponseFieldMapper<OrderResultFragments> {
        /**
         * Keyed by __typename with no conditions, so readFragment reads the fragment from the
         * current object rather than from a child field.
         */
        final static ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };


        final PaymentOrderFragment.PaymentOrderFragmentMapper paymentOrderFragmentMapper = new PaymentOrderFragment.PaymentOrderFragmentMapper();

        @NotNull
        @Override
        public OrderResultFragments map(ResponseReader reader) {
          PaymentOrderFragment paymentOrderFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentOrderFragment>() {
            @Override
            public PaymentOrderFragment read(ResponseReader reader) {
              return paymentOrderFragmentMapper.map(reader);
            }
          });
          // A null from readFragment is rejected by this constructor, so a parsed result always
          // carries the fragment.
          return new OrderResultFragments(paymentOrderFragment);
        }
      }
    }
  }

}
