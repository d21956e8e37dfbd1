/*
 * Reads the system brightness setting on each access; because no default is given, getInt throws
 * SettingNotFoundException when the setting is absent.
 */
package ai.ling.lib.skel.repo

import android.provider.Settings
import app.common.app

object ScreenBrightness {
    private const val DEFAULT_BRIGHTNESS = 50
    private const val MAX_BRIGHTNESS = 255
    val brightness: Int
        get() = Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
}
