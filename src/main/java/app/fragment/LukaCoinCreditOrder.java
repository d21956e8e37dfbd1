package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PaymentChannelEnum;
import ai.ling.api.type.RechargeStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable model of one coin recharge order. A mapper builds it from an Apollo response reader,
 * and a marshaller writes it back field by field. The nested types cover the price fragment and
 * the payment-parameter union.
 */
public class LukaCoinCreditOrder {
  static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.b("orderId", "orderSn", null, false, CustomType.ID, Collections.emptyList()), ResponseField.g("priceInfo", "cashInfo", null, false, Collections.emptyList()), ResponseField.c("lukaCoinCredit", "coins", null, false, Collections.emptyList()), ResponseField.c("extraFreeLukaCoin", "presentCoins", null, true, Collections.emptyList()), ResponseField.b("orderDateTime", "rechargeDateTime", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.h("orderStatus", "rechargeStatus", null, false, Collections.emptyList()), ResponseField.h("paymentMethod", "paymentChannel", null, false, Collections.emptyList()), ResponseField.g("paymentParams", "paymentParams", null, true, Collections.emptyList())};

  @NotNull
  final String typename;

  @NotNull
  final String orderId;

  @NotNull
  final PriceInfo priceInfo;

  /**
   * Primitive because the field is required. extraFreeLukaCoin below is boxed so it can be absent.
   */
  final double lukaCoinCredit;

  @Nullable
  final Double extraFreeLukaCoin;

  /**
   * Holds the DATETIME custom scalar as a String. Nothing in this class parses it.
   */
  @Nullable
  final String orderDateTime;

  @NotNull
  final RechargeStatusEnum orderStatus;

  @NotNull
  final PaymentChannelEnum paymentMethod;

  @Nullable
  final PaymentParams paymentParams;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public LukaCoinCreditOrder(@NotNull String typename, @NotNull String orderId, @NotNull PriceInfo priceInfo, double lukaCoinCredit, @Nullable Double extraFreeLukaCoin, @Nullable String orderDateTime, @NotNull RechargeStatusEnum orderStatus, @NotNull PaymentChannelEnum paymentMethod, @Nullable PaymentParams paymentParams) {
    this.typename = o_2.b(typename, "__typename == null");
    this.orderId = o_2.b(orderId, "orderId == null");
    this.priceInfo = o_2.b(priceInfo, "priceInfo == null");
    this.lukaCoinCredit = lukaCoinCredit;
    this.extraFreeLukaCoin = extraFreeLukaCoin;
    this.orderDateTime = orderDateTime;
    this.orderStatus = o_2.b(orderStatus, "orderStatus == null");
    this.paymentMethod = o_2.b(paymentMethod, "paymentMethod == null");
    this.paymentParams = paymentParams;
  }

  @NotNull
  public String getOrderId() {
    return this.orderId;
  }

  @NotNull
  public PriceInfo getPriceInfo() {
    return this.priceInfo;
  }

  public double getLukaCoinCredit() {
    return this.lukaCoinCredit;
  }

  @Nullable
  public Double getExtraFreeLukaCoin() {
    return this.extraFreeLukaCoin;
  }

  @Nullable
  public String getOrderDateTime() {
    return this.orderDateTime;
  }

  @NotNull
  public RechargeStatusEnum getOrderStatus() {
    return this.orderStatus;
  }

  @NotNull
  public PaymentChannelEnum getPaymentMethod() {
    return this.paymentMethod;
  }

  @Nullable
  public PaymentParams getPaymentParams() {
    return this.paymentParams;
  }

