/*
 * Word finger-reading modes as raw strings; safeValueOf compares whole strings, so
 * "ENGLISH_SENTENCE_MODE" gives that constant and not ENGLISH_MODE or
 * ENGLISH_SENTENCE_CHINESE_MODE, and an unlisted mode gives $UNKNOWN.
 */
package ai.ling.api.type;

public enum WordFingerReadingModeEnum {
  ENGLISH_MODE("ENGLISH_MODE"),
  ENGLISH_CHINESE_MODE("ENGLISH_CHINESE_MODE"),
  ENGLISH_FOLLOW_MODE("ENGLISH_FOLLOW_MODE"),
  ENGLISH_SENTENCE_MODE("ENGLISH_SENTENCE_MODE"),
  ENGLISH_SENTENCE_CHINESE_MODE("ENGLISH_SENTENCE_CHINESE_MODE"),
  ENGLISH_SENTENCE_FOLLOW_MODE("ENGLISH_SENTENCE_FOLLOW_MODE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  WordFingerReadingModeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Linear scan over the six modes and $UNKNOWN; a null input never matches.
   */
  public static WordFingerReadingModeEnum safeValueOf(String rawValue) {
    for (WordFingerReadingModeEnum wordFingerReadingModeEnum : values()) {
      if (wordFingerReadingModeEnum.rawValue.equals(rawValue)) {
        return wordFingerReadingModeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
