/*
 * Content source types as raw strings; safeValueOf returns KAISHU or XIMALAYA on an exact match
 * and $UNKNOWN otherwise, and rawValue returns the constant's string.
 */
package ai.ling.api.type;

public enum SourceFromTypeEnum {
  KAISHU("KAISHU"),
  XIMALAYA("XIMALAYA"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SourceFromTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static SourceFromTypeEnum safeValueOf(String rawValue) {
    for (SourceFromTypeEnum sourceFromTypeEnum : values()) {
      if (sourceFromTypeEnum.rawValue.equals(rawValue)) {
        return sourceFromTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
