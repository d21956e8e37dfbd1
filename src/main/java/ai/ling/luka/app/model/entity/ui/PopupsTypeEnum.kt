/*
 * Names the kinds of popup: app or robot update notices, and plain or image messages, each with a
 * string tag.
 */
package ai.ling.luka.app.model.entity.ui

enum class PopupsTypeEnum(type: String) {
    POPUPS_APP_UPDATE("appUpdate"),
    POPUPS_ROBOT_UPDATE("robotUpdate"),
    POPUPS_MESSAGE("message"),
    POPUPS_IMAGE_MESSAGE("imageMessage"),
    UNKNOWN("unknown")
}
