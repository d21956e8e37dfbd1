/*
 * Models one coin credit order read from a GraphQL response with the Apollo runtime, and can write
 * it back out through that runtime's marshaller interface. LukaCoinCreditOrderMapper reads the
 * top-level fields by index from responseFields. It passes the nested price object to
 * PriceInfoMapper, which passes it on through FragmentsMapper to PriceFragmentMapper. It passes
 * the nested payment object to PaymentParamsMapper, which picks a variant class by the object's
 * __typename. Each marshaller writes its fields back by the same indexes its mapper reads. All
 * instances are immutable, and toString and hashCode are computed lazily and kept in volatile
 * cache fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PaymentChannelEnum;
import ai.ling.api.type.RechargeStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value for one order; the constructor rejects nulls in the required fields, and
 * equality covers all nine fields including __typename.
 */
public class LukaCoinCreditOrder {
  /**
   * In each entry the first string is the key used in the response and the second is the schema
   * field it comes from, so orderId is read from orderSn, priceInfo from cashInfo, lukaCoinCredit
   * from coins, extraFreeLukaCoin from presentCoins, orderDateTime from rechargeDateTime,
   * orderStatus from rechargeStatus and paymentMethod from paymentChannel. Only presentCoins,
   * rechargeDateTime and paymentParams are flagged optional. The marshaller and the mapper address
   * entries by position, so reordering the array changes what every index reads and writes.
   */
  static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("orderId", "orderSn", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forObject("priceInfo", "cashInfo", null, false, Collections.emptyList()), ResponseField.forDouble("lukaCoinCredit", "coins", null, false, Collections.emptyList()), ResponseField.forDouble("extraFreeLukaCoin", "presentCoins", null, true, Collections.emptyList()), ResponseField.forCustomType("orderDateTime", "rechargeDateTime", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forString("orderStatus", "rechargeStatus", null, false, Collections.emptyList()), ResponseField.forString("paymentMethod", "paymentChannel", null, false, Collections.emptyList()), ResponseField.forObject("paymentParams", "paymentParams", null, true, Collections.emptyList())};

  @NotNull
  final String typename;

  @NotNull
  final String orderId;

  @NotNull
  final PriceInfo priceInfo;

  /**
   * Primitive, so this value can never be absent; the mapper unboxes the read result into it.
   */
  final double lukaCoinCredit;

  /**
   * Boxed because its response entry is optional; null means the response carried no value.
   */
  @Nullable
  final Double extraFreeLukaCoin;

  /**
   * Holds the DATETIME custom value exactly as the mapper cast it, a String, with no parsing into
   * a date type.
   */
  @Nullable
  final String orderDateTime;

  @NotNull
  final RechargeStatusEnum orderStatus;

  @NotNull
  final PaymentChannelEnum paymentMethod;

  @Nullable
  final PaymentParams paymentParams;

  /**
   * Filled on the first toString call and returned unchanged afterwards, which is valid only
   * because every field is final.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  /**
   * A separate flag is needed because a computed hash can itself be 0, so hashCodeCache alone
   * cannot mark "not yet computed".
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Five arguments (typename, orderId, priceInfo, orderStatus, paymentMethod) go through
   * Utils.checkNotNull and fail with their named message; lukaCoinCredit is primitive, and the
   * other three may be null.
   */
  public LukaCoinCreditOrder(@NotNull String typename, @NotNull String orderId, @NotNull PriceInfo priceInfo, double lukaCoinCredit, @Nullable Double extraFreeLukaCoin, @Nullable String orderDateTime, @NotNull RechargeStatusEnum orderStatus, @NotNull PaymentChannelEnum paymentMethod, @Nullable PaymentParams paymentParams) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.orderId = Utils.checkNotNull(orderId, "orderId == null");
    this.priceInfo = Utils.checkNotNull(priceInfo, "priceInfo == null");
    this.lukaCoinCredit = lukaCoinCredit;
    this.extraFreeLukaCoin = extraFreeLukaCoin;
    this.orderDateTime = orderDateTime;
    this.orderStatus = Utils.checkNotNull(orderStatus, "orderStatus == null");
    this.paymentMethod = Utils.checkNotNull(paymentMethod, "paymentMethod == null");
    this.paymentParams = paymentParams;
  }

