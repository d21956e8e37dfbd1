/*
 * Recharge results SUCCESS, FAIL and OBLIGATION, kept with their raw strings. safeValueOf maps
 * strings back to constants.
 */
package ai.ling.api.type;

public enum RechargeStatusEnum {
  SUCCESS("SUCCESS"),
  FAIL("FAIL"),
  OBLIGATION("OBLIGATION"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RechargeStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unknown or null strings give $UNKNOWN instead of an exception.
   */
  public static RechargeStatusEnum safeValueOf(String rawValue) {
    for (RechargeStatusEnum rechargeStatusEnum : values()) {
      if (rechargeStatusEnum.rawValue.equals(rawValue)) {
        return rechargeStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
