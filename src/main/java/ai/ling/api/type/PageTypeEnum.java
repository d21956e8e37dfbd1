/*
 * Picture-book page kinds (cover, page, page without content, back cover), mapped from raw
 * strings.
 */
package ai.ling.api.type;

/**
 * 绘本页的类型
 *
 */
public enum PageTypeEnum {
  COVER("COVER"),
  PAGE("PAGE"),
  PAGE_WITHOUT_CONTENT("PAGE_WITHOUT_CONTENT"),
  BACK_COVER("BACK_COVER"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  PageTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * An unmatched page-type string returns $UNKNOWN rather than throwing, so callers always get a
   * non-null constant.
   */
  public static PageTypeEnum safeValueOf(String rawValue) {
    for (PageTypeEnum pageTypeEnum : values()) {
      if (pageTypeEnum.rawValue.equals(rawValue)) {
        return pageTypeEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
