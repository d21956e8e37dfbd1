/*
 * Reacts to each light reading. A reading at or below minSizePx marks the layout as low light and
 * shows a too-dark message in txtError. Any higher reading clears the flag and hides txtError.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.sensor.LightSensorManager
import ai.ling.lib.skel.extension.Logger2

class LightSensorCallback(private val layout: UserGenerateDalteNixImageLayout,
                          private val manager: LightSensorManager) : (Float) -> Unit {

    override fun invoke(it: Float) {
        layout.run {
            // The comparison is inclusive, so a reading exactly equal to minSizePx counts as low
            // light.
            if (it <= minSizePx) {
                Logger2.log("$it")
                isLowLight = true
                // The text is reassigned only when it differs, so repeated dark readings don't set
                // the same string again.
                if (txtError.text != manager.getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_hint_text_too_dark)) {
                    txtError.text = manager.getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_hint_text_too_dark)
                }
                txtError.show()
            } else {
                isLowLight = false
                // Because txtError is also written by the orientation callback, this hide can
                // clear a message shown there.
                txtError.hide()
            }
        }
    }
}
