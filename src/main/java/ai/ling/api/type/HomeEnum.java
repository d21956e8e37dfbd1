/*
 * Home section identifiers with identical raw strings. safeValueOf converts strings back and never
 * throws.
 */
package ai.ling.api.type;

public enum HomeEnum {
  APP("APP"),
  PICTURE_BOOK("PICTURE_BOOK"),
  STORY("STORY"),
  COINS("COINS"),
  COURSE("COURSE"),
  KAISHU("KAISHU"),
  VIP("VIP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  HomeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Seven real constants plus $UNKNOWN. A string outside them, such as "FAMILY_LOOP", returns
   * $UNKNOWN.
   */
  public static HomeEnum safeValueOf(String rawValue) {
    for (HomeEnum homeEnum : values()) {
      if (homeEnum.rawValue.equals(rawValue)) {
        return homeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
