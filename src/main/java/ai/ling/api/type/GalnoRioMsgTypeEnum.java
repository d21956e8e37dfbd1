/*
 * Message kinds, text or audio, mapped to raw strings. safeValueOf resolves a string and falls
 * back to $UNKNOWN.
 */
package ai.ling.api.type;

public enum GalnoRioMsgTypeEnum {
  TEXT_MSG("TEXT_MSG"),
  AUDIO_MSG("AUDIO_MSG"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GalnoRioMsgTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Scans all three constants in declaration order. Passing "$UNKNOWN" also matches the $UNKNOWN
   * constant itself.
   */
  public static GalnoRioMsgTypeEnum safeValueOf(String rawValue) {
    for (GalnoRioMsgTypeEnum galnoRioMsgTypeEnum : values()) {
      if (galnoRioMsgTypeEnum.rawValue.equals(rawValue)) {
        return galnoRioMsgTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
