/*
 * Edits the class schedule auto-play settings on a working copy and saves only on back. The
 * switches update the copy and rebind the layout. handleBackPressed compares the copy with the
 * stored settings and finishes at once when they are equal. Otherwise it saves through the
 * presenter, stores the copy, sends the new values to the device, and then finishes.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.AutoPlayClassScheduleSettingLayout
import ai.ling.luka.app.presenter.AutoPlayClassScheduleSettingPresenter
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.MessageManager
import ai.ling.messenger.setClassScheduleAutomaticStart
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceStore

/**
 * 课表自动播放设置：自动开机、音量设置开关；离开页面时有改动就保存并告知设备
 */
class AutoPlayClassScheduleSettingFragment : BaseFragment() {

    private val layout = AutoPlayClassScheduleSettingLayout()
    private val presenter = AutoPlayClassScheduleSettingPresenter()
    /**
     * Read once at construction; a missing stored value becomes default settings.
     */
    private val savedSettings = PreferenceStore.classScheduleSettings ?: RobotClassScheduleSettings()
    /**
     * copy() means the settings type is a data class, so == in handleBackPressed compares field
     * values, and edits never touch savedSettings.
     */
    private val settings = savedSettings.copy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        // Whether the volume switch is offered comes from the stored support flag, not from the
        // settings themselves.
        layout.setVolumeControlSupport(PreferenceStore.classScheduleVolumeControlSupported)
        layout.bindSettings(settings)
        // Each switch writes its field into the copy and rebinds the whole layout from it.
        layout.onAutoPowerOnSwitchViewClick = {
            settings.isAutoPowerOn = it
            layout.bindSettings(settings)
        }
        layout.onVolumeSettingSwitchViewClick = {
            settings.isOpenVolumeSetting = it
            layout.bindSettings(settings)
        }
    }

    /**
     * 返回时保存改动，保存失败则留在页面
     */
    fun handleBackPressed() {
        // No change means nothing to save, so the page closes without a request.
        if (settings == savedSettings) {
            activity?.finish()
            return
        }
        showLoading()
        presenter.saveClassSchedule(PreferenceStore.robotId, settings).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    hideLoading()
                    // The local store is updated only after the server save succeeds.
                    PreferenceStore.classScheduleSettings = settings
                    // Sent to the device's account id, so the device gets the same auto power-on,
                    // volume switch and volume values that were saved.
                    MessageManager.sender.setClassScheduleAutomaticStart(
                        PreferenceStore.deviceAccid,
                        settings.isAutoPowerOn,
                        settings.isOpenVolumeSetting,
                        settings.volume,
                        null
                    )
                    activity?.finish()
                }
                is Resource.Error -> {
                    // On error the page stays open with the edits kept, so pressing back again
                    // retries the save.
                    hideLoading()
                    ToastUtils.show(it.message)
                }
                else -> {}
            }
        }
    }
}
