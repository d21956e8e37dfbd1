/*
 * Time units from DAY to YEAR as raw strings; safeValueOf("WEEK") gives WEEK, while "week" or null
 * gives $UNKNOWN because the comparison is exact.
 */
package ai.ling.api.type;

public enum TimeUnitEnum {
  DAY("DAY"),
  WEEK("WEEK"),
  MONTH("MONTH"),
  SEASON("SEASON"),
  YEAR("YEAR"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  TimeUnitEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static TimeUnitEnum safeValueOf(String rawValue) {
    for (TimeUnitEnum timeUnitEnum : values()) {
      if (timeUnitEnum.rawValue.equals(rawValue)) {
        return timeUnitEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
