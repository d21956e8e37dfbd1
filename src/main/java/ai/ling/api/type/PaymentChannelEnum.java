/*
 * Payment channels IAP, WECHAT_PAY and ALI_PAY, with matching raw strings and an $UNKNOWN
 * fallback.
 */
package ai.ling.api.type;

public enum PaymentChannelEnum {
  IAP("IAP"),
  WECHAT_PAY("WECHAT_PAY"),
  ALI_PAY("ALI_PAY"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PaymentChannelEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The lookup is case-sensitive: "ALI_PAY" returns ALI_PAY, while "alipay" returns $UNKNOWN.
   */
  public static PaymentChannelEnum safeValueOf(String rawValue) {
    for (PaymentChannelEnum paymentChannelEnum : values()) {
      if (paymentChannelEnum.rawValue.equals(rawValue)) {
        return paymentChannelEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
