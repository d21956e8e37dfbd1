/*
 * Popup kinds for app update, robot update, text message and image message, with raw strings and
 * an $UNKNOWN fallback.
 */
package ai.ling.api.type;

/**
 * 弹窗类型
 *
 */
public enum PopupTypeEnum {
  POPUP_APP_UPDATE("POPUP_APP_UPDATE"),
  POPUP_ROBOT_UPDATE("POPUP_ROBOT_UPDATE"),
  POPUP_MESSAGE("POPUP_MESSAGE"),
  POPUP_IMAGE_MESSAGE("POPUP_IMAGE_MESSAGE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PopupTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Example: "POPUP_MESSAGE" returns POPUP_MESSAGE, while "POPUP_VIDEO" is unlisted and returns
   * $UNKNOWN.
   */
  public static PopupTypeEnum safeValueOf(String rawValue) {
    for (PopupTypeEnum popupTypeEnum : values()) {
      if (popupTypeEnum.rawValue.equals(rawValue)) {
        return popupTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
