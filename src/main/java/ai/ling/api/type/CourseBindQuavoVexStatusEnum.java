/*
 * The course binding statuses BOUND and SKU_NOT_SUPPORTED as constants, each with its name as raw
 * value.
 */
package ai.ling.api.type;

public enum CourseBindQuavoVexStatusEnum {
  BOUND("BOUND"),
  SKU_NOT_SUPPORTED("SKU_NOT_SUPPORTED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CourseBindQuavoVexStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Input outside these two, such as null or "UNBOUND", returns $UNKNOWN, so callers can switch on
   * the result without catching exceptions.
   */
  public static CourseBindQuavoVexStatusEnum safeValueOf(String rawValue) {
    for (CourseBindQuavoVexStatusEnum courseBindQuavoVexStatusEnum : values()) {
      if (courseBindQuavoVexStatusEnum.rawValue.equals(rawValue)) {
        return courseBindQuavoVexStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
