/*
 * Lists timer choices, each with a label read from app string resources, and maps every choice to
 * an integer command value and to a fixed analytics key.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString

enum class DevicePlayerTimerCloseValues(val value: String) {

    CloseTimer(Enum.getAppString(R.string.close_timing)),
    Five(Enum.getAppString(R.string.five_minutes)),
    Ten(Enum.getAppString(R.string.ten_minutes)),
    Twenty(Enum.getAppString(R.string.twenty_minutes)),
    Thirty(Enum.getAppString(R.string.thirty_minutes)),
    Sixty(Enum.getAppString(R.string.sixty_minutes)),
    PlayEnd(Enum.getAppString(R.string.after_story_finished)),
    CustomCloseTimer(Enum.getAppString(R.string.custom_close_timer));

    /**
     * Gives minutes for the timed choices; PlayEnd yields -1, while CloseTimer and
     * CustomCloseTimer both yield 0, so this value alone cannot tell those two apart.
     */
    fun toCommandValue(): Int = when (this) {
        Five -> 5
        Ten -> 10
        Twenty -> 20
        Thirty -> 30
        Sixty -> 60
        PlayEnd -> -1
        CloseTimer -> 0
        CustomCloseTimer -> 0
    }

    /**
     * Each constant gets its own key here, unlike the command values.
     */
    fun toDataAnalysisString(): String = when (this) {
        Five -> "close_5"
        Ten -> "close_10"
        Twenty -> "close_20"
        Thirty -> "close_30"
        Sixty -> "close_60"
        PlayEnd -> "close_play_end"
        CloseTimer -> "no_timing"
        CustomCloseTimer -> "close_custom"
    }
}
