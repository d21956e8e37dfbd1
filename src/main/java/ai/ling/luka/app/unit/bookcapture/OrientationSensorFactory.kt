/*
 * Builds an orientation sensor whose listener warns when the phone is tilted. It acts only when
 * the fragment is initial and not in isDeleteMode, which the light sensor sets when it is too
 * dark. An absolute second or third angle at or beyond tipMargin shows the wrong-orientation
 * message in errorView, and smaller angles hide it.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.sensor.DeviceOrientationSensorManager
import ai.ling.lib.skel.extension.Logger2 as Logger
import kotlin.math.abs

class OrientationSensorFactory(private val fragment: BookCaptureFragment) :
    () -> DeviceOrientationSensorManager {

    override fun invoke(): DeviceOrientationSensorManager {
        val orientationSensor = DeviceOrientationSensorManager(fragment.activity)
        orientationSensor.setOnOrientationChangedListener {
            // Outside these conditions a reading changes nothing, and errorView keeps whatever
            // state it already had.
            if (!fragment.isDeleteMode && fragment.isInitial) {
                // Example: with tipMargin 20, angles of -25 or 20 trigger the warning and 19 does
                // not; the first angle is only logged.
                if (abs(it[1]) >= fragment.tipMargin || abs(it[2]) >= fragment.tipMargin) {
                    Logger.debug("x角度: ${it[0]}, y角度: ${it[1]}, z角度: ${it[2]}")
                    fragment.errorView.apply {
                        if (text != orientationSensor.string(R.string.book_capture_take_picture_wrong_phone_orientation)) {
                            text =
                                orientationSensor.string(R.string.book_capture_take_picture_wrong_phone_orientation)
                        }
                        visible()
                    }
                } else {
                    fragment.errorView.gone()
                }
            }
        }
        return orientationSensor
    }

}
