/*
 * Lists the captcha types SIGN_UP and RESET_PASSWORD, each paired with an identical raw string.
 */
package ai.ling.api.type;

public enum CaptchaTypeEnum {
  SIGN_UP("SIGN_UP"),
  RESET_PASSWORD("RESET_PASSWORD"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CaptchaTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Any other string, such as "LOGIN", yields $UNKNOWN.
   */
  public static CaptchaTypeEnum safeValueOf(String rawValue) {
    for (CaptchaTypeEnum captchaTypeEnum : values()) {
      if (captchaTypeEnum.rawValue.equals(rawValue)) {
        return captchaTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
