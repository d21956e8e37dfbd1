/*
 * Eye modes of the robot, read with safeValueOf and written with rawValue; a mode string not
 * listed here, say "DIM", reads as $UNKNOWN instead of throwing as valueOf would.
 */
package ai.ling.api.type;

public enum RobotEyeModeEnum {
  NORMAL("NORMAL"),
  BRIGHT("BRIGHT"),
  DARKER("DARKER"),
  CLOSE("CLOSE"),
  GUARD_LAMP("GUARD_LAMP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RobotEyeModeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static RobotEyeModeEnum safeValueOf(String rawValue) {
    for (RobotEyeModeEnum robotEyeModeEnum : values()) {
      if (robotEyeModeEnum.rawValue.equals(rawValue)) {
        return robotEyeModeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
