/*
 * Reading check-in task states, each stored with its raw string. They run from NO_READING and
 * START_SOON through IN_PROGRESS to FAILED or COMPLETED.
 */
package ai.ling.api.type;

/**
 * 打卡任务状态
 *
 */
public enum ReadingClockInStatusEnum {
  NO_READING("NO_READING"),
  START_SOON("START_SOON"),
  IN_PROGRESS("IN_PROGRESS"),
  FAILED("FAILED"),
  COMPLETED("COMPLETED"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  ReadingClockInStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * IN_PROGRESS here is a separate constant from IN_PROGRESS in the course enums, even though the
   * raw string is the same.
   */
  public static ReadingClockInStatusEnum safeValueOf(String rawValue) {
    for (ReadingClockInStatusEnum readingClockInStatusEnum : values()) {
      if (readingClockInStatusEnum.rawValue.equals(rawValue)) {
        return readingClockInStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
