/*
 * Holds pricing and paid-status data for one item: two optional coin amounts, an optional label
 * and two required status values. The mapper reads raw strings for the label and statuses and
 * turns them into enums with `safeValueOf`. The marshaller turns the enums back into raw strings
 * with `rawValue()`, so both directions rely on the same `$responseFields` indices. The
 * constructor rejects null for `__typename` and for both statuses. `toString` and `hashCode` are
 * computed on first use and then cached.
 */
package app.fragment;

import ai.ling.api.type.PaymentInfoStatusEnum;
import ai.ling.api.type.PaymentLabelEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentInfoFragment {
  /**
   * The first argument is the key in the response and the second the schema field. So
   * `actualPrice`, `originPrice` and `priceLabel` are aliases of `actualCoins`, `originalCoins`
   * and `label`, and the two statuses are aliases of `listenStatus` and `readingStatus`. Only
   * `__typename` and the two statuses are marked non-optional.
   */
  static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("actualPrice", "actualCoins", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("originPrice", "originalCoins", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("priceLabel", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("listenVoicePaidStatus", "listenStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("readVoicePaiedStatus", "readingStatus", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final Double actualPrice;

  @Nullable
  final Double originPrice;

  @Nullable
  final PaymentLabelEnum priceLabel;

  @NotNull
  final PaymentInfoStatusEnum listenVoicePaidStatus;

  @NotNull
  final PaymentInfoStatusEnum readVoicePaidStatus;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PaymentInfoFragment(@NotNull String typename, @Nullable Double actualPrice,
                             @Nullable Double originPrice, @Nullable PaymentLabelEnum priceLabel,
                             @NotNull PaymentInfoStatusEnum listenVoicePaidStatus,
                             @NotNull PaymentInfoStatusEnum readVoicePaidStatus) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.actualPrice = actualPrice;
    this.originPrice = originPrice;
    this.priceLabel = priceLabel;
    this.listenVoicePaidStatus = Utils.checkNotNull(listenVoicePaidStatus, "listenVoicePaidStatus == null");
    // The message names `readVoicePaiedStatus`, matching the accessor and the response key rather
    // than this field's own name.
    this.readVoicePaidStatus = Utils.checkNotNull(readVoicePaidStatus, "readVoicePaiedStatus == null");
  }

  @Nullable
  public Double actualPrice() {
    return this.actualPrice;
  }

  @Nullable
  public Double originPrice() {
    return this.originPrice;
  }

  @Nullable
  public PaymentLabelEnum priceLabel() {
    return this.priceLabel;
  }

  @NotNull
  public PaymentInfoStatusEnum listenVoicePaidStatus() {
    return this.listenVoicePaidStatus;
  }

  /**
   * Returns the `readVoicePaidStatus` field; the accessor keeps the spelling of the response key.
   */
  @NotNull
  public PaymentInfoStatusEnum readVoicePaiedStatus() {
    return this.readVoicePaidStatus;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PaymentInfoFragment.this.typename);
        writer.writeDouble($responseFields[1], PaymentInfoFragment.this.actualPrice);
        writer.writeDouble($responseFields[2], PaymentInfoFragment.this.originPrice);
        // A null label is written as a null string because `rawValue()` needs a present enum. The
        // two statuses below need no such check, since the constructor guaranteed they are
        // non-null.
        writer.writeString($responseFields[3], PaymentInfoFragment.this.priceLabel != null ? PaymentInfoFragment.this.priceLabel.rawValue() : null);
        writer.writeString($responseFields[4], PaymentInfoFragment.this.listenVoicePaidStatus.rawValue());
        writer.writeString($responseFields[5], PaymentInfoFragment.this.readVoicePaidStatus.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "PaymentInfoFragment{"
              + "__typename=" + this.typename + ", "
              + "actualPrice=" + this.actualPrice + ", "
              + "originPrice=" + this.originPrice + ", "
              + "priceLabel=" + this.priceLabel + ", "
              + "listenVoicePaidStatus=" + this.listenVoicePaidStatus + ", "
              + "readVoicePaiedStatus=" + this.readVoicePaidStatus
              + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentInfoFragment) {
      PaymentInfoFragment that = (PaymentInfoFragment) o;
      // A nullable field matches when both sides are null. A null on only one side makes the whole
      // comparison false.
      return this.typename.equals(that.typename)
              && (this.actualPrice == null ? that.actualPrice == null : this.actualPrice.equals(that.actualPrice))
              && (this.originPrice == null ? that.originPrice == null : this.originPrice.equals(that.originPrice))
              && (this.priceLabel == null ? that.priceLabel == null : this.priceLabel.equals(that.priceLabel))
              && this.listenVoicePaidStatus.equals(that.listenVoicePaidStatus)
              && this.readVoicePaidStatus.equals(that.readVoicePaidStatus);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // `h` starts at 1, and for each of the six fields in declaration order it is multiplied by
    // 1000003 and XORed with that field's hash, using 0 for a null price or label. The boolean
    // flag, not a zero test, marks the cache as filled, because 0 can be a real result.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.actualPrice == null) ? 0 : this.actualPrice.hashCode();
      h *= 1000003;
      h ^= (this.originPrice == null) ? 0 : this.originPrice.hashCode();
      h *= 1000003;
      h ^= (this.priceLabel == null) ? 0 : this.priceLabel.hashCode();
      h *= 1000003;
      h ^= this.listenVoicePaidStatus.hashCode();
      h *= 1000003;
      h ^= this.readVoicePaidStatus.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public static final class PaymentInfoFragmentMapper implements ResponseFieldMapper<PaymentInfoFragment> {
    @Override
    public PaymentInfoFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      final Double actualPrice = reader.readDouble($responseFields[1]);
      final Double originPrice = reader.readDouble($responseFields[2]);
      final String priceLabelStr = reader.readString($responseFields[3]);
      final PaymentLabelEnum priceLabel = priceLabelStr != null ? PaymentLabelEnum.safeValueOf(priceLabelStr): null;
      final String listenVoicePaidStatusStr = reader.readString($responseFields[4]);
      // A missing status is passed on as null instead of failing here. The constructor's
      // `checkNotNull` then rejects it with a message naming the field, so the whole `map` call
      // fails rather than returning an object with a missing status.
      final PaymentInfoStatusEnum listenVoicePaidStatus = listenVoicePaidStatusStr != null ? PaymentInfoStatusEnum.safeValueOf(listenVoicePaidStatusStr): null;
      final String readVoicePaidStatusStr = reader.readString($responseFields[5]);
      final PaymentInfoStatusEnum readVoicePaidStatus = readVoicePaidStatusStr != null ? PaymentInfoStatusEnum.safeValueOf(readVoicePaidStatusStr): null;
      // The argument order must follow the constructor exactly. Both prices are `Double` and both
      // statuses share one enum type, so swapping either pair would compile without error.
      return new PaymentInfoFragment(typename, actualPrice, originPrice, priceLabel, listenVoicePaidStatus, readVoicePaidStatus);
    }
  }
}
