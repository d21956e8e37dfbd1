/*
 * VIP states as raw strings; safeValueOf returns NOT_OPEN, OPENED or EXPIRED on an exact match and
 * $UNKNOWN otherwise, never null and never an exception.
 */
package ai.ling.api.type;

public enum VipStatusEnum {
  NOT_OPEN("NOT_OPEN"),
  OPENED("OPENED"),
  EXPIRED("EXPIRED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  VipStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static VipStatusEnum safeValueOf(String rawValue) {
    for (VipStatusEnum vipStatusEnum : values()) {
      if (vipStatusEnum.rawValue.equals(rawValue)) {
        return vipStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
