/*
 * Score levels BAD, NORMAL and GOOD, keyed by raw string. Any unmatched input gives $UNKNOWN.
 */
package ai.ling.api.type;

public enum EnglishScoreLevelEnum {
  BAD("BAD"),
  NORMAL("NORMAL"),
  GOOD("GOOD"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  EnglishScoreLevelEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Comparison uses String.equals, so any difference in case or surrounding whitespace produces
   * $UNKNOWN.
   */
  public static EnglishScoreLevelEnum safeValueOf(String rawValue) {
    for (EnglishScoreLevelEnum englishScoreLevelEnum : values()) {
      if (englishScoreLevelEnum.rawValue.equals(rawValue)) {
        return englishScoreLevelEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
