/*
 * Weekdays MON to SUN as raw strings; safeValueOf gives the matching day or $UNKNOWN, so "Mon" and
 * "MONDAY" both give $UNKNOWN.
 */
package ai.ling.api.type;

public enum WeekEnum {
  MON("MON"),
  TUE("TUE"),
  WED("WED"),
  THU("THU"),
  FRI("FRI"),
  SAT("SAT"),
  SUN("SUN"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  WeekEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static WeekEnum safeValueOf(String rawValue) {
    for (WeekEnum weekEnum : values()) {
      if (weekEnum.rawValue.equals(rawValue)) {
        return weekEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
