/*
 * How a payment is made: coins, coins plus cash, cash, or coins plus coupon, each held as a raw
 * string.
 */
package ai.ling.api.type;

public enum PaymentTypeEnum {
  COINS("COINS"),
  COINS_CASH("COINS_CASH"),
  CASH("CASH"),
  COINS_COUPON("COINS_COUPON"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PaymentTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * No match, including null, gives $UNKNOWN.
   */
  public static PaymentTypeEnum safeValueOf(String rawValue) {
    for (PaymentTypeEnum paymentTypeEnum : values()) {
      if (paymentTypeEnum.rawValue.equals(rawValue)) {
        return paymentTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
