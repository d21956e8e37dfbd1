/*
 * Home click kinds; content is a mutable var holding non-ASCII labels.
 */
package ai.ling.luka.app.analysis.enum_

enum class HomeClickAction(var content: String) {
    MODEL_CONTENT("具体某个模板内容"),
    CLICK_MORE("更多按钮")
}
