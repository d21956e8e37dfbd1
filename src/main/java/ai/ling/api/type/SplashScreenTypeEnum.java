/*
 * Splash screen types with one known value, SPLASH_SCREEN_VIDEO; safeValueOf falls back to
 * $UNKNOWN on no match, and the rawValue of $UNKNOWN is the literal "$UNKNOWN".
 */
package ai.ling.api.type;

public enum SplashScreenTypeEnum {
  SPLASH_SCREEN_VIDEO("SPLASH_SCREEN_VIDEO"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SplashScreenTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static SplashScreenTypeEnum safeValueOf(String rawValue) {
    for (SplashScreenTypeEnum splashScreenTypeEnum : values()) {
      if (splashScreenTypeEnum.rawValue.equals(rawValue)) {
        return splashScreenTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
