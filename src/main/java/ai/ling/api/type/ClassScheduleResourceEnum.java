/*
 * Resource types for schedule courses; ALBUM is the only named one, and ClassScheduleContentInput
 * sends it by its raw value.
 */
package ai.ling.api.type;

public enum ClassScheduleResourceEnum {
  ALBUM("ALBUM"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ClassScheduleResourceEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unrecognised input maps to $UNKNOWN.
   */
  public static ClassScheduleResourceEnum safeValueOf(String rawValue) {
    for (ClassScheduleResourceEnum classScheduleResourceEnum : values()) {
      if (classScheduleResourceEnum.rawValue.equals(rawValue)) {
        return classScheduleResourceEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
