/*
 * Holds the image type constants LONG_IMAGE, SQUARE_IMAGE and WORD, each carrying its own name as
 * raw value.
 */
package ai.ling.api.type;

public enum AssessmentImageTypeEnum {
  LONG_IMAGE("LONG_IMAGE"),
  SQUARE_IMAGE("SQUARE_IMAGE"),
  WORD("WORD"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  AssessmentImageTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Comparison is case-sensitive, so "word" gives $UNKNOWN rather than WORD.
   */
  public static AssessmentImageTypeEnum safeValueOf(String rawValue) {
    for (AssessmentImageTypeEnum assessmentImageTypeEnum : values()) {
      if (assessmentImageTypeEnum.rawValue.equals(rawValue)) {
        return assessmentImageTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
