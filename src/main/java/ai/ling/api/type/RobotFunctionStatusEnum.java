/*
 * Whether a robot function is available, and if not whether the SKU, version or region rules it
 * out; safeValueOf matches the raw string exactly, so "support" in lower case falls to $UNKNOWN.
 */
package ai.ling.api.type;

public enum RobotFunctionStatusEnum {
  SUPPORT("SUPPORT"),
  SKU_NOT_SUPPORTED("SKU_NOT_SUPPORTED"),
  VERSION_NOT_SUPPORTED("VERSION_NOT_SUPPORTED"),
  REGION_NOT_SUPPORTED("REGION_NOT_SUPPORTED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RobotFunctionStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static RobotFunctionStatusEnum safeValueOf(String rawValue) {
    for (RobotFunctionStatusEnum robotFunctionStatusEnum : values()) {
      if (robotFunctionStatusEnum.rawValue.equals(rawValue)) {
        return robotFunctionStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
