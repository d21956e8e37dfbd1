/*
 * Maps raw status strings to course learning states. safeValueOf returns $UNKNOWN instead of
 * throwing when a string matches no constant.
 */
package ai.ling.api.type;

// 课程学习状态
public enum CourseLearningStatusEnum {
  NOT_LEARNING("NOT_LEARNING"),
  IN_PROGRESS("IN_PROGRESS"),
  COMPLETED("COMPLETED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CourseLearningStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Scans values() and compares case-sensitively. A null argument never matches, because
   * equals(null) is false, so it also yields $UNKNOWN.
   */
  public static CourseLearningStatusEnum safeValueOf(String rawValue) {
    for (CourseLearningStatusEnum courseLearningStatusEnum : values()) {
      if (courseLearningStatusEnum.rawValue.equals(rawValue)) {
        return courseLearningStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
