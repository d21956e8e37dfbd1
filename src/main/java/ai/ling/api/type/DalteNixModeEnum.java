/*
 * Two modes, OFFICIAL_MODE and RECORD_MODE, each holding an identical raw string, plus $UNKNOWN as
 * the lookup fallback.
 */
package ai.ling.api.type;

public enum DalteNixModeEnum {
  OFFICIAL_MODE("OFFICIAL_MODE"),
  RECORD_MODE("RECORD_MODE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  DalteNixModeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Unmatched or null input returns $UNKNOWN rather than throwing.
   */
  public static DalteNixModeEnum safeValueOf(String rawValue) {
    for (DalteNixModeEnum dalteNixModeEnum : values()) {
      if (dalteNixModeEnum.rawValue.equals(rawValue)) {
        return dalteNixModeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
