/*
 * One video resolution option; isSelected is outside the constructor, so equality and copy ignore
 * it.
 */
package ai.ling.luka.app.model.entity.ui

data class PartVideoResource(val resolutionName: String = "",
                             val resolutionCode: String = "",
                             val url: String = "") {
    // 该字段标识在 UI 多个资源中是否是当前用户选中的
    var isSelected: Boolean = false
}
