/*
 * Shelf states as raw strings; safeValueOf walks values() in order and returns the first constant
 * whose rawValue equals the input, else $UNKNOWN, and null never matches.
 */
package ai.ling.api.type;

public enum ShelfStatusEnum {
  ON_SHELF("ON_SHELF"),
  OFF_SHELF_TRUE("OFF_SHELF_TRUE"),
  OFF_SHELF_FALSE("OFF_SHELF_FALSE"),
  SKU_NON_SUPPORT("SKU_NON_SUPPORT"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ShelfStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static ShelfStatusEnum safeValueOf(String rawValue) {
    for (ShelfStatusEnum shelfStatusEnum : values()) {
      if (shelfStatusEnum.rawValue.equals(rawValue)) {
        return shelfStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
