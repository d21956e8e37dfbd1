/*
 * Lists the actions a popup button can carry, each given a lowercase string tag.
 */
package ai.ling.luka.app.model.entity.ui

enum class PopupsButtonTypeEnum(type: String) {
    //关闭
    POPUPS_BUTTON_CLOSE("close"),
    //更新
    POPUPS_BUTTON_UPDATE("update"),
    //跳转
    POPUPS_BUTTON_LINK("link"),

    POPUPS_BUTTON_QUIT("quit"),

    POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE("switch_to_deep_reading_voice"),

    UNKNOWN("unknown")
}
