package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.sensor.LightSensorManager
import ai.ling.lib.skel.extension.Logger2

class LightSensorCallback(private val layout: UserGenerateDalteNixImageLayout,
                          private val manager: LightSensorManager) : (Float) -> Unit {

    override fun invoke(it: Float) {
        layout.run {
            if (it <= minSizePx) {
                Logger2.log("$it")
                isLowLight = true
                if (txtError.text != manager.getAppString(2131822407)) {
                    txtError.text = manager.getAppString(2131822407)
                }
                txtError.show()
            } else {
                isLowLight = false
                txtError.hide()
            }
        }
    }
}
