/*
 * Two footmark actions, multiple_select and luka_play_single, held in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class FootmarkActionType(val type: String) {
    MULTIPLE_SELECT("multiple_select"),
    LUKA_PLAY_SINGLE("luka_play_single")
}
