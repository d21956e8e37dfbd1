/*
 * Payment labels such as limited-time discount or deep-read payment, each with its raw string and
 * resolved by safeValueOf.
 */
package ai.ling.api.type;

/**
 * 支付标签
 *
 */
public enum PaymentLabelEnum {
  LIMIT_TIME_DISCOUNT("LIMIT_TIME_DISCOUNT"),
  PREMIUM_PAYMENT("PREMIUM_PAYMENT"),
  FOLLOW_READ_PAYMENT("FOLLOW_READ_PAYMENT"),
  DEEP_READ_PAYMENT("DEEP_READ_PAYMENT"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PaymentLabelEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unmatched labels return $UNKNOWN, so a label this enum does not list still yields a usable
   * constant instead of an exception.
   */
  public static PaymentLabelEnum safeValueOf(String rawValue) {
    for (PaymentLabelEnum paymentLabelEnum : values()) {
      if (paymentLabelEnum.rawValue.equals(rawValue)) {
        return paymentLabelEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
