/*
 * A two-value tag that separates OFFICIAL book voices from CUSTOM ones.
 */
package ai.ling.luka.app.model.entity.ui

enum class UserGenerateBookVoiceType {
    OFFICIAL,

    CUSTOM
}
