/*
 * Tab badge kinds, where value holds a tag or a Lottie asset path. Both properties can be changed
 * on the shared constants.
 */
package ai.ling.luka.app.widget

enum class HomeTabEvent(var value: String, var link: String = "") {
    NONE("none", ""),
    ICON_URL("", ""), // 将会动态更新
    RED_POINT("red_point", ""),
    LOTTIE_FIRE("lottie/home_tab_fire.json", ""),
    LOTTIE_ALARM("lottie/home_tab_alarm.json", ""),
    ;

    companion object {
        /**
         * This overwrites ICON_URL for every holder of that constant, so the URL set last wins.
         */
        fun ofIconUrl(value: String): HomeTabEvent {
            ICON_URL.value = value
            return ICON_URL
        }
    }

    /**
     * This changes the link on the shared enum constant, not on a copy.
     */
    fun makeLink(value: String) {
        link = value
    }
}
