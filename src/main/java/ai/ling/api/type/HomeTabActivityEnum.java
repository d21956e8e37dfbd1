/*
 * Activity settings for each home tab, each with its raw string. They cover NORMAL, deep-read VIP
 * trial, renewal discount and the new-message red point.
 */
package ai.ling.api.type;

/**
 * 首页各Tab的活动配置
 *
 */
public enum HomeTabActivityEnum {
  NORMAL("NORMAL"),
  DEEP_READ_VIP_TRIAL("DEEP_READ_VIP_TRIAL"),
  DEEP_READ_VIP_RENEWAL_DISCOUNT("DEEP_READ_VIP_RENEWAL_DISCOUNT"),
  NEW_MESSAGE_RED_POINT("NEW_MESSAGE_RED_POINT"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  HomeTabActivityEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Example: "NEW_MESSAGE_RED_POINT" returns that constant, while an unlisted activity name
   * matches nothing and returns $UNKNOWN.
   */
  public static HomeTabActivityEnum safeValueOf(String rawValue) {
    for (HomeTabActivityEnum homeTabActivityEnum : values()) {
      if (homeTabActivityEnum.rawValue.equals(rawValue)) {
        return homeTabActivityEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
