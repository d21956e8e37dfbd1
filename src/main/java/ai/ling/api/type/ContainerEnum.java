/*
 * Only $UNKNOWN is declared, so every lookup returns it, whatever its string.
 */
package ai.ling.api.type;

public enum ContainerEnum {
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ContainerEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The scan matches only the literal "$UNKNOWN" and falls through to the same constant otherwise.
   */
  public static ContainerEnum safeValueOf(String rawValue) {
    for (ContainerEnum containerEnum : values()) {
      if (containerEnum.rawValue.equals(rawValue)) {
        return containerEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