  public k_2 marshaller() {
    return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.b(LukaCoinCreditOrder.responseFields[0], LukaCoinCreditOrder.this.typename);
            writer.a((ResponseField.d_2)LukaCoinCreditOrder.responseFields[1], LukaCoinCreditOrder.this.orderId);
            writer.e(LukaCoinCreditOrder.responseFields[2], LukaCoinCreditOrder.this.priceInfo.marshaller());
            writer.g(LukaCoinCreditOrder.responseFields[3], LukaCoinCreditOrder.this.lukaCoinCredit);
            writer.g(LukaCoinCreditOrder.responseFields[4], LukaCoinCreditOrder.this.extraFreeLukaCoin);
            writer.a((ResponseField.d_2)LukaCoinCreditOrder.responseFields[5], LukaCoinCreditOrder.this.orderDateTime);
            // Enums are written back as their rawValue() strings, the same form the mapper reads
            // into orderStatusRaw and paymentMethodRaw.
            writer.b(LukaCoinCreditOrder.responseFields[6], LukaCoinCreditOrder.this.orderStatus.rawValue());
            writer.b(LukaCoinCreditOrder.responseFields[7], LukaCoinCreditOrder.this.paymentMethod.rawValue());
            // A missing paymentParams is written as a null object, matching the optional flag on
            // entry 8. priceInfo above is required, so its marshaller is called without a check.
            writer.e(LukaCoinCreditOrder.responseFields[8], (LukaCoinCreditOrder.this.paymentParams != null) ? LukaCoinCreditOrder.this.paymentParams.marshaller() : null);
          }
        };
  }

  @Override
  public String toString() {
    // Two threads may both build the string before the cache is set. Both produce the same text,
    // so the race only repeats work.
    if (this.toStringCache == null)
      this.toStringCache = "LukaCoinCreditOrder{__typename=" + this.typename + ", " + "orderId=" + this.orderId + ", " + "priceInfo=" + this.priceInfo + ", " + "lukaCoinCredit=" + this.lukaCoinCredit + ", " + "extraFreeLukaCoin=" + this.extraFreeLukaCoin + ", " + "orderDateTime=" + this.orderDateTime + ", " + "orderStatus=" + this.orderStatus + ", " + "paymentMethod=" + this.paymentMethod + ", " + "paymentParams=" + this.paymentParams + "}";
    return this.toStringCache;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof LukaCoinCreditOrder) {
      LukaCoinCreditOrder that = (LukaCoinCreditOrder)o;
      // doubleToLongBits compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0. That
      // matches Double.hashCode used in hashCode, so equal objects hash alike. extraFreeLukaCoin
      // uses Double.equals, which follows the same rules.
      return (this.typename.equals(that.typename) && this.orderId.equals(that.orderId) && this.priceInfo.equals(that.priceInfo) && Double.doubleToLongBits(this.lukaCoinCredit) == Double.doubleToLongBits(that.lukaCoinCredit) && ((this.extraFreeLukaCoin == null) ? (that.extraFreeLukaCoin == null) : this.extraFreeLukaCoin.equals(that.extraFreeLukaCoin)) && ((this.orderDateTime == null) ? (that.orderDateTime == null) : this.orderDateTime.equals(that.orderDateTime)) && this.orderStatus.equals(that.orderStatus) && this.paymentMethod.equals(that.paymentMethod) && ((this.paymentParams == null) ? (that.paymentParams == null) : this.paymentParams.equals(that.paymentParams)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached; the object is immutable.
    if (!this.hashCodeComputed) {
      // Uses exactly the fields compared in equals. Null optional fields contribute 0, and int
      // overflow from the repeated multiply wraps without error.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.orderId.hashCode();
      h *= 1000003;
      h ^= this.priceInfo.hashCode();
      h *= 1000003;
      h ^= Double.valueOf(this.lukaCoinCredit).hashCode();
      h *= 1000003;
      h ^= ((this.extraFreeLukaCoin == null) ? 0 : this.extraFreeLukaCoin.hashCode());
      h *= 1000003;
      h ^= ((this.orderDateTime == null) ? 0 : this.orderDateTime.hashCode());
      h *= 1000003;
      h ^= this.orderStatus.hashCode();
      h *= 1000003;
      h ^= this.paymentMethod.hashCode();
      h *= 1000003;
      h ^= ((this.paymentParams == null) ? 0 : this.paymentParams.hashCode());
      this.hashCodeCache = h;
      // The flag is written after the cached value for a reason. Both fields are volatile, so a
      // thread that sees hashCodeComputed as true also sees the finished hashCodeCache. Swapping
      // these two lines would let another thread return the default 0. Two threads may still
      // compute at the same time, which only repeats the same work.
      this.hashCodeComputed = true;
    }
    return this.hashCodeCache;
  }

  /**
   * Variant for the "IpaParams" typename. It carries only the sandbox flag, and its toString label
   * is "AsIpaParams".
   */
  public static class IpaPayParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.a("isSandbox", "isSandbox", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    final boolean isSandbox;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public IpaPayParams(@NotNull String typename, boolean isSandbox) {
      this.typename = o_2.b(typename, "__typename == null");
      this.isSandbox = isSandbox;
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
            @Override
            public void a(m_2 writer) {
              writer.b(LukaCoinCreditOrder.IpaPayParams.responseFields[0], LukaCoinCreditOrder.IpaPayParams.this.typename);
              writer.f(LukaCoinCreditOrder.IpaPayParams.responseFields[1], LukaCoinCreditOrder.IpaPayParams.this.isSandbox);
            }
          };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "AsIpaParams{__typename=" + this.typename + ", " + "isSandbox=" + this.isSandbox + "}";
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof IpaPayParams) {
        IpaPayParams that = (IpaPayParams)o;
        return (this.typename.equals(that.typename) && this.isSandbox == that.isSandbox);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isSandbox).hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class IpaPayParamsMapper implements j_2<IpaPayParams> {
      @Override
      public LukaCoinCreditOrder.IpaPayParams a(l_2 reader) {
        String typename = reader.h(LukaCoinCreditOrder.IpaPayParams.responseFields[0]);
        boolean isSandbox = reader.c(LukaCoinCreditOrder.IpaPayParams.responseFields[1]);
        return new IpaPayParams(typename, isSandbox);
      }
    }
  }

  /**
   * Union of payment-parameter shapes. PaymentParamsMapper picks the implementation from
   * __typename, falling back to UnknownPaymentParams.
   */
  public static interface PaymentParams {
    final class PaymentParamsMapper implements j_2<PaymentParams> {
      /**
       * Each entry carries a condition on one __typename. The IPA variant's server type is
       * "IpaParams", not the class name. Entries 0 to 2 line up with the Ali, Wechat and Ipa
       * branches of the mapper below.
       */
      static final ResponseField[] responseFields = {
          ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] { ResponseField.c_2.b(new String[] { "AliPayParams" }) })), ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] { ResponseField.c_2.b(new String[] { "WechatPayParams" }) })), ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] { ResponseField.c_2.b(new String[] { "IpaParams" }) }))
          };
      final LukaCoinCreditOrder.AliPayParams.AliPayParamsMapper aliPayParamsMapper = new LukaCoinCreditOrder.AliPayParams.AliPayParamsMapper();

      final LukaCoinCreditOrder.WechatPayParams.WechatPayParamsMapper wechatPayParamsMapper = new LukaCoinCreditOrder.WechatPayParams.WechatPayParamsMapper();

      final LukaCoinCreditOrder.IpaPayParams.IpaPayParamsMapper ipaPayParamsMapper = new LukaCoinCreditOrder.IpaPayParams.IpaPayParamsMapper();

      final LukaCoinCreditOrder.UnknownPaymentParams.UnknownPaymentParamsMapper unknownPaymentParamsMapper = new LukaCoinCreditOrder.UnknownPaymentParams.UnknownPaymentParamsMapper();

      // Tries each known payment type in turn and falls back to the generic one.
      @Override
      public LukaCoinCreditOrder.PaymentParams a(l_2 reader) {
        // A null result moves on to the next candidate, and the first non-null one is returned.
        // The order only matters if more than one condition could match.
        LukaCoinCreditOrder.AliPayParams aliPayParams = reader.f(responseFields[0], new l_2.c_2<LukaCoinCreditOrder.AliPayParams>() {
              @Override
              public LukaCoinCreditOrder.AliPayParams a(l_2 reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.aliPayParamsMapper.a(reader);
              }
            });
        if (aliPayParams != null)
          return aliPayParams;
        LukaCoinCreditOrder.WechatPayParams wechatPayParams = reader.f(responseFields[1], new l_2.c_2<LukaCoinCreditOrder.WechatPayParams>() {
              @Override
              public LukaCoinCreditOrder.WechatPayParams a(l_2 reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.wechatPayParamsMapper.a(reader);
              }
            });
        if (wechatPayParams != null)
          return wechatPayParams;
        LukaCoinCreditOrder.IpaPayParams ipaPayParams = reader.f(responseFields[2], new l_2.c_2<LukaCoinCreditOrder.IpaPayParams>() {
              @Override
              public LukaCoinCreditOrder.IpaPayParams a(l_2 reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.ipaPayParamsMapper.a(reader);
              }
            });
        if (ipaPayParams != null)
          return ipaPayParams;
        // Reached when none of the three typenames matched, so a payment type the server adds
        // later still parses into an object instead of being dropped. Only its __typename is kept.
        return this.unknownPaymentParamsMapper.a(reader);
      }
    }

    k_2 marshaller();
  }

  /**
   * Variant for the "AliPayParams" typename. Besides the sandbox flag, it carries a required
   * orderInfo string.
   */
  public static class AliPayParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.a("isSandbox", "isSandbox", null, false, Collections.emptyList()), ResponseField.h("orderInfo", "orderInfo", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    final boolean isSandbox;

    @NotNull
    final String orderInfo;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public AliPayParams(@NotNull String typename, boolean isSandbox, @NotNull String orderInfo) {
      this.typename = o_2.b(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.orderInfo = o_2.b(orderInfo, "orderInfo == null");
    }

    @NotNull
    public String getOrderInfo() {
      return this.orderInfo;
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
            @Override
            public void a(m_2 writer) {
              writer.b(LukaCoinCreditOrder.AliPayParams.responseFields[0], LukaCoinCreditOrder.AliPayParams.this.typename);
              writer.f(LukaCoinCreditOrder.AliPayParams.responseFields[1], LukaCoinCreditOrder.AliPayParams.this.isSandbox);
              writer.b(LukaCoinCreditOrder.AliPayParams.responseFields[2], LukaCoinCreditOrder.AliPayParams.this.orderInfo);
            }
          };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "AsAliPayParams{__typename=" + this.typename + ", " + "isSandbox=" + this.isSandbox + ", " + "orderInfo=" + this.orderInfo + "}";
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof AliPayParams) {
        AliPayParams that = (AliPayParams)o;
        return (this.typename.equals(that.typename) && this.isSandbox == that.isSandbox && this.orderInfo.equals(that.orderInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isSandbox).hashCode();
        h *= 1000003;
        h ^= this.orderInfo.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class AliPayParamsMapper implements j_2<AliPayParams> {
      @Override
      public LukaCoinCreditOrder.AliPayParams a(l_2 reader) {
        String typename = reader.h(LukaCoinCreditOrder.AliPayParams.responseFields[0]);
        boolean isSandbox = reader.c(LukaCoinCreditOrder.AliPayParams.responseFields[1]);
        String orderInfo = reader.h(LukaCoinCreditOrder.AliPayParams.responseFields[2]);
        return new AliPayParams(typename, isSandbox, orderInfo);
      }
    }
  }

  /**
   * Variant for the "WechatPayParams" typename. All six string fields are required; prepayId is
   * aliased from the lowercase server field "prepayid".
   */
  public static class WechatPayParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.a("isSandbox", "isSandbox", null, false, Collections.emptyList()), ResponseField.h("nonceStr", "nonceStr", null, false, Collections.emptyList()), ResponseField.h("prepayId", "prepayid", null, false, Collections.emptyList()), ResponseField.h("sign", "sign", null, false, Collections.emptyList()), ResponseField.h("timeStamp", "timeStamp", null, false, Collections.emptyList()), ResponseField.h("partnerId", "partnerId", null, false, Collections.emptyList()), ResponseField.h("packageValue", "packageValue", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    final boolean isSandbox;

    @NotNull
    final String nonceStr;

    @NotNull
    final String prepayId;

    @NotNull
    final String sign;

    @NotNull
    final String timeStamp;

    @NotNull
    final String partnerId;

    @NotNull
    final String packageValue;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public WechatPayParams(@NotNull String typename, boolean isSandbox, @NotNull String nonceStr, @NotNull String prepayId, @NotNull String sign, @NotNull String timeStamp, @NotNull String partnerId, @NotNull String packageValue) {
      this.typename = o_2.b(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.nonceStr = o_2.b(nonceStr, "nonceStr == null");
      this.prepayId = o_2.b(prepayId, "prepayId == null");
      this.sign = o_2.b(sign, "sign == null");
      this.timeStamp = o_2.b(timeStamp, "timeStamp == null");
      this.partnerId = o_2.b(partnerId, "partnerId == null");
      this.packageValue = o_2.b(packageValue, "packageValue == null");
    }

    @NotNull
    public String getNonceStr() {
      return this.nonceStr;
    }

    @NotNull
    public String getPrepayId() {
      return this.prepayId;
    }

    @NotNull
    public String getSign() {
      return this.sign;
    }

    @NotNull
    public String getTimeStamp() {
      return this.timeStamp;
    }

    @NotNull
    public String getPartnerId() {
      return this.partnerId;
    }

    @NotNull
    public String getPackageValue() {
      return this.packageValue;
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
            @Override
            public void a(m_2 writer) {
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[0], LukaCoinCreditOrder.WechatPayParams.this.typename);
              writer.f(LukaCoinCreditOrder.WechatPayParams.responseFields[1], LukaCoinCreditOrder.WechatPayParams.this.isSandbox);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[2], LukaCoinCreditOrder.WechatPayParams.this.nonceStr);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[3], LukaCoinCreditOrder.WechatPayParams.this.prepayId);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[4], LukaCoinCreditOrder.WechatPayParams.this.sign);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[5], LukaCoinCreditOrder.WechatPayParams.this.timeStamp);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[6], LukaCoinCreditOrder.WechatPayParams.this.partnerId);
              writer.b(LukaCoinCreditOrder.WechatPayParams.responseFields[7], LukaCoinCreditOrder.WechatPayParams.this.packageValue);
            }
          };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "AsWechatPayParams{__typename=" + this.typename + ", " + "isSandbox=" + this.isSandbox + ", " + "nonceStr=" + this.nonceStr + ", " + "prepayId=" + this.prepayId + ", " + "sign=" + this.sign + ", " + "timeStamp=" + this.timeStamp + ", " + "partnerId=" + this.partnerId + ", " + "packageValue=" + this.packageValue + "}";
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof WechatPayParams) {
        WechatPayParams that = (WechatPayParams)o;
        return (this.typename.equals(that.typename) && this.isSandbox == that.isSandbox && this.nonceStr.equals(that.nonceStr) && this.prepayId.equals(that.prepayId) && this.sign.equals(that.sign) && this.timeStamp.equals(that.timeStamp) && this.partnerId.equals(that.partnerId) && this.packageValue.equals(that.packageValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isSandbox).hashCode();
        h *= 1000003;
        h ^= this.nonceStr.hashCode();
        h *= 1000003;
        h ^= this.prepayId.hashCode();
        h *= 1000003;
        h ^= this.sign.hashCode();
        h *= 1000003;
        h ^= this.timeStamp.hashCode();
        h *= 1000003;
        h ^= this.partnerId.hashCode();
        h *= 1000003;
        h ^= this.packageValue.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class WechatPayParamsMapper implements j_2<WechatPayParams> {
      @Override
      public LukaCoinCreditOrder.WechatPayParams a(l_2 reader) {
        String typename = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[0]);
        boolean isSandbox = reader.c(LukaCoinCreditOrder.WechatPayParams.responseFields[1]);
        String nonceStr = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[2]);
        String prepayId = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[3]);
        String sign = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[4]);
        String timeStamp = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[5]);
        String partnerId = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[6]);
        String packageValue = reader.h(LukaCoinCreditOrder.WechatPayParams.responseFields[7]);
        return new WechatPayParams(typename, isSandbox, nonceStr, prepayId, sign, timeStamp, partnerId, packageValue);
      }
    }
  }

  /**
   * Catch-all variant for payment types without their own class here. It holds only __typename, so
   * marshalling it writes back that single field, and any other data the server sent for it is not
   * kept.
   */
  public static class UnknownPaymentParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public UnknownPaymentParams(@NotNull String typename) {
      this.typename = o_2.b(typename, "__typename == null");
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
            @Override
            public void a(m_2 writer) {
              writer.b(LukaCoinCreditOrder.UnknownPaymentParams.responseFields[0], LukaCoinCreditOrder.UnknownPaymentParams.this.typename);
            }
          };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "AsPaymentParamsUnion{__typename=" + this.typename + "}";
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof UnknownPaymentParams) {
        UnknownPaymentParams that = (UnknownPaymentParams)o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Worked example for typename "A" (hashCode 65): 1 * 1000003 = 1000003, then 1000003 ^ 65
        // = 999938.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class UnknownPaymentParamsMapper implements j_2<UnknownPaymentParams> {
      @Override
      public LukaCoinCreditOrder.UnknownPaymentParams a(l_2 reader) {
        String typename = reader.h(LukaCoinCreditOrder.UnknownPaymentParams.responseFields[0]);
        return new UnknownPaymentParams(typename);
      }
    }
  }

  /**
   * All price data arrives through PriceFragment; this class adds only __typename. Only entry 0 of
   * responseFields is read or written.
   */
  public static class PriceInfo {
    static final ResponseField[] responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PriceInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
            @Override
            public void a(m_2 writer) {
              writer.b(LukaCoinCreditOrder.PriceInfo.responseFields[0], LukaCoinCreditOrder.PriceInfo.this.typename);
              // The fragment writes into the same writer as __typename, not into a nested object,
              // because its fields sit on the priceInfo object itself.
              LukaCoinCreditOrder.PriceInfo.this.fragments.marshaller().a(writer);
            }
          };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "PriceInfo{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof PriceInfo) {
        PriceInfo that = (PriceInfo)o;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class PriceInfoMapper implements j_2<PriceInfo> {
      final LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper fragmentsMapper = new LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper();

      @Override
      public LukaCoinCreditOrder.PriceInfo a(l_2 reader) {
        String typename = reader.h(LukaCoinCreditOrder.PriceInfo.responseFields[0]);
        // Reads from the same reader as __typename for the same reason: the fragment's fields are
        // on the priceInfo object, not under a child key.
        LukaCoinCreditOrder.PriceInfo.Fragments fragments = this.fragmentsMapper.a(reader);
        return new PriceInfo(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final PriceFragment priceFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull PriceFragment priceFragment) {
        this.priceFragment = o_2.b(priceFragment, "priceFrament == null");
      }

      @NotNull
      public PriceFragment getPriceFragment() {
        return this.priceFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
              @Override
              public void a(m_2 writer) {
                writer.c(LukaCoinCreditOrder.PriceInfo.Fragments.this.priceFragment.marshaller());
              }
            };
      }

      @Override
      public String toString() {
        if (this.toStringCache == null)
          this.toStringCache = "Fragments{priceFrament=" + this.priceFragment + "}";
        return this.toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.priceFragment.equals(that.priceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.priceFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
      }

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * The empty condition list means the price fragment is read whatever the __typename is.
         */
        static final ResponseField[] responseFields = {ResponseField.d("__typename", "__typename", Collections.emptyList())};

        final PriceFragment.PriceFragmentMapper priceFragmentMapper = new PriceFragment.PriceFragmentMapper();

        @Override
        @NotNull
        public LukaCoinCreditOrder.PriceInfo.Fragments a(l_2 reader) {
          PriceFragment priceFragment = reader.f(responseFields[0], new l_2.c_2<PriceFragment>() {
                @Override
                public PriceFragment a(l_2 reader) {
                  return LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper.this.priceFragmentMapper.a(reader);
                }
              });
          // The constructor passes priceFragment to o_2.b, so it is not stored without that check.
          return new Fragments(priceFragment);
        }
      }
    }
  }

  /**
   * Reads each entry of LukaCoinCreditOrder.responseFields in array order, then hands everything
   * to the constructor, which applies the null checks.
   */
  public static final class LukaCoinCreditOrderMapper implements j_2<LukaCoinCreditOrder> {
    final LukaCoinCreditOrder.PriceInfo.PriceInfoMapper priceInfoMapper = new LukaCoinCreditOrder.PriceInfo.PriceInfoMapper();

    final LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper paymentParamsMapper = new LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper();

    @Override
    public LukaCoinCreditOrder a(l_2 reader) {
      String typename = reader.h(LukaCoinCreditOrder.responseFields[0]);
      // The String cast assumes the value for CustomType.ID arrives as a String; any other type
      // fails here with ClassCastException. The ResponseField.d_2 cast likewise needs entry 1 to
      // stay a CustomType entry.
      String orderId = (String)reader.e((ResponseField.d_2)LukaCoinCreditOrder.responseFields[1]);
      LukaCoinCreditOrder.PriceInfo priceInfo = reader.b(LukaCoinCreditOrder.responseFields[2], new l_2.c_2<LukaCoinCreditOrder.PriceInfo>() {
            @Override
            public LukaCoinCreditOrder.PriceInfo a(l_2 reader) {
              return LukaCoinCreditOrder.LukaCoinCreditOrderMapper.this.priceInfoMapper.a(reader);
            }
          });
      // The value is unboxed into a primitive double, so a null from the reader here throws
      // NullPointerException. This entry carries the non-optional flag (false) in responseFields,
      // unlike extraFreeLukaCoin on the next line.
      double lukaCoinCredit = reader.g(LukaCoinCreditOrder.responseFields[3]);
      Double extraFreeLukaCoin = reader.g(LukaCoinCreditOrder.responseFields[4]);
      // Same rule as orderId: the DATETIME value is kept as a String, so the value for it must be
      // a String, and entry 5 must stay a CustomType entry for the cast.
      String orderDateTime = (String)reader.e((ResponseField.d_2)LukaCoinCreditOrder.responseFields[5]);
      String orderStatusRaw = reader.h(LukaCoinCreditOrder.responseFields[6]);
      // A missing raw value gives a null status, which the constructor then passes to o_2.b with
      // the "orderStatus == null" message. The field is non-optional in responseFields.
      RechargeStatusEnum orderStatus = (orderStatusRaw != null) ? RechargeStatusEnum.safeValueOf(orderStatusRaw) : null;
      String paymentMethodRaw = reader.h(LukaCoinCreditOrder.responseFields[7]);
      // Same as orderStatus: a missing raw value reaches the constructor as null.
      PaymentChannelEnum paymentMethod = (paymentMethodRaw != null) ? PaymentChannelEnum.safeValueOf(paymentMethodRaw) : null;
      LukaCoinCreditOrder.PaymentParams paymentParams = reader.b(LukaCoinCreditOrder.responseFields[8], new l_2.c_2<LukaCoinCreditOrder.PaymentParams>() {
            @Override
            public LukaCoinCreditOrder.PaymentParams a(l_2 reader) {
              return LukaCoinCreditOrder.LukaCoinCreditOrderMapper.this.paymentParamsMapper.a(reader);
            }
          });
      return new LukaCoinCreditOrder(typename, orderId, priceInfo, lukaCoinCredit, extraFreeLukaCoin, orderDateTime, orderStatus, paymentMethod, paymentParams);
    }
  }
}
