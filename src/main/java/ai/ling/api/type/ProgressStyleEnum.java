/*
 * Progress display styles, TEXT or PROGRESS_BAR, held with their raw strings.
 */
package ai.ling.api.type;

/**
 * 进度条样式
 *
 */
public enum ProgressStyleEnum {
  TEXT("TEXT"),
  PROGRESS_BAR("PROGRESS_BAR"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ProgressStyleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A string other than these two, or null, returns $UNKNOWN.
   */
  public static ProgressStyleEnum safeValueOf(String rawValue) {
    for (ProgressStyleEnum progressStyleEnum : values()) {
      if (progressStyleEnum.rawValue.equals(rawValue)) {
        return progressStyleEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
