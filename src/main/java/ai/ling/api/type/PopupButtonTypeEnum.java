/*
 * Popup button actions, each carrying its raw string, with $UNKNOWN as the fallback. The actions
 * are close, update, link, quit and switch to deep-reading voice.
 */
package ai.ling.api.type;

/**
 * 弹窗按钮类型
 *
 */
public enum PopupButtonTypeEnum {
  POPUP_BUTTON_CLOSE("POPUP_BUTTON_CLOSE"),
  POPUP_BUTTON_UPDATE("POPUP_BUTTON_UPDATE"),
  POPUP_BUTTON_LINK("POPUP_BUTTON_LINK"),
  POPUP_BUTTON_QUIT("POPUP_BUTTON_QUIT"),
  POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE("POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PopupButtonTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The loop compares rawValue rather than name(), so renaming a constant while keeping its string
   * leaves lookups unchanged.
   */
  public static PopupButtonTypeEnum safeValueOf(String rawValue) {
    for (PopupButtonTypeEnum popupButtonTypeEnum : values()) {
      if (popupButtonTypeEnum.rawValue.equals(rawValue)) {
        return popupButtonTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
