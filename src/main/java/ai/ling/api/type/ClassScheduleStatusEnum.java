/*
 * Converts the two class schedule status strings to constants and back, with $UNKNOWN for all
 * other strings.
 */
package ai.ling.api.type;

public enum ClassScheduleStatusEnum {
  AVAILABLE("AVAILABLE"),
  KAISHU_VIP_EXPIRE("KAISHU_VIP_EXPIRE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ClassScheduleStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns $UNKNOWN rather than throwing when the string is null or unlisted.
   */
  public static ClassScheduleStatusEnum safeValueOf(String rawValue) {
    for (ClassScheduleStatusEnum classScheduleStatusEnum : values()) {
      if (classScheduleStatusEnum.rawValue.equals(rawValue)) {
        return classScheduleStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
