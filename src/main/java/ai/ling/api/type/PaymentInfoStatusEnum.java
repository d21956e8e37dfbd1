/*
 * Payment state of an item (FREE, UNPAID or PAID), each paired with its raw string.
 */
package ai.ling.api.type;

public enum PaymentInfoStatusEnum {
  FREE("FREE"),
  UNPAID("UNPAID"),
  PAID("PAID"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PaymentInfoStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the constant whose rawValue equals the argument, else $UNKNOWN. Null input also ends
   * in $UNKNOWN.
   */
  public static PaymentInfoStatusEnum safeValueOf(String rawValue) {
    for (PaymentInfoStatusEnum paymentInfoStatusEnum : values()) {
      if (paymentInfoStatusEnum.rawValue.equals(rawValue)) {
        return paymentInfoStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
