/*
 * Holds one purchase order paid in cash or coins, as returned by a GraphQL API, as an immutable
 * value. The nested mapper builds it from a ResponseReader, and marshaller() writes it back out
 * through a ResponseWriter. Both directions index the shared static responseFields array, so
 * positions 0 to 12 tie each read, each write and each constructor argument to one field
 * description. The constructor rejects null for the required values, and toString and hashCode
 * compute their results once and cache them, which works because every data field is final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PaymentTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LukaCoinOrderFragment {
  /**
   * Each entry pairs the name used in the result with the server field name, and these can differ:
   * goodsExtraInfo reads goodsSubname, goodsImageUrl reads goodsIcon, orderId reads orderSn and
   * payDateTime reads payTime. The boolean argument marks the field optional; the five false
   * entries match the four checkNotNull arguments plus the primitive isFeedback. The mapper and
   * marshaller address entries by index, so reordering this array misaligns them.
   */
  static final ResponseField[] responseFields =
      { ResponseField.forString( "__typename", "__typename", null, false, Collections.emptyList() ),
          ResponseField.forString("goodsName", "goodsName", null, false, Collections.emptyList()), ResponseField.forString("goodsExtraInfo", "goodsSubname", null, true, Collections.emptyList()),
          ResponseField.forCustomType("goodsImageUrl", "goodsIcon", null, true, CustomType.URI, Collections.emptyList()),
          ResponseField.forInt("goodsCount", "goodsCount", null, true, Collections.emptyList()),
          ResponseField.forCustomType("orderId", "orderSn", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forDouble("actualCash", "actualCash", null, true, Collections.emptyList()), ResponseField.forDouble("actualCoins", "actualCoins", null, true, Collections.emptyList()),
          ResponseField.forDouble("originalCash", "originalCash", null, true, Collections.emptyList()), ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.emptyList()),
          ResponseField.forBoolean("isFeedback", "isFeedback", null, false, Collections.emptyList()),
          ResponseField.forCustomType("payDateTime", "payTime", null, true, CustomType.DATETIME, Collections.emptyList()),
          ResponseField.forString("paymentType", "paymentType", null, false, Collections.emptyList()) };

  @NotNull final String typename;

  @NotNull final String goodsName;

  @Nullable final String goodsExtraInfo;

  @Nullable final URI goodsImageUrl;

  @Nullable final Integer goodsCount;

  @NotNull final String orderId;

  @Nullable final Double actualCash;

  @Nullable final Double actualCoins;

  @Nullable final Double originalCash;

  @Nullable final Double originalCoins;

  /**
   * A primitive, so it cannot hold an absent value; if the reader yields a null Boolean, the
   * unboxing in the mapper throws a NullPointerException before the constructor runs.
   */
  final boolean isFeedback;

  /**
   * Stored as a String although its entry is a DATETIME custom scalar; the mapper casts whatever
   * the reader returns for that scalar to String.
   */
  @Nullable final String payDateTime;

  @NotNull final PaymentTypeEnum paymentType;

  /**
   * Filled lazily by toString, where null means not yet built. Because it is volatile, a string
   * built by one thread is visible to the others; concurrent first calls may each build it, but
   * they produce the same text because the fields never change.
   */
  private volatile transient String cachedToString;

  private volatile transient int cachedHashCode;

  /**
   * A separate flag is needed because 0 is a possible hash; testing cachedHashCode == 0 instead
   * would recompute the hash on every call for such an object.
   */
  private volatile transient boolean hashCodeComputed;

  public LukaCoinOrderFragment( @NotNull String typename, @NotNull String goodsName,
      @Nullable String goodsExtraInfo, @Nullable URI goodsImageUrl,
      @Nullable Integer goodsCount, @NotNull String orderId, @Nullable Double actualCash,
      @Nullable Double actualCoins, @Nullable Double originalCash,
      @Nullable Double originalCoins, boolean isFeedback, @Nullable String payDateTime,
      @NotNull PaymentTypeEnum paymentType )
  {
    // checkNotNull returns its argument, so the check and the assignment happen in one step; a
    // null argument throws with the given message before any later field is set.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.goodsName = Utils.checkNotNull(goodsName, "goodsName == null");
    // Nullable values are stored exactly as passed, with no check or conversion.
    this.goodsExtraInfo = goodsExtraInfo;
    this.goodsImageUrl = goodsImageUrl;
    this.goodsCount = goodsCount;
    this.orderId = Utils.checkNotNull(orderId, "orderId == null");
    this.actualCash = actualCash;
    this.actualCoins = actualCoins;
    this.originalCash = originalCash;
    this.originalCoins = originalCoins;
    this.isFeedback = isFeedback;
    this.payDateTime = payDateTime;
    this.paymentType = Utils.checkNotNull(paymentType, "paymentType == null");
  }

  /**
   * title
   */
  @NotNull public String goodsName() {
    return this.goodsName;
  }

  /**
   * subtitle
   */
  @Nullable public String goodsExtraInfo() {
    return this.goodsExtraInfo;
  }

  /**
   * icon pic
   */
  @Nullable public URI goodsImageUrl() {
    return this.goodsImageUrl;
  }

  /**
   * number
   */
  @Nullable public Integer goodsCount() {
    return this.goodsCount;
  }

  @NotNull public String orderId() {
    return this.orderId;
  }

  /**
   * 用户实付现金
   */
  @Nullable public Double actualCash() {
    return this.actualCash;
  }

  /**
   * 用户实付货币
   */
  @Nullable public Double actualCoins() {
    return this.actualCoins;
  }

  /**
   * 用户原价现金
   */
  @Nullable public Double originalCash() {
    return this.originalCash;
  }

  /**
   * 用户原价货币
   */
  @Nullable public Double originalCoins() {
    return this.originalCoins;
  }

  /**
   * 是否评价了
   */
  public boolean isFeedback() {
    return this.isFeedback;
  }

  /**
   * 支付日期
   */
  @Nullable public String payDateTime() {
    return this.payDateTime;
  }

  /**
   * 订单类型
   */
  @NotNull public PaymentTypeEnum paymentType() {
    return this.paymentType;
  }

  /**
   * Returns a new marshaller on each call that reads this instance's final fields; nothing is
   * written until the caller passes a ResponseWriter to marshal.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override public void marshal( ResponseWriter writer ) {
        writer.writeString( responseFields[0], typename );
        writer.writeString( responseFields[1], goodsName );
        writer.writeString( responseFields[2], goodsExtraInfo );
        // Custom scalars must go through writeCustom with the CustomTypeField cast; the cast holds
        // only because entries 3, 5 and 11 were created with forCustomType.
        writer.writeCustom( (ResponseField.CustomTypeField) responseFields[3], goodsImageUrl );
        writer.writeInt( responseFields[4], goodsCount );
        writer.writeCustom( (ResponseField.CustomTypeField) responseFields[5], orderId );
        writer.writeDouble( responseFields[6], actualCash );
        writer.writeDouble( responseFields[7], actualCoins );
        writer.writeDouble( responseFields[8], originalCash );
        writer.writeDouble( responseFields[9], originalCoins );
        writer.writeBoolean( responseFields[10], isFeedback );
        writer.writeCustom( (ResponseField.CustomTypeField) responseFields[11], payDateTime );
        // The enum is written as its rawValue string, the form the mapper converts back with
        // safeValueOf; paymentType cannot be null here because the constructor rejected null.
        writer.writeString( responseFields[12], paymentType.rawValue() );
      }
    };
  }

  @Override public String toString() {
    if ( this.cachedToString == null ) {
      this.cachedToString = "LukaCoinOrderFragment{"
          + "__typename=" + this.typename + ", "
          + "goodsName=" + this.goodsName + ", "
          + "goodsExtraInfo=" + this.goodsExtraInfo + ", "
          + "goodsImageUrl=" + this.goodsImageUrl + ", "
          + "goodsCount=" + this.goodsCount + ", "
          + "orderId=" + this.orderId + ", "
          + "actualCash=" + this.actualCash + ", "
          + "actualCoins=" + this.actualCoins + ", "
          + "originalCash=" + this.originalCash + ", "
          + "originalCoins=" + this.originalCoins + ", "
          + "isFeedback=" + this.isFeedback + ", "
          + "payDateTime=" + this.payDateTime + ", "
          + "paymentType=" + this.paymentType
          + "}";
    }
    return this.cachedToString;
  }

  /**
   * A nullable field matches when both sides are null or when equals holds. Double.equals counts
   * two NaN values as equal and 0.0 and -0.0 as different, which agrees with Double.hashCode, so
   * equal objects still get equal hashes.
   */
  @Override public boolean equals(Object o) {
    if ( o == this ) {
      return true;
    }
    if ( o instanceof LukaCoinOrderFragment) {
      LukaCoinOrderFragment that = (LukaCoinOrderFragment) o;
      return this.typename.equals( that.typename )
          && this.goodsName.equals( that.goodsName )
          && ( this.goodsExtraInfo == null ? that.goodsExtraInfo == null
          : this.goodsExtraInfo.equals( that.goodsExtraInfo ) )
          && ( this.goodsImageUrl == null ? that.goodsImageUrl == null
          : this.goodsImageUrl.equals( that.goodsImageUrl ) )
          && ( this.goodsCount == null ? that.goodsCount == null
          : this.goodsCount.equals( that.goodsCount ) )
          && this.orderId.equals( that.orderId )
          && ( this.actualCash == null ? that.actualCash == null
          : this.actualCash.equals( that.actualCash ) )
          && ( this.actualCoins == null ? that.actualCoins == null
          : this.actualCoins.equals( that.actualCoins ) )
          && ( this.originalCash == null ? that.originalCash == null
          : this.originalCash.equals( that.originalCash ) )
          && ( this.originalCoins == null ? that.originalCoins == null
          : this.originalCoins.equals( that.originalCoins ) )
          && this.isFeedback == that.isFeedback
          && ( this.payDateTime == null ? that.payDateTime == null
          : this.payDateTime.equals( that.payDateTime ) )
          && this.paymentType.equals( that.paymentType );
    }
    return false;
  }

  @Override public int hashCode() {
    if ( !this.hashCodeComputed ) {
      // For each field in order, h is multiplied by 1000003 and then XORed with that field's hash,
      // using 0 for null. For example, after the first field h is 1000003 ^ typename.hashCode().
      // Int overflow wraps silently and only mixes bits.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.goodsName.hashCode();
      h *= 1000003;
      h ^= ( this.goodsExtraInfo == null ) ? 0 : this.goodsExtraInfo.hashCode();
      h *= 1000003;
      h ^= ( this.goodsImageUrl == null ) ? 0 : this.goodsImageUrl.hashCode();
      h *= 1000003;
      h ^= ( this.goodsCount == null ) ? 0 : this.goodsCount.hashCode();
      h *= 1000003;
      h ^= this.orderId.hashCode();
      h *= 1000003;
      h ^= ( this.actualCash == null ) ? 0 : this.actualCash.hashCode();
      h *= 1000003;
      h ^= ( this.actualCoins == null ) ? 0 : this.actualCoins.hashCode();
      h *= 1000003;
      h ^= ( this.originalCash == null ) ? 0 : this.originalCash.hashCode();
      h *= 1000003;
      h ^= ( this.originalCoins == null ) ? 0 : this.originalCoins.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
      // hash.
      h ^= Boolean.valueOf( this.isFeedback ).hashCode();
      h *= 1000003;
      h ^= ( this.payDateTime == null ) ? 0 : this.payDateTime.hashCode();
      h *= 1000003;
      h ^= this.paymentType.hashCode();
      // The hash is stored before the volatile flag is set, so a thread that reads
      // hashCodeComputed as true also sees the finished cachedHashCode.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class LukaCoinOrderFragmentMapper
      implements ResponseFieldMapper<LukaCoinOrderFragment> {
    /**
     * Reads every field in responseFields order and passes the values positionally to the
     * constructor. A null in a required reference field therefore fails in the constructor's
     * checkNotNull rather than here.
     */
    @Override public LukaCoinOrderFragment map( ResponseReader reader ) {
      String typename = reader.readString( responseFields[0]);
      String goodsName = reader.readString( responseFields[1]);
      String goodsExtraInfo = reader.readString( responseFields[2]);
      // The casts on custom scalars assume the reader returns the Java type this class stores (URI
      // here, String for the ID and DATETIME entries); any other type throws a ClassCastException.
      URI goodsImageUrl = (URI) reader.readCustomType( (ResponseField.CustomTypeField) responseFields[3] );
      Integer goodsCount = reader.readInt( responseFields[4]);
      String orderId = (String) reader.readCustomType( (ResponseField.CustomTypeField) responseFields[5] );
      Double actualCash = reader.readDouble( responseFields[6]);
      Double actualCoins = reader.readDouble( responseFields[7]);
      Double originalCash = reader.readDouble( responseFields[8]);
      Double originalCoins = reader.readDouble( responseFields[9]);
      boolean isFeedback = reader.readBoolean( responseFields[10]);
      String payDateTime = (String) reader.readCustomType( (ResponseField.CustomTypeField) responseFields[11] );
      String paymentType = reader.readString( responseFields[12]);
      // A missing paymentType string is passed on as null, and the constructor rejects it with
      // "paymentType == null".
      return new LukaCoinOrderFragment( typename, goodsName, goodsExtraInfo, goodsImageUrl, goodsCount, orderId, actualCash, actualCoins, originalCash, originalCoins, isFeedback, payDateTime, paymentType != null ? PaymentTypeEnum.safeValueOf( paymentType ) : null );
    }
  }
}
