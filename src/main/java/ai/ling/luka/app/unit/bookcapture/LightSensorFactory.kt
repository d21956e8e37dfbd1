/*
 * Builds a light sensor whose listener drives the too-dark warning. A reading at or below the
 * fragment's hintMargin sets isDeleteMode and shows the too-dark message in errorView. A brighter
 * reading clears the flag and hides the view.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.sensor.LightSensor
import ai.ling.lib.skel.extension.Logger2 as Logger

class LightSensorFactory(private val fragment: BookCaptureFragment) : () -> LightSensor {

    override fun invoke(): LightSensor {
        val lightSensor = LightSensor(fragment.activity)
        lightSensor.setOnLightChangedListener {
            if (it <= fragment.hintMargin) {
                Logger.debug("光线强度: $it")
                // The orientation listener skips its checks while this flag is set, so it does not
                // replace the dark message.
                fragment.isDeleteMode = true
                fragment.errorView.apply {
                    // The text is replaced only when it differs, so repeated readings do not
                    // reassign it each time.
                    if (text != lightSensor.string(R.string.book_capture_take_picture_too_dark)) {
                        text = lightSensor.string(R.string.book_capture_take_picture_too_dark)
                    }
                    visible()
                }
            } else {
                fragment.isDeleteMode = false
                fragment.errorView.gone()
            }
        }

        return lightSensor
    }

}
