/*
 * Course unit states with their raw strings. The $UNKNOWN constant is the fallback result of
 * safeValueOf.
 */
package ai.ling.api.type;

public enum CourseUnitStatusEnum {
  NOT_LEARNED("NOT_LEARNED"),
  LEARNED("LEARNED"),
  UNLOCKED("UNLOCKED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CourseUnitStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unlike Enum.valueOf, which throws IllegalArgumentException for an unknown name, this returns
   * $UNKNOWN.
   */
  public static CourseUnitStatusEnum safeValueOf(String rawValue) {
    for (CourseUnitStatusEnum courseUnitStatusEnum : values()) {
      if (courseUnitStatusEnum.rawValue.equals(rawValue)) {
        return courseUnitStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
