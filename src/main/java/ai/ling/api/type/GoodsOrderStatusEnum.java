/*
 * Goods order states, stored with their raw strings. They cover payment (PAY_INIT, PAY_SUCCESS,
 * PAY_FAIL, PAY_CANCEL) and refund (APPLY_REFUND, REFUND_SUCCESS, REFUND_FAIL).
 */
package ai.ling.api.type;

/**
 * 商品订单状态
 *
 */
public enum GoodsOrderStatusEnum {
  PAY_INIT("PAY_INIT"),
  PAY_SUCCESS("PAY_SUCCESS"),
  PAY_FAIL("PAY_FAIL"),
  PAY_CANCEL("PAY_CANCEL"),
  APPLY_REFUND("APPLY_REFUND"),
  REFUND_SUCCESS("REFUND_SUCCESS"),
  REFUND_FAIL("REFUND_FAIL"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GoodsOrderStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Checks the constants in declaration order. No match returns $UNKNOWN, so code that switches on
   * the result needs a case for it.
   */
  public static GoodsOrderStatusEnum safeValueOf(String rawValue) {
    for (GoodsOrderStatusEnum goodsOrderStatusEnum : values()) {
      if (goodsOrderStatusEnum.rawValue.equals(rawValue)) {
        return goodsOrderStatusEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
