/*
 * Course support states keyed by raw string. Lookups fall back to $UNKNOWN, so an unrecognised
 * string never raises an exception here.
 */
package ai.ling.api.type;

public enum CourseSupportStatusEnum {
  SUPPORT("SUPPORT"),
  VERSION_NOT_SUPPORTED("VERSION_NOT_SUPPORTED"),
  SKU_NOT_SUPPORTED("SKU_NOT_SUPPORTED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CourseSupportStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the first constant whose rawValue equals the input. Every raw string in this enum is
   * distinct, so declaration order does not change the result.
   */
  public static CourseSupportStatusEnum safeValueOf(String rawValue) {
    for (CourseSupportStatusEnum courseSupportStatusEnum : values()) {
      if (courseSupportStatusEnum.rawValue.equals(rawValue)) {
        return courseSupportStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
