package ai.ling.luka.app.ResourceManager

/**
 * Videos (asset paths) read from the plugin
 * Each constant's name is the key sent to the plugin, so renaming one changes the lookup.
 */
enum class VideoString {

    LAUNCH,
    GUID,
    EVENT;

    companion object {
        /**
         * The plugin keeps one set of these per device model
         */
        fun featureId(): String = ResourceManager.lukaDeviceType()
    }
}