  @NotNull
  public String orderId() {
    return this.orderId;
  }

  @NotNull
  public PriceInfo priceInfo() {
    return this.priceInfo;
  }

  public double lukaCoinCredit() {
    return this.lukaCoinCredit;
  }

  @Nullable
  public Double extraFreeLukaCoin() {
    return this.extraFreeLukaCoin;
  }

  @Nullable
  public String orderDateTime() {
    return this.orderDateTime;
  }

  @NotNull
  public RechargeStatusEnum orderStatus() {
    return this.orderStatus;
  }

  @NotNull
  public PaymentChannelEnum paymentMethod() {
    return this.paymentMethod;
  }

  @Nullable
  public PaymentParams paymentParams() {
    return this.paymentParams;
  }

  /**
   * Each call returns a new anonymous marshaller bound to this instance; it writes entry i of
   * responseFields with the field that the mapper reads from entry i, and it hands nested objects
   * to their own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(LukaCoinCreditOrder.responseFields[0], LukaCoinCreditOrder.this.typename);
            // writeCustom takes a CustomTypeField, and this cast holds only while entry 1 is built
            // with forCustomType; the same applies to entry 5 two lines below.
            writer.writeCustom((ResponseField.CustomTypeField)LukaCoinCreditOrder.responseFields[1], LukaCoinCreditOrder.this.orderId);
            writer.writeObject(LukaCoinCreditOrder.responseFields[2], LukaCoinCreditOrder.this.priceInfo.marshaller());
            writer.writeDouble(LukaCoinCreditOrder.responseFields[3], LukaCoinCreditOrder.this.lukaCoinCredit);
            // Passed as the boxed Double, so an absent extra amount is written as null rather than
            // 0.
            writer.writeDouble(LukaCoinCreditOrder.responseFields[4], LukaCoinCreditOrder.this.extraFreeLukaCoin);
            writer.writeCustom((ResponseField.CustomTypeField)LukaCoinCreditOrder.responseFields[5], LukaCoinCreditOrder.this.orderDateTime);
            // Both enums are written as their rawValue strings, which is the form the mapper reads
            // back and passes to safeValueOf.
            writer.writeString(LukaCoinCreditOrder.responseFields[6], LukaCoinCreditOrder.this.orderStatus.rawValue());
            writer.writeString(LukaCoinCreditOrder.responseFields[7], LukaCoinCreditOrder.this.paymentMethod.rawValue());
            // The null check avoids dereferencing an absent paymentParams; writeObject then
            // receives a null marshaller for that entry.
            writer.writeObject(LukaCoinCreditOrder.responseFields[8], (LukaCoinCreditOrder.this.paymentParams != null) ? LukaCoinCreditOrder.this.paymentParams.marshaller() : null);
          }
        };
  }

  @Override
  public String toString() {
    // If two threads race here, each builds the same text from final fields, so whichever
    // assignment lands last still holds the right string.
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
      // Comparing doubleToLongBits makes NaN equal to NaN and 0.0 differ from -0.0, which matches
      // the Double hash used in hashCode. The three nullable fields compare equal when both sides
      // are null.
      return (this.typename.equals(that.typename) && this.orderId.equals(that.orderId) && this.priceInfo.equals(that.priceInfo) && Double.doubleToLongBits(this.lukaCoinCredit) == Double.doubleToLongBits(that.lukaCoinCredit) && ((this.extraFreeLukaCoin == null) ? (that.extraFreeLukaCoin == null) : this.extraFreeLukaCoin.equals(that.extraFreeLukaCoin)) && ((this.orderDateTime == null) ? (that.orderDateTime == null) : this.orderDateTime.equals(that.orderDateTime)) && this.orderStatus.equals(that.orderStatus) && this.paymentMethod.equals(that.paymentMethod) && ((this.paymentParams == null) ? (that.paymentParams == null) : this.paymentParams.equals(that.paymentParams)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached; the object is immutable.
    if (!this.hashCodeComputed) {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing that field's hash, and
      // int overflow simply wraps. With one field whose hash is 65, for example, 1 * 1000003 =
      // 1000003, and 1000003 ^ 65 = 999938.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.orderId.hashCode();
      h *= 1000003;
      h ^= this.priceInfo.hashCode();
      h *= 1000003;
      // Double.hashCode is derived from the same doubleToLongBits bits that equals compares, so
      // equal orders always hash alike.
      h ^= Double.valueOf(this.lukaCoinCredit).hashCode();
      h *= 1000003;
      // An absent nullable field contributes 0 to the XOR step, just as the null branches of
      // equals treat two nulls as equal.
      h ^= ((this.extraFreeLukaCoin == null) ? 0 : this.extraFreeLukaCoin.hashCode());
      h *= 1000003;
      h ^= ((this.orderDateTime == null) ? 0 : this.orderDateTime.hashCode());
      h *= 1000003;
      h ^= this.orderStatus.hashCode();
      h *= 1000003;
      h ^= this.paymentMethod.hashCode();
      h *= 1000003;
      h ^= ((this.paymentParams == null) ? 0 : this.paymentParams.hashCode());
      // The cache is written before the volatile flag, so any thread that sees hashCodeComputed as
      // true also sees the stored hash, never the default 0.
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeCache;
  }

  /**
   * Payment variant chosen by PaymentParamsMapper when __typename is "IpaParams"; it carries only
   * the sandbox flag.
   */
  public static class IpaPayParams implements PaymentParams {
    /**
     * Both entries are required, and the mapper and marshaller use index 0 for __typename and
     * index 1 for isSandbox.
     */
    static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    final boolean isSandbox;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is null-checked; isSandbox is primitive and is always set.
     */
    public IpaPayParams(@NotNull String typename, boolean isSandbox) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(LukaCoinCreditOrder.IpaPayParams.responseFields[0], LukaCoinCreditOrder.IpaPayParams.this.typename);
              writer.writeBoolean(LukaCoinCreditOrder.IpaPayParams.responseFields[1], LukaCoinCreditOrder.IpaPayParams.this.isSandbox);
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
        // Two instances are equal only when both the typename and the sandbox flag match.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // mixed hash.
        h ^= Boolean.valueOf(this.isSandbox).hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    /**
     * Reads the same two entries the marshaller writes; readBoolean's result is unboxed into a
     * primitive, so an absent isSandbox throws NullPointerException here instead of building an
     * object.
     */
    public static final class IpaPayParamsMapper implements ResponseFieldMapper<IpaPayParams> {
      @Override
      public LukaCoinCreditOrder.IpaPayParams map(ResponseReader reader) {
        String typename = reader.readString(LukaCoinCreditOrder.IpaPayParams.responseFields[0]);
        boolean isSandbox = reader.readBoolean(LukaCoinCreditOrder.IpaPayParams.responseFields[1]);
        return new IpaPayParams(typename, isSandbox);
      }
    }
  }

