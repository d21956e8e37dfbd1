/*
 * Three audio source constants plus $UNKNOWN, each tied to an identical raw string.
 */
package ai.ling.api.type;

public enum AudioTypeEnum {
  BAIDU_DISK("BAIDU_DISK"),
  CLOUD_STORAGE("CLOUD_STORAGE"),
  TRACK("TRACK"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  AudioTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the first constant whose raw value equals the input; unmatched or null input falls to
   * $UNKNOWN.
   */
  public static AudioTypeEnum safeValueOf(String rawValue) {
    for (AudioTypeEnum audioTypeEnum : values()) {
      if (audioTypeEnum.rawValue.equals(rawValue)) {
        return audioTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
