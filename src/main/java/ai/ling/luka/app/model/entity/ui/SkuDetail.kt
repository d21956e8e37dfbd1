/*
 * Pairs a SkuModel with resource ids and a description. Ids default to -1 and the description to
 * empty until assigned.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * Only type is in the constructor, so equals, hashCode and copy ignore the icon, colour and
 * description fields, and a copy resets them to defaults.
 */
data class SkuDetail(val type: SkuModel) {
    /**
     * 品牌icon的drawable的id
     */
    var brandIconRes: Int = -1

    /**
     * 品牌logo
     */
    var skuIconRes: Int = -1

    /**
     * 品牌name背景颜色
     */
    var bgStartColorRes: Int = -1
    var bgEndColorRes: Int = -1

    var brandDes: String = ""
}
