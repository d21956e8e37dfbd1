/*
 * Names the two bookshelf sources ALREADY_READ and WANT_READ as constants whose raw values are
 * their names; rawValue() gives the string back.
 */
package ai.ling.api.type;

public enum BookshelfSourceTypeEnum {
  ALREADY_READ("ALREADY_READ"),
  WANT_READ("WANT_READ"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  BookshelfSourceTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * For example "WANT_READ" gives WANT_READ, while "READING" gives $UNKNOWN.
   */
  public static BookshelfSourceTypeEnum safeValueOf(String rawValue) {
    for (BookshelfSourceTypeEnum bookshelfSourceTypeEnum : values()) {
      if (bookshelfSourceTypeEnum.rawValue.equals(rawValue)) {
        return bookshelfSourceTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
