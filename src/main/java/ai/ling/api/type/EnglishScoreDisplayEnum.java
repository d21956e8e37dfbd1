/*
 * Display grades NORMAL, GOOD and PERFECT, stored with their raw strings. safeValueOf turns a
 * string back into a constant.
 */
package ai.ling.api.type;

public enum EnglishScoreDisplayEnum {
  NORMAL("NORMAL"),
  GOOD("GOOD"),
  PERFECT("PERFECT"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  EnglishScoreDisplayEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Example: "PERFECT" returns PERFECT, while "EXCELLENT" matches nothing and returns $UNKNOWN.
   */
  public static EnglishScoreDisplayEnum safeValueOf(String rawValue) {
    for (EnglishScoreDisplayEnum englishScoreDisplayEnum : values()) {
      if (englishScoreDisplayEnum.rawValue.equals(rawValue)) {
        return englishScoreDisplayEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
