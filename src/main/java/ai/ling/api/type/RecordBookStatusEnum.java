/*
 * Training states of a record book as raw strings; safeValueOf maps a string to its constant and
 * any unmatched string to $UNKNOWN, which a caller has to handle as a state of its own.
 */
package ai.ling.api.type;

public enum RecordBookStatusEnum {
  IN_TRAINING("IN_TRAINING"),
  TRAINING_COMPLETED("TRAINING_COMPLETED"),
  TRAINING_FAILED("TRAINING_FAILED"),
  TRAINING_TIMEOUT("TRAINING_TIMEOUT"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RecordBookStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static RecordBookStatusEnum safeValueOf(String rawValue) {
    for (RecordBookStatusEnum recordBookStatusEnum : values()) {
      if (recordBookStatusEnum.rawValue.equals(rawValue)) {
        return recordBookStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
