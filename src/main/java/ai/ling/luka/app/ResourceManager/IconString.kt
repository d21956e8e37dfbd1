package ai.ling.luka.app.ResourceManager

/**
 * Icons (asset paths) read from the plugin
 * Each constant's name is the key sent to the plugin, so renaming one changes the lookup.
 */
enum class IconString {

    SCAN_WIFI_HELP_1,
    SCAN_WIFI_HELP_2,
    SCAN_WIFI_HELP_3,
    ICON_PLAY,
    ICON_STOP,
    BG_UNLOGIN,
    BG_LOGGED,
    BG_GUIDE_TIP,
    BG_GUIDE_TIP_RIGHT,
    ICON_SCAN_PRESSED,
    ICON_SCAN_DEFAULT,
    ICON_SCAN_BOOK,
    ICON_POPUP_SUCCESS,
    ICON_POPUP_NORMAL,
    ICON_POPUP_FAIL,
    ICON_MAIN_TAB_CHECKED,
    ICON_HOME_SPACESHIP,
    ICON_GALLERY,
    ICON_CAMERA,
    ICON_FAV_STORY_PRESSED,
    ICON_FAV_STORY_DEFAULT,
    ICON_DEVICE_UPDATE_AVATAR,
    ICON_CLOSE_TALK_PRESSED,
    ICON_CLOSE_TALK_DEFAULT,
    ICON_BOOK_SHELF_PRESSED,
    ICON_BOOK_SHELF_DEFAULT,
    CHOOSE_MODEL_BACKGROUND,
    CHOOSE_MODEL_BABY,
    CHOOSE_MODEL;

    companion object {
        /**
         * The plugin keeps one set of these per device model
         */
        fun featureId(): String = ResourceManager.lukaDeviceType()
    }
}
