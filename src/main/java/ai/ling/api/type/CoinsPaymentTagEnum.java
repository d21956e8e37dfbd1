/*
 * Three payment tag constants for voice content, each carrying its name as raw value, plus
 * $UNKNOWN.
 */
package ai.ling.api.type;

public enum CoinsPaymentTagEnum {
  FOLLOW_VOICE("FOLLOW_VOICE"),
  PICTURE_VOICE("PICTURE_VOICE"),
  POINT_VOICE("POINT_VOICE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CoinsPaymentTagEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * For example "POINT_VOICE" gives POINT_VOICE and "VIDEO" gives $UNKNOWN.
   */
  public static CoinsPaymentTagEnum safeValueOf(String rawValue) {
    for (CoinsPaymentTagEnum coinsPaymentTagEnum : values()) {
      if (coinsPaymentTagEnum.rawValue.equals(rawValue)) {
        return coinsPaymentTagEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
