/*
 * Course sign-in states, each paired with its exact string. rawValue() returns that string and
 * safeValueOf reverses the mapping.
 */
package ai.ling.api.type;

public enum CourseSignInStatusEnum {
  NOT_STARTED("NOT_STARTED"),
  IN_PROGRESS("IN_PROGRESS"),
  COMPLETED("COMPLETED"),
  FAILED("FAILED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CourseSignInStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Example: "FAILED" returns FAILED, while "failed" or an unlisted value returns $UNKNOWN, since
   * String.equals is case-sensitive.
   */
  public static CourseSignInStatusEnum safeValueOf(String rawValue) {
    for (CourseSignInStatusEnum courseSignInStatusEnum : values()) {
      if (courseSignInStatusEnum.rawValue.equals(rawValue)) {
        return courseSignInStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
