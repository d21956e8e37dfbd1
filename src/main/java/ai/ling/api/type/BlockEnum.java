/*
 * Declares only $UNKNOWN, so safeValueOf returns it for any input.
 */
package ai.ling.api.type;

public enum BlockEnum {
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  BlockEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The loop checks a single constant and returns $UNKNOWN either way.
   */
  public static BlockEnum safeValueOf(String rawValue) {
    for (BlockEnum blockEnum : values()) {
      if (blockEnum.rawValue.equals(rawValue)) {
        return blockEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
