/*
 * Maps the raw string NEW to its constant and any other string, null included, to $UNKNOWN.
 */
package ai.ling.api.type;

public enum BlockSubscriptEnum {
  NEW("NEW"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  BlockSubscriptEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Matching is exact and case-sensitive.
   */
  public static BlockSubscriptEnum safeValueOf(String rawValue) {
    for (BlockSubscriptEnum blockSubscriptEnum : values()) {
      if (blockSubscriptEnum.rawValue.equals(rawValue)) {
        return blockSubscriptEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
