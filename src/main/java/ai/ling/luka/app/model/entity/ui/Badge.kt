package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.BadgeShapeEnum

/**
 * 徽章
 * @param badgeShapeEnum 徽章形状
 * @param text 徽章名称
 * @param textColor 徽章文字颜色
 * @param textSize 徽章文字大小
 * @param badgeBgUrl 徽章背景
 * @param backgroundColors 徽章背景颜色
 * @param shadowColor 阴影颜色
 */
data class Badge(
    var badgeShapeEnum: BadgeShapeEnum = BadgeShapeEnum.HALF_ROUNDED_CORNER,
    var text: String = "",
    var textColor: String = "#FFFFFFFF",
    var textSize: Float = 0f,
    var badgeBgUrl: String = "",
    var backgroundColors: MutableList<String> = mutableListOf(),
    var shadowColor: String = "#FFFFFFFF"
)
