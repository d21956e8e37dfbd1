/*
 * One copywriting type, RANKING_CALCULATION_RULE, mapped to its raw string, with $UNKNOWN for
 * anything else.
 */
package ai.ling.api.type;

public enum CopywritingTypeEnum {
  RANKING_CALCULATION_RULE("RANKING_CALCULATION_RULE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CopywritingTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Lookup is by exact raw value and never throws.
   */
  public static CopywritingTypeEnum safeValueOf(String rawValue) {
    for (CopywritingTypeEnum copywritingTypeEnum : values()) {
      if (copywritingTypeEnum.rawValue.equals(rawValue)) {
        return copywritingTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
