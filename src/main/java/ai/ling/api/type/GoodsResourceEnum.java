/*
 * Kinds of goods resource (picture-book voice, course or VIP), with raw strings resolved by
 * safeValueOf.
 */
package ai.ling.api.type;

/**
 * 商品资源枚举值
 *
 */
public enum GoodsResourceEnum {
  PICTURE_BOOK_VOICE("PICTURE_BOOK_VOICE"),
  COURSE("COURSE"),
  VIP("VIP"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GoodsResourceEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Any string not equal to one of the three names, including null, gives $UNKNOWN.
   */
  public static GoodsResourceEnum safeValueOf(String rawValue) {
    for (GoodsResourceEnum goodsResourceEnum : values()) {
      if (goodsResourceEnum.rawValue.equals(rawValue)) {
        return goodsResourceEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
