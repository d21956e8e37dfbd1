/*
 * Resource scope with the single value ALL; safeValueOf returns ALL for exactly "ALL" and $UNKNOWN
 * for anything else, null included.
 */
package ai.ling.api.type;

public enum ResourceEnum {
  ALL("ALL"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ResourceEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static ResourceEnum safeValueOf(String rawValue) {
    for (ResourceEnum resourceEnum : values()) {
      if (resourceEnum.rawValue.equals(rawValue)) {
        return resourceEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
