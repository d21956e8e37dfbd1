/*
 * Maps apply status strings to constants, with $UNKNOWN covering any string other than AGREE,
 * APPLY and DISAGREE.
 */
package ai.ling.api.type;

public enum ApplyStatusEnum {
  AGREE("AGREE"),
  APPLY("APPLY"),
  DISAGREE("DISAGREE"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ApplyStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Null or unlisted input returns $UNKNOWN instead of throwing.
   */
  public static ApplyStatusEnum safeValueOf(String rawValue) {
    for (ApplyStatusEnum applyStatusEnum : values()) {
      if (applyStatusEnum.rawValue.equals(rawValue)) {
        return applyStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
