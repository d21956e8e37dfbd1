/*
 * A status enum whose only named value is BOUND; every other raw string becomes $UNKNOWN.
 */
package ai.ling.api.type;

public enum BaiduDiskStatusEnum {
  BOUND("BOUND"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  BaiduDiskStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The loop compares rawValue, not name(), though the two match here.
   */
  public static BaiduDiskStatusEnum safeValueOf(String rawValue) {
    for (BaiduDiskStatusEnum baiduDiskStatusEnum : values()) {
      if (baiduDiskStatusEnum.rawValue.equals(rawValue)) {
        return baiduDiskStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
