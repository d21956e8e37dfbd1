/*
 * Converts between the raw strings of feed templates and these constants: safeValueOf looks a
 * string up and rawValue gives the string back, so safeValueOf(x.rawValue()) returns x for each
 * constant.
 */
package ai.ling.api.type;

public enum FeedTemplateEnum {
  A("A"),
  B("B"),
  C("C"),
  D("D"),
  E("E"),
  F("F"),
  G("G"),
  H("H"),
  I("I"),
  J("J"),
  K("K"),
  L("L"),
  M("M"),
  N("N"),
  O("O"),
  P("P"),
  Q("Q"),
  R("R"),
  S("S"),
  T("T"),
  U("U"),
  V("V"),
  W("W"),
  X("X"),
  Y("Y"),
  AA("AA"),
  AC("AC"),
  AF("AF"),
  AFC("AFC"),
  AFF("AFF"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  FeedTemplateEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The scan is exact and case-sensitive, so "AB", "a" or null all give $UNKNOWN.
   */
  public static FeedTemplateEnum safeValueOf(String rawValue) {
    for (FeedTemplateEnum feedTemplateEnum : values()) {
      if (feedTemplateEnum.rawValue.equals(rawValue)) {
        return feedTemplateEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
