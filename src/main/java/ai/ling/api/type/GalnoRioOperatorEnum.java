/*
 * Operator source, APP or DEVICE, held as raw strings, with $UNKNOWN as the fallback for
 * unrecognised input.
 */
package ai.ling.api.type;

public enum GalnoRioOperatorEnum {
  APP("APP"),
  DEVICE("DEVICE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GalnoRioOperatorEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Null input returns $UNKNOWN because rawValue.equals(null) is false.
   */
  public static GalnoRioOperatorEnum safeValueOf(String rawValue) {
    for (GalnoRioOperatorEnum galnoRioOperatorEnum : values()) {
      if (galnoRioOperatorEnum.rawValue.equals(rawValue)) {
        return galnoRioOperatorEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
