/*
 * A single badge shape constant, HALF_ROUNDED_CORNER, with $UNKNOWN taking every other raw string.
 */
package ai.ling.api.type;

public enum BadgeShapeEnum {
  HALF_ROUNDED_CORNER("HALF_ROUNDED_CORNER"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  BadgeShapeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Never throws: "ROUND" gives $UNKNOWN.
   */
  public static BadgeShapeEnum safeValueOf(String rawValue) {
    for (BadgeShapeEnum badgeShapeEnum : values()) {
      if (badgeShapeEnum.rawValue.equals(rawValue)) {
        return badgeShapeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
