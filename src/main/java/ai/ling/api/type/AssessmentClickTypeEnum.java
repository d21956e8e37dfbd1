/*
 * Converts assessment click type strings to constants and back; each constant's raw value equals
 * its name.
 */
package ai.ling.api.type;

public enum AssessmentClickTypeEnum {
  CHILDREN_CLICK("CHILDREN_CLICK"),
  PARENT_CLICK("PARENT_CLICK"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  AssessmentClickTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A scan over values(); for example "TEACHER_CLICK" or null yields $UNKNOWN.
   */
  public static AssessmentClickTypeEnum safeValueOf(String rawValue) {
    for (AssessmentClickTypeEnum assessmentClickTypeEnum : values()) {
      if (assessmentClickTypeEnum.rawValue.equals(rawValue)) {
        return assessmentClickTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
