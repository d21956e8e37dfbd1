/*
 * Two comment orderings, HOT and TIME, and a $UNKNOWN fallback, each constant bound to a raw
 * string equal to its name.
 */
package ai.ling.api.type;

public enum CommentOrderTypeEnum {
  HOT("HOT"),

  TIME("TIME"),

  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CommentOrderTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Null or unmatched strings come back as $UNKNOWN.
   */
  public static CommentOrderTypeEnum safeValueOf(String rawValue) {
    for (CommentOrderTypeEnum commentOrderTypeEnum : values()) {
      if (commentOrderTypeEnum.rawValue.equals(rawValue)) {
        return commentOrderTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
