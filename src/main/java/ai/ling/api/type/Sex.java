/*
 * Sex values as raw strings; UpdateChildInput writes rawValue(), and safeValueOf reads back MALE,
 * FEMALE or else $UNKNOWN.
 */
package ai.ling.api.type;

public enum Sex {
  MALE("MALE"),
  FEMALE("FEMALE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  Sex(String rawValue) {
    this.rawValue = rawValue;
  }

  public static Sex safeValueOf(String rawValue) {
    for (Sex sex : values()) {
      if (sex.rawValue.equals(rawValue)) {
        return sex;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
