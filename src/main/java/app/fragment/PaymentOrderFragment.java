/*
 * Holds one payment order read from a GraphQL response and converts it to and from Apollo's reader
 * and writer form. PaymentOrderFragmentMapper reads the sixteen FIELDS in order into a new
 * PaymentOrderFragment with final fields. It hands the paymentParams object to
 * PaymentParamsMapper, which tries the AsAliPayParams, AsWechatPayParams and AsIpaParams
 * type-conditioned fragments in turn and otherwise falls back to a typename-only
 * AsPaymentParamsUnion. marshaller() writes the same fields back in the same order, delegating
 * nested params to their own marshaller. Each value class uses its FIELDS array as the schema for
 * both reading and writing, so array positions and read/write order must stay aligned; each also
 * caches its hashCode and toString lazily.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.GoodsOrderStatusEnum;
import ai.ling.api.type.PaymentChannelEnum;
import ai.ling.api.type.PaymentTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentOrderFragment {
  /**
   * Index order here is the contract for both the mapper and the marshaller, which address entries
   * by position; inserting or reordering an entry shifts every index after it. In each entry the
   * first name is the response key that is read and written, and the second is the schema field it
   * aliases, so goodsExtraInfo is filled from goodsSubname and orderId from orderSn. The boolean
   * marks whether the field may be null. Entries 3, 5 and 12 are custom-type fields and must stay
   * that way, because later code casts them to CustomTypeField.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("goodsName", "goodsName", null, false, Collections.emptyList()),
      ResponseField.forString("goodsExtraInfo", "goodsSubname", null, true, Collections.emptyList()),
      ResponseField.forCustomType("goodsImageUrl", "goodsIcon", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forInt("goodsCount", "goodsCount", null, true, Collections.emptyList()),
      ResponseField.forCustomType("orderId", "orderSn", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, false, Collections.emptyList()),
      ResponseField.forDouble("actualCash", "actualCash", null, true, Collections.emptyList()),
      ResponseField.forDouble("actualCoins", "actualCoins", null, true, Collections.emptyList()),
      ResponseField.forDouble("originalCash", "originalCash", null, true, Collections.emptyList()),
      ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isFeedback", "isFeedback", null, false, Collections.emptyList()),
      ResponseField.forCustomType("payDateTime", "payTime", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forString("paymentType", "paymentType", null, false, Collections.emptyList()),
      ResponseField.forString("paymentChannel", "paymentChannel", null, false, Collections.emptyList()),
      ResponseField.forObject("paymentParams", "paymentParams", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String goodsName;

  @Nullable
  final String goodsExtraInfo;

  @Nullable
  final URI goodsImageUrl;

  @Nullable
  final Integer goodsCount;

  @NotNull
  final String orderId;

  @NotNull
  final GoodsOrderStatusEnum orderStatus;

  @Nullable
  final Double actualCash;

  @Nullable
  final Double actualCoins;

  @Nullable
  final Double originalCash;

  @Nullable
  final Double originalCoins;

  /**
   * This is a primitive because entry 11 is declared non-optional and is read with readBoolean
   * into a boolean, so it has no null state, unlike the Double amounts around it.
   */
  final boolean isFeedback;

  @Nullable
  final String payDateTime;

  @NotNull
  final PaymentTypeEnum paymentType;

  @NotNull
  final PaymentChannelEnum paymentChannel;

  @Nullable
  final PaymentParams paymentParams;

  /**
   * These three caches are transient so they are not serialized, and volatile so a value written
   * by one thread is seen by others; since every field they derive from is final, a race only
   * computes the same value twice.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  /**
   * This separate flag is needed because zero is a legitimate hash result, so cachedHashCode == 0
   * cannot be used to mean "not yet computed".
   */
  private transient volatile boolean hashCodeComputed;

  public PaymentOrderFragment(@NotNull String typename, @NotNull String goodsName,
                              @Nullable String goodsExtraInfo, @Nullable URI goodsImageUrl,
                              @Nullable Integer goodsCount, @NotNull String orderId, @NotNull GoodsOrderStatusEnum orderStatus,
                              @Nullable Double actualCash, @Nullable Double actualCoins, @Nullable Double originalCash,
                              @Nullable Double originalCoins, boolean isFeedback, @Nullable String payDateTime,
                              @NotNull PaymentTypeEnum paymentType, @NotNull PaymentChannelEnum paymentChannel,
                              @Nullable PaymentParams paymentParams) {
    // Utils.checkNotNull returns its argument when it is non-null, which is why it can be assigned
    // directly; the message names the offending field.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.goodsName = Utils.checkNotNull(goodsName, "goodsName == null");
    this.goodsExtraInfo = goodsExtraInfo;
    this.goodsImageUrl = goodsImageUrl;
    this.goodsCount = goodsCount;
    this.orderId = Utils.checkNotNull(orderId, "orderId == null");
    this.orderStatus = Utils.checkNotNull(orderStatus, "orderStatus == null");
    this.actualCash = actualCash;
    this.actualCoins = actualCoins;
    this.originalCash = originalCash;
    this.originalCoins = originalCoins;
    this.isFeedback = isFeedback;
    this.payDateTime = payDateTime;
    this.paymentType = Utils.checkNotNull(paymentType, "paymentType == null");
    this.paymentChannel = Utils.checkNotNull(paymentChannel, "paymentChannel == null");
    this.paymentParams = paymentParams;
  }

  /**
   * 商品名称
   */
  @NotNull
  public String goodsName() {
    return this.goodsName;
  }

  /**
   * Each call returns a fresh marshaller bound to this instance; it writes all sixteen fields in
   * FIELDS order, and null values are passed through for the writer to handle.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], PaymentOrderFragment.this.typename);
        writer.writeString(FIELDS[1], PaymentOrderFragment.this.goodsName);
        writer.writeString(FIELDS[2], PaymentOrderFragment.this.goodsExtraInfo);
        // The cast relies on FIELDS[3] having been built with forCustomType; if that entry were
        // changed to a plain field, this line would throw ClassCastException. The same applies to
        // indices 5 and 12 below.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], PaymentOrderFragment.this.goodsImageUrl);
        writer.writeInt(FIELDS[4], PaymentOrderFragment.this.goodsCount);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], PaymentOrderFragment.this.orderId);
        // Enums are written as their rawValue() string because their FIELDS entries are declared
        // as strings; the mapper turns the string back into an enum with safeValueOf.
        writer.writeString(FIELDS[6], PaymentOrderFragment.this.orderStatus.rawValue());
        writer.writeDouble(FIELDS[7], PaymentOrderFragment.this.actualCash);
        writer.writeDouble(FIELDS[8], PaymentOrderFragment.this.actualCoins);
        writer.writeDouble(FIELDS[9], PaymentOrderFragment.this.originalCash);
        writer.writeDouble(FIELDS[10], PaymentOrderFragment.this.originalCoins);
        writer.writeBoolean(FIELDS[11], PaymentOrderFragment.this.isFeedback);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[12], PaymentOrderFragment.this.payDateTime);
        writer.writeString(FIELDS[13], PaymentOrderFragment.this.paymentType.rawValue());
        writer.writeString(FIELDS[14], PaymentOrderFragment.this.paymentChannel.rawValue());
        // The nested object is written through its own marshaller so that each PaymentParams
        // variant emits only its own FIELDS; a null paymentParams writes a null object.
        writer.writeObject(FIELDS[15], PaymentOrderFragment.this.paymentParams != null ? PaymentOrderFragment.this.paymentParams.marshaller() : null);
      }
    };
  }

  /**
   * 订单号
   */
  @NotNull
  public String orderId() {
    return this.orderId;
  }

  /**
   * 订单状态
   */
  @NotNull
  public GoodsOrderStatusEnum orderStatus() {
    return this.orderStatus;
  }

  /**
   * 支付渠道
   */
  @NotNull
  public PaymentChannelEnum paymentChannel() {
    return this.paymentChannel;
  }

  @Nullable
  public PaymentParams paymentParams() {
    return this.paymentParams;
  }

  /**
   * Fields are folded in declaration order: h is multiplied by 1000003 and then XORed with the
   * field's hash, with 0 used for a null nullable field. Any field added to equals must be added
   * here too, or equal objects could hash differently.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= goodsName.hashCode();
      h *= 1000003;
      h ^= (goodsExtraInfo == null) ? 0 : goodsExtraInfo.hashCode();
      h *= 1000003;
      h ^= (goodsImageUrl == null) ? 0 : goodsImageUrl.hashCode();
      h *= 1000003;
      h ^= (goodsCount == null) ? 0 : goodsCount.hashCode();
      h *= 1000003;
      h ^= orderId.hashCode();
      h *= 1000003;
      h ^= orderStatus.hashCode();
      h *= 1000003;
      h ^= (actualCash == null) ? 0 : actualCash.hashCode();
      h *= 1000003;
      h ^= (actualCoins == null) ? 0 : actualCoins.hashCode();
      h *= 1000003;
      h ^= (originalCash == null) ? 0 : originalCash.hashCode();
      h *= 1000003;
      h ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
      h *= 1000003;
      // Boolean.valueOf(x).hashCode() is 1231 for true and 1237 for false, so isFeedback changes
      // the hash even though it is a primitive.
      h ^= Boolean.valueOf(isFeedback).hashCode();
      h *= 1000003;
      h ^= (payDateTime == null) ? 0 : payDateTime.hashCode();
      h *= 1000003;
      h ^= paymentType.hashCode();
      h *= 1000003;
      h ^= paymentChannel.hashCode();
      h *= 1000003;
      h ^= (paymentParams == null) ? 0 : paymentParams.hashCode();
      // The hash is stored before the flag is set; because both are volatile, a thread that sees
      // hashCodeComputed true also sees the finished value rather than the default 0.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * The string is built once and reused because every field is final. Null fields print as "null"
   * through string concatenation, and paymentParams appears through its own toString.
   */
  @Override
  public String toString() {
    if (cachedString == null) {
      cachedString = "PaymentOrderFragment{"
          + "__typename=" + typename + ", "
          + "goodsName=" + goodsName + ", "
          + "goodsExtraInfo=" + goodsExtraInfo + ", "
          + "goodsImageUrl=" + goodsImageUrl + ", "
          + "goodsCount=" + goodsCount + ", "
          + "orderId=" + orderId + ", "
          + "orderStatus=" + orderStatus + ", "
          + "actualCash=" + actualCash + ", "
          + "actualCoins=" + actualCoins + ", "
          + "originalCash=" + originalCash + ", "
          + "originalCoins=" + originalCoins + ", "
          + "isFeedback=" + isFeedback + ", "
          + "payDateTime=" + payDateTime + ", "
          + "paymentType=" + paymentType + ", "
          + "paymentChannel=" + paymentChannel + ", "
          + "paymentParams=" + paymentParams
          + "}";
    }
    return cachedString;
  }

  /**
   * This compares all sixteen fields. Nullable fields count as equal when both are null, and
   * Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. Only another
   * PaymentOrderFragment can match, since instanceof rejects null and other types.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentOrderFragment) {
      PaymentOrderFragment that = (PaymentOrderFragment) o;
      return this.typename.equals(that.typename)
          && this.goodsName.equals(that.goodsName)
          && ((this.goodsExtraInfo == null) ? (that.goodsExtraInfo == null) : this.goodsExtraInfo.equals(that.goodsExtraInfo))
          && ((this.goodsImageUrl == null) ? (that.goodsImageUrl == null) : this.goodsImageUrl.equals(that.goodsImageUrl))
          && ((this.goodsCount == null) ? (that.goodsCount == null) : this.goodsCount.equals(that.goodsCount))
          && this.orderId.equals(that.orderId)
          && this.orderStatus.equals(that.orderStatus)
          && ((this.actualCash == null) ? (that.actualCash == null) : this.actualCash.equals(that.actualCash))
          && ((this.actualCoins == null) ? (that.actualCoins == null) : this.actualCoins.equals(that.actualCoins))
          && ((this.originalCash == null) ? (that.originalCash == null) : this.originalCash.equals(that.originalCash))
          && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins))
          && this.isFeedback == that.isFeedback
          && ((this.payDateTime == null) ? (that.payDateTime == null) : this.payDateTime.equals(that.payDateTime))
          && this.paymentType.equals(that.paymentType)
          && this.paymentChannel.equals(that.paymentChannel)
          && ((this.paymentParams == null) ? (that.paymentParams == null) : this.paymentParams.equals(that.paymentParams));
    }
    return false;
  }

  /**
   * Every variant supplies a marshaller so the outer marshaller can write paymentParams without
   * knowing which concrete type it holds.
   */
  public interface PaymentParams {
    ResponseFieldMarshaller marshaller();

    /**
     * This mapper chooses the concrete PaymentParams type from the response's __typename by
     * testing one type-conditioned fragment after another.
     */
    public final class PaymentParamsMapper implements ResponseFieldMapper<PaymentParams> {
      /**
       * All three entries use the key __typename and differ only in their type condition.
       * readFragment returns null unless the object's typename is one of the listed names, which
       * is how map tells the variants apart.
       */
      static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"AliPayParams"})})),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"WechatPayParams"})})),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"IpaParams"})}))
      };

      /**
       * The mappers hold no state, so a single instance of each is created per PaymentParamsMapper
       * and reused for every object it reads.
       */
      final AsAliPayParams.AsAliPayParamsMapper aliPayMapper = new AsAliPayParams.AsAliPayParamsMapper();

      final AsWechatPayParams.AsWechatPayParamsMapper wechatPayMapper = new AsWechatPayParams.AsWechatPayParamsMapper();

      final AsIpaParams.AsIpaParamsMapper ipaMapper = new AsIpaParams.AsIpaParamsMapper();

      final AsPaymentParamsUnion.AsPaymentParamsUnionMapper unionMapper = new AsPaymentParamsUnion.AsPaymentParamsUnionMapper();

      /**
       * The checks run in a fixed order (AsAliPayParams, AsWechatPayParams, AsIpaParams), and the
       * first fragment whose condition matches wins. For example, a typename of "IpaParams" gives
       * null on the first two reads and an AsIpaParams on the third. Any other typename reaches
       * the union fallback.
       */
      @Override
      public PaymentParams map(ResponseReader reader) {
        AsAliPayParams asAliPayParams = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsAliPayParams>() {
          @Override
          public AsAliPayParams read(ResponseReader reader) {
            return aliPayMapper.map(reader);
          }
        });
        // Returning early here stops the later fragments from being read for an object that has
        // already matched.
        if (asAliPayParams != null) {
          return asAliPayParams;
        }
        AsWechatPayParams asWechatPayParams = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsWechatPayParams>() {
          @Override
          public AsWechatPayParams read(ResponseReader reader) {
            return wechatPayMapper.map(reader);
          }
        });
        if (asWechatPayParams != null) {
          return asWechatPayParams;
        }
        AsIpaParams asIpaParams = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<AsIpaParams>() {
          @Override
          public AsIpaParams read(ResponseReader reader) {
            return ipaMapper.map(reader);
          }
        });
        if (asIpaParams != null) {
          return asIpaParams;
        }
        // The fallback reads only __typename, so an unrecognised variant is kept with its type
        // name but none of its other fields.
        return unionMapper.map(reader);
      }
    }
  }

  /**
   * This is the variant chosen when __typename is "AliPayParams"; it carries a sandbox flag and
   * the orderInfo string, both required by its FIELDS.
   */
  public static class AsAliPayParams implements PaymentParams {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList()),
        ResponseField.forString("orderInfo", "orderInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final boolean isSandbox;

    @NotNull
    final String orderInfo;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both typename and orderInfo must be non-null, so a response that omits either one throws
     * here from AsAliPayParamsMapper.
     */
    public AsAliPayParams(@NotNull String typename, boolean isSandbox, @NotNull String orderInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.orderInfo = Utils.checkNotNull(orderInfo, "orderInfo == null");
    }

    /**
     * Writes all three values in FIELDS order, mirroring the read order in AsAliPayParamsMapper.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsAliPayParams.this.typename);
          writer.writeBoolean(FIELDS[1], AsAliPayParams.this.isSandbox);
          writer.writeString(FIELDS[2], AsAliPayParams.this.orderInfo);
        }
      };
    }

    @NotNull
    public String orderInfo() {
      return this.orderInfo;
    }

    /**
     * This uses the same multiply-then-XOR fold as the outer class over typename, isSandbox and
     * orderInfo, cached the same way.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSandbox).hashCode();
        h *= 1000003;
        h ^= orderInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsAliPayParams{"
          + "__typename=" + typename + ", "
          + "isSandbox=" + isSandbox + ", "
          + "orderInfo=" + orderInfo
          + "}";
      }
      return cachedString;
    }

    /**
     * Two instances are equal only when typename, isSandbox and orderInfo all match; all three are
     * non-null, so no null branches are needed.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAliPayParams) {
        AsAliPayParams that = (AsAliPayParams) o;
        return this.typename.equals(that.typename)
         && this.isSandbox == that.isSandbox
         && this.orderInfo.equals(that.orderInfo);
      }
      return false;
    }

    /**
     * Reads the fields in FIELDS order and builds the value. A missing required string reaches the
     * constructor as null and is rejected there.
     */
    public static final class AsAliPayParamsMapper implements ResponseFieldMapper<AsAliPayParams> {
      @Override
      public AsAliPayParams map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        boolean isSandbox = reader.readBoolean(FIELDS[1]);
        String orderInfo = reader.readString(FIELDS[2]);
        return new AsAliPayParams(typename, isSandbox, orderInfo);
      }
    }
  }

  /**
   * This is the variant chosen when __typename is "WechatPayParams"; all eight FIELDS entries are
   * required. The prepayId entry is read from the response key prepayId but aliases the schema
   * field prepayid.
   */
  public static class AsWechatPayParams implements PaymentParams {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList()),
        ResponseField.forString("nonceStr", "nonceStr", null, false, Collections.emptyList()),
        ResponseField.forString("prepayId", "prepayid", null, false, Collections.emptyList()),
        ResponseField.forString("sign", "sign", null, false, Collections.emptyList()),
        ResponseField.forString("timeStamp", "timeStamp", null, false, Collections.emptyList()),
        ResponseField.forString("partnerId", "partnerId", null, false, Collections.emptyList()),
        ResponseField.forString("packageValue", "packageValue", null, false, Collections.emptyList())
    };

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

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Every String argument is null-checked, so a response missing any of the seven strings fails
     * construction; isSandbox is primitive and cannot be null.
     */
    public AsWechatPayParams(@NotNull String typename, boolean isSandbox, @NotNull String nonceStr, @NotNull String prepayId,
        @NotNull String sign, @NotNull String timeStamp, @NotNull String partnerId, @NotNull String packageValue) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
      this.nonceStr = Utils.checkNotNull(nonceStr, "nonceStr == null");
      this.prepayId = Utils.checkNotNull(prepayId, "prepayId == null");
      this.sign = Utils.checkNotNull(sign, "sign == null");
      this.timeStamp = Utils.checkNotNull(timeStamp, "timeStamp == null");
      this.partnerId = Utils.checkNotNull(partnerId, "partnerId == null");
      this.packageValue = Utils.checkNotNull(packageValue, "packageValue == null");
    }

    /**
     * Writes the eight values in FIELDS order; the index used on each line must match the position
     * of that field's entry in FIELDS.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsWechatPayParams.this.typename);
          writer.writeBoolean(FIELDS[1], AsWechatPayParams.this.isSandbox);
          writer.writeString(FIELDS[2], AsWechatPayParams.this.nonceStr);
          writer.writeString(FIELDS[3], AsWechatPayParams.this.prepayId);
          writer.writeString(FIELDS[4], AsWechatPayParams.this.sign);
          writer.writeString(FIELDS[5], AsWechatPayParams.this.timeStamp);
          writer.writeString(FIELDS[6], AsWechatPayParams.this.partnerId);
          writer.writeString(FIELDS[7], AsWechatPayParams.this.packageValue);
        }
      };
    }

    @NotNull
    public String nonceStr() {
      return this.nonceStr;
    }

    @NotNull
    public String packageValue() {
      return this.packageValue;
    }

    @NotNull
    public String partnerId() {
      return this.partnerId;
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

    /**
     * This folds all eight fields in declaration order with no null handling, because the
     * constructor has already guaranteed that each one is non-null.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSandbox).hashCode();
        h *= 1000003;
        h ^= nonceStr.hashCode();
        h *= 1000003;
        h ^= prepayId.hashCode();
        h *= 1000003;
        h ^= sign.hashCode();
        h *= 1000003;
        h ^= timeStamp.hashCode();
        h *= 1000003;
        h ^= partnerId.hashCode();
        h *= 1000003;
        h ^= packageValue.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * The cached string lists every field in declaration order.
     */
    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsWechatPayParams{"
          + "__typename=" + typename + ", "
          + "isSandbox=" + isSandbox + ", "
          + "nonceStr=" + nonceStr + ", "
          + "prepayId=" + prepayId + ", "
          + "sign=" + sign + ", "
          + "timeStamp=" + timeStamp + ", "
          + "partnerId=" + partnerId + ", "
          + "packageValue=" + packageValue
          + "}";
      }
      return cachedString;
    }

    /**
     * Equality requires all eight fields to match exactly, including the typename string.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsWechatPayParams) {
        AsWechatPayParams that = (AsWechatPayParams) o;
        return this.typename.equals(that.typename)
         && this.isSandbox == that.isSandbox
         && this.nonceStr.equals(that.nonceStr)
         && this.prepayId.equals(that.prepayId)
         && this.sign.equals(that.sign)
         && this.timeStamp.equals(that.timeStamp)
         && this.partnerId.equals(that.partnerId)
         && this.packageValue.equals(that.packageValue);
      }
      return false;
    }

    /**
     * The read order follows FIELDS indices 0 to 7. Index 3 reads the prepayId key, so the alias
     * in FIELDS must match whatever key the response uses.
     */
    public static final class AsWechatPayParamsMapper implements ResponseFieldMapper<AsWechatPayParams> {
      @Override
      public AsWechatPayParams map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        boolean isSandbox = reader.readBoolean(FIELDS[1]);
        String nonceStr = reader.readString(FIELDS[2]);
        String prepayId = reader.readString(FIELDS[3]);
        String sign = reader.readString(FIELDS[4]);
        String timeStamp = reader.readString(FIELDS[5]);
        String partnerId = reader.readString(FIELDS[6]);
        String packageValue = reader.readString(FIELDS[7]);
        return new AsWechatPayParams(typename, isSandbox, nonceStr, prepayId, sign, timeStamp, partnerId, packageValue);
      }
    }
  }

  /**
   * This is the variant chosen when __typename is "IpaParams"; it carries only the typename and
   * the sandbox flag.
   */
  public static class AsIpaParams implements PaymentParams {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("isSandbox", "isSandbox", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final boolean isSandbox;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename can fail the null check; isSandbox is primitive.
     */
    public AsIpaParams(@NotNull String typename, boolean isSandbox) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSandbox = isSandbox;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsIpaParams.this.typename);
          writer.writeBoolean(FIELDS[1], AsIpaParams.this.isSandbox);
        }
      };
    }

    /**
     * Two fold steps are used. For isSandbox true, the result is ((1 * 1000003) ^
     * typename.hashCode()) * 1000003 ^ 1231, with the multiplication wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSandbox).hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsIpaParams{"
          + "__typename=" + typename + ", "
          + "isSandbox=" + isSandbox
          + "}";
      }
      return cachedString;
    }

    /**
     * This compares only the two fields, so any two AsIpaParams with the same typename and flag
     * are interchangeable.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsIpaParams) {
        AsIpaParams that = (AsIpaParams) o;
        return this.typename.equals(that.typename)
         && this.isSandbox == that.isSandbox;
      }
      return false;
    }

    /**
     * Reads FIELDS[0] and FIELDS[1] in order. Because isSandbox is read with readBoolean into a
     * primitive, the field must be present in the response.
     */
    public static final class AsIpaParamsMapper implements ResponseFieldMapper<AsIpaParams> {
      @Override
      public AsIpaParams map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        boolean isSandbox = reader.readBoolean(FIELDS[1]);
        return new AsIpaParams(typename, isSandbox);
      }
    }
  }

  /**
   * This is the fallback PaymentParams for any __typename that none of the three fragment
   * conditions matched; it keeps only the type name.
   */
  public static class AsPaymentParamsUnion implements PaymentParams {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * A null typename is rejected here, so even the fallback requires the response to carry
     * __typename.
     */
    public AsPaymentParamsUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsPaymentParamsUnion.this.typename);
        }
      };
    }

    /**
     * With a single field, the result is (1 * 1000003) ^ typename.hashCode().
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsPaymentParamsUnion{"
          + "__typename=" + typename
          + "}";
      }
      return cachedString;
    }

    /**
     * Equality rests on the typename alone, so two unrecognised variants with the same type name
     * compare equal whatever other data the response carried.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsPaymentParamsUnion) {
        AsPaymentParamsUnion that = (AsPaymentParamsUnion) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    /**
     * Reads only FIELDS[0] from the same reader that the fragment attempts used.
     */
    public static final class AsPaymentParamsUnionMapper implements ResponseFieldMapper<AsPaymentParamsUnion> {
      @Override
      public AsPaymentParamsUnion map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        return new AsPaymentParamsUnion(typename);
      }
    }
  }

  /**
   * This is the entry point for reading a whole PaymentOrderFragment from a ResponseReader; it
   * owns one PaymentParamsMapper for the nested object.
   */
  public static final class PaymentOrderFragmentMapper implements ResponseFieldMapper<PaymentOrderFragment> {
    final PaymentParams.PaymentParamsMapper paymentParamsMapper = new PaymentParams.PaymentParamsMapper();

    /**
     * Reads all sixteen fields in FIELDS order into locals, converts enum strings and the nested
     * object, and then passes everything to the constructor, which enforces the not-null rules.
     */
    @Override
    public PaymentOrderFragment map(ResponseReader reader) {
      String typename = reader.readString(FIELDS[0]);
      String goodsName = reader.readString(FIELDS[1]);
      String goodsExtraInfo = reader.readString(FIELDS[2]);
      // readCustomType returns Object, and the casts assume that the custom type adapters return
      // URI for goodsImageUrl and String for orderId and payDateTime.
      URI goodsImageUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      Integer goodsCount = reader.readInt(FIELDS[4]);
      String orderId = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
      String orderStatus = reader.readString(FIELDS[6]);
      Double actualCash = reader.readDouble(FIELDS[7]);
      Double actualCoins = reader.readDouble(FIELDS[8]);
      Double originalCash = reader.readDouble(FIELDS[9]);
      Double originalCoins = reader.readDouble(FIELDS[10]);
      boolean isFeedback = reader.readBoolean(FIELDS[11]);
      String payDateTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[12]);
      String paymentType = reader.readString(FIELDS[13]);
      String paymentChannel = reader.readString(FIELDS[14]);
      // When the paymentParams value is null the object reader is not used and paymentParams stays
      // null, which the constructor accepts because the field is optional.
      PaymentParams paymentParams = reader.readObject(FIELDS[15], new ResponseReader.ObjectReader<PaymentParams>() {
        @Override
        public PaymentParams read(ResponseReader reader) {
          return paymentParamsMapper.map(reader);
        }
      });
      // Each enum string is converted with safeValueOf only when present. A missing orderStatus,
      // paymentType or paymentChannel becomes null, and the constructor's checkNotNull then throws
      // for that field.
      return new PaymentOrderFragment(typename, goodsName, goodsExtraInfo, goodsImageUrl, goodsCount,
          orderId, orderStatus != null ? GoodsOrderStatusEnum.safeValueOf(orderStatus) : null, actualCash, actualCoins,
          originalCash, originalCoins, isFeedback, payDateTime, paymentType != null ? PaymentTypeEnum.safeValueOf(paymentType) : null,
          paymentChannel != null ? PaymentChannelEnum.safeValueOf(paymentChannel) : null, paymentParams);
    }
  }
}
