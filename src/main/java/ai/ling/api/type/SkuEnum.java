/*
 * Device SKUs as raw strings; matching is of the whole string, so "LUKA_HERO_S_S2_PRO" gives its
 * own constant and not LUKA_HERO_S, while an unlisted SKU gives $UNKNOWN.
 */
package ai.ling.api.type;

public enum SkuEnum {
  LUKA("LUKA"),
  LUKA_MINI("LUKA_MINI"),
  LUKA_BABY("LUKA_BABY"),
  LUKA_BOX("LUKA_BOX"),
  LUKA_HERO("LUKA_HERO"),
  LUKA_HERO_S("LUKA_HERO_S"),
  LUKA_HERO_S_S2_PRO("LUKA_HERO_S_S2_PRO"),
  LUKA_HERO_S_S2_MAX("LUKA_HERO_S_S2_MAX"),
  LUKA_JFLY("LUKA_JFLY"),
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SkuEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public static SkuEnum safeValueOf(String rawValue) {
    for (SkuEnum skuEnum : values()) {
      if (skuEnum.rawValue.equals(rawValue)) {
        return skuEnum;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
