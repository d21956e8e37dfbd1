/*
 * Child song list actions, each carrying a snake_case code in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class ChildSongActionType(val type: String) {
    MULTIPLE_SELECT("multiple_select"),
    LUKA_PLAY_SINGLE("luka_play_single"),
    SINGLE_DELETE("single_delete")
}
