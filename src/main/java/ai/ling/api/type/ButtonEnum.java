/*
 * Declares only $UNKNOWN, so lookup returns it whatever the input.
 */
package ai.ling.api.type;

public enum ButtonEnum {
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ButtonEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A single-candidate scan; null input also ends at $UNKNOWN.
   */
  public static ButtonEnum safeValueOf(String rawValue) {
    for (ButtonEnum buttonEnum : values()) {
      if (buttonEnum.rawValue.equals(rawValue)) {
        return buttonEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
