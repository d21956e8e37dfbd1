package app.graphql;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.GoodsResourceInput;
import ai.ling.api.type.PaymentChannelEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.i_2;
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
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import app.fragment.PaymentOrderFragment;

/**
 * The first two type arguments are both CreateOrderData, so e() below hands its argument back as
 * is.
 */
public final class CreateOrderMutation implements k_2<CreateOrderMutation.CreateOrderData, CreateOrderMutation.CreateOrderData, CreateOrderMutation.CreateOrderVariables> {
  /**
   * The document declares goodsInput as a non-null list of nullable GoodsInput items,
   * paymentChannel as required and robotId as nullable. CreateOrderVariables and
   * CreateOrderData.RESPONSE_FIELDS use these exact variable names, so renaming one here means
   * renaming it in both places. Aliases such as goodsExtraInfo: goodsSubname, orderId: orderSn and
   * prepayId: prepayid make the response carry the alias as the key, not the schema field name.
   * Only one of the three inline fragments under paymentParams applies, chosen by that object's
   * __typename.
   */
  public static final String QUERY_DOCUMENT = h_2.a("mutation createOrder($goodsInput: [GoodsInput]!, $paymentChannel: PaymentChannelEnum!, $robotId: ID) {\n"
      + "  createOrder(goods: $goodsInput, paymentChannel: $paymentChannel, robotId: $robotId) {\n"
      + "    __typename\n"
      + "    ... PaymentOrderFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment PaymentOrderFragment on OrderDetail {\n"
      + "  __typename\n"
      + "  goodsName\n"
      + "  goodsExtraInfo: goodsSubname\n"
      + "  goodsImageUrl: goodsIcon\n"
      + "  goodsCount\n"
      + "  orderId: orderSn\n"
      + "  orderStatus\n"
      + "  actualCash\n"
      + "  actualCoins\n"
      + "  originalCash\n"
      + "  originalCoins\n"
      + "  isFeedback\n"
      + "  payDateTime: payTime\n"
      + "  paymentType\n"
      + "  paymentChannel\n"
      + "  paymentParams {\n"
      + "    __typename\n"
      + "    ... on AliPayParams {\n"
      + "      isSandbox\n"
      + "      orderInfo\n"
      + "    }\n"
      + "    ... on WechatPayParams {\n"
      + "      isSandbox\n"
      + "      nonceStr\n"
      + "      prepayId: prepayid\n"
      + "      sign\n"
      + "      timeStamp\n"
      + "      partnerId\n"
      + "      packageValue\n"
      + "    }\n"
      + "    ... on IpaParams {\n"
      + "      isSandbox\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Must stay equal to the operation name written in QUERY_DOCUMENT, "createOrder".
   */
  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "createOrder";
    }
  };

  private final CreateOrderMutation.CreateOrderVariables variables;

  /**
   * robotId itself must always be given. Whether it is sent is decided later by its b flag, not by
   * passing null here.
   */
  public CreateOrderMutation(@NotNull List<GoodsResourceInput> goodsInput, @NotNull PaymentChannelEnum paymentChannel, @NotNull i_2<String> robotId) {
    o_2.b(goodsInput, "goodsInput == null");
    o_2.b(paymentChannel, "paymentChannel == null");
    o_2.b(robotId, "robotId == null");
    variables = new CreateOrderMutation.CreateOrderVariables(goodsInput, paymentChannel, robotId);
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull public ByteString c(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CreateOrderMutation.CreateOrderVariables f() {
    return variables;
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String d() {
    return "72ca0499aa1f6f676fa4f15025b5ef0548da50f7d5470c99fcec2b843e54d906";
  }

  @Override
  public CreateOrderData e(CreateOrderData data) {
    return data;
  }

  @Override
  public j_2<CreateOrderData> a() {
    // Each call builds a new mapper, and with it a new CreateOrderMapper chain.
    return new CreateOrderData.CreateOrderDataMapper();
  }

  /**
   * Keeps the three variables twice: as fields for the writer in b(), and in valueMap for c().
   * Both paths gate robotId on robotId.b, so they always list the same keys.
   */
  public static final class CreateOrderVariables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() yields goodsInput, paymentChannel and then
     * robotId. Because the map is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<GoodsResourceInput> goodsInput;

    @NotNull
    private final PaymentChannelEnum paymentChannel;

    private final i_2<String> robotId;

    CreateOrderVariables(@NotNull List<GoodsResourceInput> goodsInput, @NotNull PaymentChannelEnum paymentChannel,
        i_2<String> robotId) {
      // The list is stored by reference, not copied, so later changes by the caller show up in
      // both valueMap and the written variables.
      this.goodsInput = goodsInput;
      this.paymentChannel = paymentChannel;
      this.robotId = robotId;
      this.valueMap.put("goodsInput", goodsInput);
      this.valueMap.put("paymentChannel", paymentChannel);
      // robotId is optional and only sent when it was set
      if (robotId.b) {
        this.valueMap.put("robotId", robotId.a);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.e_2 b() {
      return new com.apollographql.apollo.api.internal.e_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.f_2 writer) throws IOException {
          writer.c("goodsInput", new com.apollographql.apollo.api.internal.f_2.b_2() {
            @Override
            public void a(com.apollographql.apollo.api.internal.f_2.a_2 listItemWriter) throws IOException {
              // Items may be null because the type is [GoodsInput]. A null item is written as a
              // null entry rather than skipped, so positions in the list are kept.
              for (GoodsResourceInput $item : goodsInput) {
                listItemWriter.d($item != null ? $item.marshaller() : null);
              }
            }
          });
          // Sends the enum's raw value, not its Java constant name.
          writer.a("paymentChannel", paymentChannel.rawValue());
          // This uses the same gate as the constructor, so the written variables and c() agree.
          // When b is set and a is null, robotId is still written, with a null value.
          if (robotId.b) {
            writer.b("robotId", CustomType.ID, robotId.a != null ? robotId.a : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view over valueMap: callers cannot add or remove entries, but they do see the
      // current entries.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The createOrder result: its __typename plus the PaymentOrderFragment fields, which are read
   * from the same response object.
   */
  public static class CreateOrder {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CreateOrder.CreateOrderFragments fragments;

    /**
     * These caches are volatile and transient. The fields they derive from are final, so a race
     * between threads can at worst compute a value more than once.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CreateOrder(@NotNull String typename, @NotNull CreateOrder.CreateOrderFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public CreateOrder.CreateOrderFragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], CreateOrder.this.typename);
          CreateOrder.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CreateOrder{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateOrder) {
        CreateOrder that = (CreateOrder) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // cachedHashCode is written before the volatile flag. Any thread that sees hashCodeComputed
      // as true therefore also sees the stored hash.
      if (!hashCodeComputed) {
        // Int arithmetic wraps on overflow. Starting from 1: 1 * 1000003 = 1000003, xor the
        // typename hash, multiply by 1000003 again, then xor the fragments hash.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateOrderMapper implements j_2<CreateOrder> {
      final CreateOrderFragments.CreateOrderFragmentsMapper fragmentsMapper = new CreateOrderFragments.CreateOrderFragmentsMapper();

      @Override
      public CreateOrder a(l_2 reader) {
        // The typename is read first. The fragments mapper then reads from the same reader,
        // because the spread puts the fragment's fields inline in this object.
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final CreateOrderFragments fragments = fragmentsMapper.a(reader);
        return new CreateOrder(typename, fragments);
      }
    }

    public static class CreateOrderFragments {
      @NotNull
      final PaymentOrderFragment paymentOrderFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CreateOrderFragments(@NotNull PaymentOrderFragment paymentOrderFragment) {
        this.paymentOrderFragment = o_2.b(paymentOrderFragment, "paymentOrderFragment == null");
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(paymentOrderFragment.marshaller());
          }
        };
      }

      @NotNull
      public PaymentOrderFragment getPaymentOrderFragment() {
        return this.paymentOrderFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
          + "paymentOrderFragment=" + paymentOrderFragment
          + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateOrderFragments) {
          CreateOrderFragments that = (CreateOrderFragments) o;
          return this.paymentOrderFragment.equals(that.paymentOrderFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.paymentOrderFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class CreateOrderFragmentsMapper implements j_2<CreateOrderFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final PaymentOrderFragment.PaymentOrderFragmentMapper paymentOrderFragmentMapper = new PaymentOrderFragment.PaymentOrderFragmentMapper();

        @Override
        @NotNull
        public CreateOrderFragments a(l_2 reader) {
          // The callback passes the reader on to PaymentOrderFragmentMapper. Its result then goes
          // through o_2.b in the constructor below.
          final PaymentOrderFragment paymentOrderFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<PaymentOrderFragment>() {
            @Override
            public PaymentOrderFragment a(l_2 reader) {
              return paymentOrderFragmentMapper.a(reader);
            }
          });
          return new CreateOrderFragments(paymentOrderFragment);
        }
      }
    }
  }

  public static class CreateOrderData implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * Describes the createOrder field with three arguments, each bound to the query variable of
     * the same name. The numbers given to n_2 (3, then 2) match the entries added to each.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("createOrder", "createOrder", new n_2(3)
        .b("goods", new n_2(2)
          .b("kind", "Variable")
          .b("variableName", "goodsInput")
        .a())
        .b("paymentChannel", new n_2(2)
          .b("kind", "Variable")
          .b("variableName", "paymentChannel")
        .a())
        .b("robotId", new n_2(2)
          .b("kind", "Variable")
          .b("variableName", "robotId")
        .a())
      .a(), false, Collections.emptyList())
    };

    @NotNull
    final CreateOrderMutation.CreateOrder createOrder;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CreateOrderData(@NotNull CreateOrderMutation.CreateOrder createOrder) {
      this.createOrder = o_2.b(createOrder, "createOrder == null");
    }

    @NotNull
    public CreateOrderMutation.CreateOrder getCreateOrder() {
      return this.createOrder;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 a() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.e(RESPONSE_FIELDS[0], createOrder.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "createOrder=" + createOrder
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateOrderMutation.CreateOrderData) {
        CreateOrderMutation.CreateOrderData that = (CreateOrderMutation.CreateOrderData) o;
        return this.createOrder.equals(that.createOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= createOrder.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateOrderDataMapper implements j_2<CreateOrderData> {
      final CreateOrderMutation.CreateOrder.CreateOrderMapper createOrderMapper = new CreateOrderMutation.CreateOrder.CreateOrderMapper();

      @Override
      public CreateOrderMutation.CreateOrderData a(l_2 reader) {
        // The nested createOrder object is read through CreateOrderMapper. The result goes
        // straight to the constructor, which passes it through o_2.b.
        final CreateOrderMutation.CreateOrder createOrder = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<CreateOrderMutation.CreateOrder>() {
          @Override
          public CreateOrderMutation.CreateOrder a(l_2 reader) {
            return createOrderMapper.a(reader);
          }
        });
        return new CreateOrderData(createOrder);
      }
    }
  }
}
