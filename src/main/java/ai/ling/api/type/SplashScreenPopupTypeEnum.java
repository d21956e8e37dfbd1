/*
 * Splash popup types with one known value; safeValueOf returns SPLASH_SCREEN_MULTIPLE_POPUP only
 * for that exact string and $UNKNOWN for any other, null included, so it never returns null.
 */
package ai.ling.api.type;

public enum SplashScreenPopupTypeEnum {
  SPLASH_SCREEN_MULTIPLE_POPUP("SPLASH_SCREEN_MULTIPLE_POPUP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SplashScreenPopupTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static SplashScreenPopupTypeEnum safeValueOf(String rawValue) {
    for (SplashScreenPopupTypeEnum splashScreenPopupTypeEnum : values()) {
      if (splashScreenPopupTypeEnum.rawValue.equals(rawValue)) {
        return splashScreenPopupTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
