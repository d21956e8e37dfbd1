/*
 * Shows the device's general settings in a scrolling layout and fills in the device language label
 * from the robot info when data loads, or later from a chosen `DeviceLang`.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.page.layout.DeviceGeneralSettingLayout
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView

class DeviceGeneralSettingFragment: BaseFragment() {
    private val settingLayout: DeviceGeneralSettingLayout by lazy { DeviceGeneralSettingLayout() }

    init {
        createUi {
            nestedScrollView {
                addView(
                    settingLayout.createView(context),
                    ViewGroup.LayoutParams(matchParent, matchParent)
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // If the robot has not reported a language yet, the label is set to an empty string.
        val lang = RobotManager.robotInfoObserver.lang.value?.langName ?: ""
        settingLayout.updateLanguage(lang)
    }

    /**
     * Lets the host refresh the label after a new language is picked, without re-reading robot
     * info.
     */
    fun showLanguage(deviceLang: DeviceLang) {
        settingLayout.updateLanguage(deviceLang.langName)
    }
}
