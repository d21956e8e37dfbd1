/*
 * Voice modes as raw strings; safeValueOf maps "SINGING" to SINGING and any string not listed, or
 * null, to $UNKNOWN, and rawValue returns the exact string for writing it back.
 */
package ai.ling.api.type;

public enum VoiceModeEnum {
  READING("READING"),
  PREMIUM("PREMIUM"),
  DEEP_READING("DEEP_READING"),
  BILINGUAL("BILINGUAL"),
  LISTEN_AND_REPEAT("LISTEN_AND_REPEAT"),
  SINGING("SINGING"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  VoiceModeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static VoiceModeEnum safeValueOf(String rawValue) {
    for (VoiceModeEnum voiceModeEnum : values()) {
      if (voiceModeEnum.rawValue.equals(rawValue)) {
        return voiceModeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
