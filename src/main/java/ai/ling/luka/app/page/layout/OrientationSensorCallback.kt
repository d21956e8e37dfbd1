/*
 * Checks each orientation reading and warns in txtError when the device is tilted too far. This
 * applies only while the layout is not capturing and is in its initial state. The check shares
 * txtError with the light callback, so the two can overwrite each other's message or visibility.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.sensor.DeviceOrientationSensorManger
import ai.ling.lib.skel.extension.Logger2
import kotlin.math.abs

class OrientationSensorCallback(private val layout: UserGenerateDalteNixImageLayout,
                                private val manger: DeviceOrientationSensorManger) :
    (FloatArray) -> Unit {

    override fun invoke(it: FloatArray) {
        layout.run {
            // Outside this state, readings are ignored and txtError keeps whatever text and
            // visibility it already has.
            if (!isCapturing &&
                isInitialState) {
                // Only the second and third values are tested. For example, if it[1] is
                // -cornerSize, abs gives exactly cornerSize, and the warning shows.
                if (abs(it[1]) >= cornerSize ||
                    abs(it[2]) >= cornerSize) {
                    Logger2.log("${it[0]}${it[1]}${it[2]}")
                    // Comparing first avoids reassigning the same text on every sensor event.
                    if (txtError.text != manger.getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_tip_not_parallel)) {
                        txtError.text = manger.getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_tip_not_parallel)
                    }
                    txtError.show()
                } else {
                    txtError.hide()
                }
            }
        }
    }
}
