/*
 * Maps the two finger-reading mode strings, sentence and word, to constants, and rawValue()
 * returns the exact string to send back.
 */
package ai.ling.api.type;

public enum ChineseFingerReadingModeEnum {
  CHINESE_SENTENCE_MODE("CHINESE_SENTENCE_MODE"),
  CHINESE_WORD_MODE("CHINESE_WORD_MODE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ChineseFingerReadingModeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A lowercase or misspelled mode such as "chinese_word_mode" returns $UNKNOWN.
   */
  public static ChineseFingerReadingModeEnum safeValueOf(String rawValue) {
    for (ChineseFingerReadingModeEnum chineseFingerReadingModeEnum : values()) {
      if (chineseFingerReadingModeEnum.rawValue.equals(rawValue)) {
        return chineseFingerReadingModeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
