package ai.ling.luka.app.ResourceManager

/**
 * Sounds (asset paths) read from the plugin
 * Each constant's name is the key sent to the plugin, so renaming one changes the lookup.
 */
enum class AudioString {

    HOME_TOUCHHEAD,
    HOME_SIT,
    HOME_RIGHTDOWN,
    HOME_NOSE,
    HOME_LEFTDOWN,
    HOME_HAPPYJUMP,
    HOME_FOOT;

    companion object {
        /**
         * The plugin keeps one set of these per device model
         */
        fun featureId(): String = ResourceManager.lukaDeviceType()
    }
}
