/*
 * VIP kinds as raw strings; safeValueOf compares the input with each constant's rawValue in
 * declaration order, returning the match or $UNKNOWN, and rawValue gives the string back.
 */
package ai.ling.api.type;

public enum VipTypeEnum {
  LISTEN_VIP("LISTEN_VIP"),
  READ_VIP("READ_VIP"),
  DEEP_READ_VIP("DEEP_READ_VIP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  VipTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static VipTypeEnum safeValueOf(String rawValue) {
    for (VipTypeEnum vipTypeEnum : values()) {
      if (vipTypeEnum.rawValue.equals(rawValue)) {
        return vipTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