  /**
   * Common type for the payment object of an order; AliPayParams, WechatPayParams, IpaPayParams
   * and UnknownPaymentParams implement it, and callers tell them apart with instanceof.
   */
  public static interface PaymentParams {
    final class PaymentParamsMapper implements ResponseFieldMapper<PaymentParams> {
      /**
       * All three entries use the key __typename and differ only in their type condition; index 0
       * is paired with aliPayParamsMapper, index 1 with wechatPayParamsMapper and index 2 with
       * ipaPayParamsMapper in map below.
       */
      static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "AliPayParams" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "WechatPayParams" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "IpaParams" }) }))
          };
      /**
       * The variant mappers are created once per PaymentParamsMapper and reused for each read; the
       * shown mapper classes declare no fields, so sharing them carries no state between reads.
       */
      final LukaCoinCreditOrder.AliPayParams.AliPayParamsMapper aliPayParamsMapper = new LukaCoinCreditOrder.AliPayParams.AliPayParamsMapper();

      final LukaCoinCreditOrder.WechatPayParams.WechatPayParamsMapper wechatPayParamsMapper = new LukaCoinCreditOrder.WechatPayParams.WechatPayParamsMapper();

      final LukaCoinCreditOrder.IpaPayParams.IpaPayParamsMapper ipaPayParamsMapper = new LukaCoinCreditOrder.IpaPayParams.IpaPayParamsMapper();

      final LukaCoinCreditOrder.UnknownPaymentParams.UnknownPaymentParamsMapper unknownPaymentParamsMapper = new LukaCoinCreditOrder.UnknownPaymentParams.UnknownPaymentParamsMapper();

      // Tries each known payment type in turn and falls back to the generic one.
      @Override
      public LukaCoinCreditOrder.PaymentParams map(ResponseReader reader) {
        // A null result means the type condition did not match. For an object whose __typename is
        // "WechatPayParams", this read returns null, the second read returns a WechatPayParams,
        // and the third read is never reached.
        LukaCoinCreditOrder.AliPayParams aliPayParams = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<LukaCoinCreditOrder.AliPayParams>() {
              @Override
              public LukaCoinCreditOrder.AliPayParams read(ResponseReader reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.aliPayParamsMapper.map(reader);
              }
            });
        // The first non-null variant is returned at once, so each object yields at most one typed
        // result.
        if (aliPayParams != null)
          return aliPayParams;
        LukaCoinCreditOrder.WechatPayParams wechatPayParams = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<LukaCoinCreditOrder.WechatPayParams>() {
              @Override
              public LukaCoinCreditOrder.WechatPayParams read(ResponseReader reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.wechatPayParamsMapper.map(reader);
              }
            });
        if (wechatPayParams != null)
          return wechatPayParams;
        LukaCoinCreditOrder.IpaPayParams ipaPayParams = reader.readFragment(responseFields[2], new ResponseReader.ObjectReader<LukaCoinCreditOrder.IpaPayParams>() {
              @Override
              public LukaCoinCreditOrder.IpaPayParams read(ResponseReader reader) {
                return LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper.this.ipaPayParamsMapper.map(reader);
              }
            });
        if (ipaPayParams != null)
          return ipaPayParams;
        // Any typename outside the three conditions ends here, and the resulting
        // UnknownPaymentParams keeps only __typename, so any other fields of that object are
        // dropped.
        return this.unknownPaymentParamsMapper.map(reader);
      }
    }

    /**
     * Each variant supplies its own marshaller, so the outer marshaller can write any variant
     * without knowing which one it holds.
     */
    ResponseFieldMarshaller marshaller();
  }

  /**
   * Payment variant chosen when __typename is "AliPayParams", with a sandbox flag and one required
   * orderInfo string.
   */
  public static class AliPayParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList()), ResponseField.forString("orderInfo", "orderInfo", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    final boolean isSandbox;

    @NotNull
    final String orderInfo;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and orderInfo are null-checked; an absent orderInfo from the mapper fails here with
     * "orderInfo == null".
     */
    public AliPayParams(@NotNull String typename, boolean isSandbox, @NotNull String orderInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.orderInfo = Utils.checkNotNull(orderInfo, "orderInfo == null");
    }

    @NotNull
    public String orderInfo() {
      return this.orderInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(LukaCoinCreditOrder.AliPayParams.responseFields[0], LukaCoinCreditOrder.AliPayParams.this.typename);
              writer.writeBoolean(LukaCoinCreditOrder.AliPayParams.responseFields[1], LukaCoinCreditOrder.AliPayParams.this.isSandbox);
              writer.writeString(LukaCoinCreditOrder.AliPayParams.responseFields[2], LukaCoinCreditOrder.AliPayParams.this.orderInfo);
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
        // Equality needs all three fields to match; the strings are non-null by construction, so
        // no null branches are needed.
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

    /**
     * Reads entries 0 to 2 in the order the marshaller writes them; the isSandbox read is unboxed,
     * so a missing flag throws NullPointerException.
     */
    public static final class AliPayParamsMapper implements ResponseFieldMapper<AliPayParams> {
      @Override
      public LukaCoinCreditOrder.AliPayParams map(ResponseReader reader) {
        String typename = reader.readString(LukaCoinCreditOrder.AliPayParams.responseFields[0]);
        boolean isSandbox = reader.readBoolean(LukaCoinCreditOrder.AliPayParams.responseFields[1]);
        String orderInfo = reader.readString(LukaCoinCreditOrder.AliPayParams.responseFields[2]);
        return new AliPayParams(typename, isSandbox, orderInfo);
      }
    }
  }

  /**
   * Payment variant chosen when __typename is "WechatPayParams", with a sandbox flag and six
   * required strings; prepayId is read from the schema field prepayid, so the response key and the
   * schema name differ in case.
   */
  public static class WechatPayParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList()), ResponseField.forString("nonceStr", "nonceStr", null, false, Collections.emptyList()), ResponseField.forString("prepayId", "prepayid", null, false, Collections.emptyList()), ResponseField.forString("sign", "sign", null, false, Collections.emptyList()), ResponseField.forString("timeStamp", "timeStamp", null, false, Collections.emptyList()), ResponseField.forString("partnerId", "partnerId", null, false, Collections.emptyList()), ResponseField.forString("packageValue", "packageValue", null, false, Collections.emptyList())};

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

    /**
     * Seven of the eight arguments are null-checked, each with its own message; only the primitive
     * isSandbox is not.
     */
    public WechatPayParams(@NotNull String typename, boolean isSandbox, @NotNull String nonceStr, @NotNull String prepayId, @NotNull String sign, @NotNull String timeStamp, @NotNull String partnerId, @NotNull String packageValue) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.nonceStr = Utils.checkNotNull(nonceStr, "nonceStr == null");
      this.prepayId = Utils.checkNotNull(prepayId, "prepayId == null");
      this.sign = Utils.checkNotNull(sign, "sign == null");
      this.timeStamp = Utils.checkNotNull(timeStamp, "timeStamp == null");
      this.partnerId = Utils.checkNotNull(partnerId, "partnerId == null");
      this.packageValue = Utils.checkNotNull(packageValue, "packageValue == null");
    }

    @NotNull
    public String nonceStr() {
      return this.nonceStr;
    }

    @NotNull
    public String prepayId() {
      return this.prepayId;
    }

    @NotNull
    public String sign() {
      return this.sign;
    }

    @NotNull
    public String timeStamp() {
      return this.timeStamp;
    }

    @NotNull
    public String partnerId() {
      return this.partnerId;
    }

    @NotNull
    public String packageValue() {
      return this.packageValue;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // Writes all eight entries in index order, each paired with the field that the
              // mapper reads from the same index.
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[0], LukaCoinCreditOrder.WechatPayParams.this.typename);
              writer.writeBoolean(LukaCoinCreditOrder.WechatPayParams.responseFields[1], LukaCoinCreditOrder.WechatPayParams.this.isSandbox);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[2], LukaCoinCreditOrder.WechatPayParams.this.nonceStr);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[3], LukaCoinCreditOrder.WechatPayParams.this.prepayId);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[4], LukaCoinCreditOrder.WechatPayParams.this.sign);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[5], LukaCoinCreditOrder.WechatPayParams.this.timeStamp);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[6], LukaCoinCreditOrder.WechatPayParams.this.partnerId);
              writer.writeString(LukaCoinCreditOrder.WechatPayParams.responseFields[7], LukaCoinCreditOrder.WechatPayParams.this.packageValue);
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
        // Every field takes part, so two instances that differ only in, say, the sign string are
        // not equal.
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

    /**
     * Index i of responseFields fills the i-th constructor argument, so adding a field means
     * changing the array, this mapper, the constructor and the marshaller together.
     */
    public static final class WechatPayParamsMapper implements ResponseFieldMapper<WechatPayParams> {
      @Override
      public LukaCoinCreditOrder.WechatPayParams map(ResponseReader reader) {
        String typename = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[0]);
        boolean isSandbox = reader.readBoolean(LukaCoinCreditOrder.WechatPayParams.responseFields[1]);
        String nonceStr = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[2]);
        String prepayId = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[3]);
        String sign = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[4]);
        String timeStamp = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[5]);
        String partnerId = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[6]);
        String packageValue = reader.readString(LukaCoinCreditOrder.WechatPayParams.responseFields[7]);
        return new WechatPayParams(typename, isSandbox, nonceStr, prepayId, sign, timeStamp, partnerId, packageValue);
      }
    }
  }

  /**
   * Fallback variant for a payment object whose __typename matched none of the three known
   * conditions; only the typename is kept.
   */
  public static class UnknownPaymentParams implements PaymentParams {
    static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public UnknownPaymentParams(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // Writes only __typename, so marshalling an unknown variant reproduces the type name
              // and nothing else.
              writer.writeString(LukaCoinCreditOrder.UnknownPaymentParams.responseFields[0], LukaCoinCreditOrder.UnknownPaymentParams.this.typename);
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
        // Two unknown variants are equal whenever their type names match.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class UnknownPaymentParamsMapper implements ResponseFieldMapper<UnknownPaymentParams> {
      @Override
      public LukaCoinCreditOrder.UnknownPaymentParams map(ResponseReader reader) {
        String typename = reader.readString(LukaCoinCreditOrder.UnknownPaymentParams.responseFields[0]);
        return new UnknownPaymentParams(typename);
      }
    }
  }

  /**
   * Nested price object of an order, read from the schema field cashInfo; besides its typename it
   * holds a Fragments wrapper around one PriceFragment.
   */
  public static class PriceInfo {
    static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; an absent fragment fails here with "fragments == null".
     */
    public PriceInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragments marshaller writes into the same writer, not into a nested object, so the
     * fragment's fields appear beside __typename in one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(LukaCoinCreditOrder.PriceInfo.responseFields[0], LukaCoinCreditOrder.PriceInfo.this.typename);
              LukaCoinCreditOrder.PriceInfo.this.fragments.marshaller().marshal(writer);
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

    /**
     * Reads the typename and then passes the same reader to FragmentsMapper, so the fragment is
     * read from this object rather than from a child object.
     */
    public static final class PriceInfoMapper implements ResponseFieldMapper<PriceInfo> {
      /**
       * One FragmentsMapper per PriceInfoMapper, reused on every map call.
       */
      final LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper fragmentsMapper = new LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper();

      @Override
      public LukaCoinCreditOrder.PriceInfo map(ResponseReader reader) {
        String typename = reader.readString(LukaCoinCreditOrder.PriceInfo.responseFields[0]);
        LukaCoinCreditOrder.PriceInfo.Fragments fragments = this.fragmentsMapper.map(reader);
        return new PriceInfo(typename, fragments);
      }
    }

    /**
     * Wrapper that holds the one fragment spread into the price object.
     */
    public static class Fragments {
      @NotNull
      final PriceFragment priceFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      /**
       * Rejects a null fragment, so getPriceFragment never returns null.
       */
      public Fragments(@NotNull PriceFragment priceFragment) {
        this.priceFragment = Utils.checkNotNull(priceFragment, "priceFrament == null");
      }

      @NotNull
      public PriceFragment getPriceFragment() {
        return this.priceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                // writeFragment places the fragment's fields directly into the enclosing object
                // that PriceInfo's marshaller is writing.
                writer.writeFragment(LukaCoinCreditOrder.PriceInfo.Fragments.this.priceFragment.marshaller());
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
          // Equality and hashing of the wrapper rest entirely on the wrapped fragment.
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

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unlike the entries in PaymentParamsMapper, this fragment entry has an empty condition
         * list, so its read is not filtered by __typename.
         */
        static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final PriceFragment.PriceFragmentMapper priceFragmentMapper = new PriceFragment.PriceFragmentMapper();

        @Override
        @NotNull
        public LukaCoinCreditOrder.PriceInfo.Fragments map(ResponseReader reader) {
          PriceFragment priceFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PriceFragment>() {
                @Override
                public PriceFragment read(ResponseReader reader) {
                  return LukaCoinCreditOrder.PriceInfo.Fragments.FragmentsMapper.this.priceFragmentMapper.map(reader);
                }
              });
          // The constructor passes priceFragment to Utils.checkNotNull, so it is not stored without that check.
          return new Fragments(priceFragment);
        }
      }
    }
  }

  /**
   * Entry point for building a whole order from a response reader; the nested price and payment
   * objects go to the two mappers held below.
   */
  public static final class LukaCoinCreditOrderMapper implements ResponseFieldMapper<LukaCoinCreditOrder> {
    final LukaCoinCreditOrder.PriceInfo.PriceInfoMapper priceInfoMapper = new LukaCoinCreditOrder.PriceInfo.PriceInfoMapper();

    final LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper paymentParamsMapper = new LukaCoinCreditOrder.PaymentParams.PaymentParamsMapper();

    @Override
    public LukaCoinCreditOrder map(ResponseReader reader) {
      String typename = reader.readString(LukaCoinCreditOrder.responseFields[0]);
      // The String cast assumes the value for CustomType.ID arrives as a String; any other type
      // fails here with ClassCastException. The ResponseField.CustomTypeField cast likewise needs entry 1 to
      // stay a CustomType entry.
      String orderId = (String)reader.readCustomType((ResponseField.CustomTypeField)LukaCoinCreditOrder.responseFields[1]);
      // priceInfo is a required entry; if the reader returns null, the constructor fails with
      // "priceInfo == null".
      LukaCoinCreditOrder.PriceInfo priceInfo = reader.readObject(LukaCoinCreditOrder.responseFields[2], new ResponseReader.ObjectReader<LukaCoinCreditOrder.PriceInfo>() {
            @Override
            public LukaCoinCreditOrder.PriceInfo read(ResponseReader reader) {
              return LukaCoinCreditOrder.LukaCoinCreditOrderMapper.this.priceInfoMapper.map(reader);
            }
          });
      // readDouble's result is unboxed into a primitive here, so an absent coins value throws
      // NullPointerException before any object is built.
      double lukaCoinCredit = reader.readDouble(LukaCoinCreditOrder.responseFields[3]);
      // Kept boxed because presentCoins is optional, so null passes straight through to the
      // constructor.
      Double extraFreeLukaCoin = reader.readDouble(LukaCoinCreditOrder.responseFields[4]);
      // Like orderId, the DATETIME value is cast to String and stored unparsed; a value of any
      // other type fails the cast.
      String orderDateTime = (String)reader.readCustomType((ResponseField.CustomTypeField)LukaCoinCreditOrder.responseFields[5]);
      String orderStatusRaw = reader.readString(LukaCoinCreditOrder.responseFields[6]);
      // A missing raw value gives a null status, which the constructor then passes to Utils.checkNotNull with
      // the "orderStatus == null" message. The field is non-optional in responseFields.
      RechargeStatusEnum orderStatus = (orderStatusRaw != null) ? RechargeStatusEnum.safeValueOf(orderStatusRaw) : null;
      String paymentMethodRaw = reader.readString(LukaCoinCreditOrder.responseFields[7]);
      // Follows the same rule as orderStatus: a missing raw channel becomes null, and the
      // constructor then rejects it with "paymentMethod == null".
      PaymentChannelEnum paymentMethod = (paymentMethodRaw != null) ? PaymentChannelEnum.safeValueOf(paymentMethodRaw) : null;
      // paymentParams is optional, so a null here is stored as is; otherwise PaymentParamsMapper
      // chooses the variant class.
      LukaCoinCreditOrder.PaymentParams paymentParams = reader.readObject(LukaCoinCreditOrder.responseFields[8], new ResponseReader.ObjectReader<LukaCoinCreditOrder.PaymentParams>() {
            @Override
            public LukaCoinCreditOrder.PaymentParams read(ResponseReader reader) {
              return LukaCoinCreditOrder.LukaCoinCreditOrderMapper.this.paymentParamsMapper.map(reader);
            }
          });
      // The argument order must match the constructor's parameter order; swapping two same-typed
      // arguments, such as the two enums' neighbours orderDateTime and orderId, would compile but
      // store wrong values.
      return new LukaCoinCreditOrder(typename, orderId, priceInfo, lukaCoinCredit, extraFreeLukaCoin, orderDateTime, orderStatus, paymentMethod, paymentParams);
    }
  }
}
