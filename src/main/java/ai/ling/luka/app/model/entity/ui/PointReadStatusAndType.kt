package ai.ling.luka.app.model.entity.ui

// 点读开关状态与中英文点读类型，只读
data class PointReadStatusAndType(
    val isOn: Boolean,
    val englishPointReadType: EnglishPointReadType,
    val chinesePointReadType: ChinesePointReadType
)
