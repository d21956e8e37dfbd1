package ai.ling.luka.app.ResourceManager

/**
 * Lottie animations (asset paths) read from the plugin
 * Each constant's name is the key sent to the plugin, so renaming one changes the lookup.
 */
enum class LottieString {

    BIND_LUKA_WIFI_DONE,
    SCAN_SUCCESS,
    IM_SNEEZE,
    IM_SLEEP,
    IM_PUPU,
    IM_EAT,
    IM_DIZZY,
    IM_DISDAIN,
    IM_CHUCKLE,
    IM_BRUSH,
    HOME_BOUND_TOUCHHEAD_UNBOUND,
    HOME_BOUND_STANDBY_UNBOUND,
    HOME_BOUND_STANDBY,
    HOME_BOUND_SIT,
    HOME_BOUND_RIGHTDOWN_UNBOUND,
    HOME_BOUND_RIGHTDOWN,
    HOME_BOUND_READING,
    HOME_BOUND_POWEROFF,
    HOME_BOUND_MUSIC,
    HOME_BOUND_LEFTDOWN_UNBOUND,
    HOME_BOUND_LEFTDOWN,
    HOME_BOUND_HAPPYJUMP,
    HOME_BOUND_BUTTERFLY;

    companion object {
        /**
         * The plugin keeps one set of these per device model
         */
        fun featureId(): String = ResourceManager.lukaDeviceType()
    }
}
