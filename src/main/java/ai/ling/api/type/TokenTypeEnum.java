/*
 * Token types with the single known value APP; safeValueOf returns APP only for "APP" and $UNKNOWN
 * for anything else.
 */
package ai.ling.api.type;

public enum TokenTypeEnum {
  APP("APP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  TokenTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static TokenTypeEnum safeValueOf(String rawValue) {
    for (TokenTypeEnum tokenTypeEnum : values()) {
      if (tokenTypeEnum.rawValue.equals(rawValue)) {
        return tokenTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
