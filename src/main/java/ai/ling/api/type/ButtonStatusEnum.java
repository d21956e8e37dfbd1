/*
 * Turns the raw string COMPLETE into its constant; all other inputs become $UNKNOWN.
 */
package ai.ling.api.type;

public enum ButtonStatusEnum {
  COMPLETE("COMPLETE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ButtonStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * rawValue.equals(null) is false, so null input returns $UNKNOWN without an exception.
   */
  public static ButtonStatusEnum safeValueOf(String rawValue) {
    for (ButtonStatusEnum buttonStatusEnum : values()) {
      if (buttonStatusEnum.rawValue.equals(rawValue)) {
        return buttonStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
