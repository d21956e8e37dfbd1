/*
 * Home tab categories stored with raw strings. safeValueOf returns $UNKNOWN for anything it does
 * not list.
 */
package ai.ling.api.type;

/**
 * 首页Tab分类
 *
 */
public enum HomeTabEnum {
  APP("APP"),
  PICTURE_BOOK("PICTURE_BOOK"),
  VIP("VIP"),
  STORY("STORY"),
  FAMILY_LOOP("FAMILY_LOOP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  HomeTabEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * FAMILY_LOOP is listed here but not in HomeEnum, whose safeValueOf would return $UNKNOWN for
   * the same string.
   */
  public static HomeTabEnum safeValueOf(String rawValue) {
    for (HomeTabEnum homeTabEnum : values()) {
      if (homeTabEnum.rawValue.equals(rawValue)) {
        return homeTabEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
