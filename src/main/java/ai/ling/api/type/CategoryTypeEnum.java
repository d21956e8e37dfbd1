/*
 * Two category constants, BOOK and STORY, plus $UNKNOWN for raw strings that match neither.
 */
package ai.ling.api.type;

public enum CategoryTypeEnum {
  BOOK("BOOK"),

  STORY("STORY"),

  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CategoryTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A linear scan over three constants that never throws for unknown input.
   */
  public static CategoryTypeEnum safeValueOf(String rawValue) {
    for (CategoryTypeEnum categoryTypeEnum : values()) {
      if (categoryTypeEnum.rawValue.equals(rawValue)) {
        return categoryTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
