/*
 * Shows a screen that turns a robot's finger reading on or off and picks its English and Chinese
 * reading modes. Each user action on PointReadSwitchLayout calls the presenter's
 * updateFingerReadSettings with the full set of account id, robot id, on/off state, English type
 * and Chinese type. The one changed value is passed in, and the others are read back from the
 * layout. The presenter answers through showPointReadStatus, which refreshes the layout, stores
 * the values in PreferenceStore and logs an analytics event. Pushed FingerReadStatusMessage events
 * refresh the same layout and preferences between onLazyLoad and onDestroyView.
 */
package ai.ling.luka.app.page.fragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType
import ai.ling.luka.app.model.push.FingerReadStatusMessage
import ai.ling.luka.app.page.layout.PointReadSwitchLayout
import ai.ling.luka.app.presenter.PointReadSwitchPresenter
import ai.ling.luka.app.presenter.contract.PointReadStatusView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import android.view.Gravity
import android.view.ViewGroup
import app.settings.PreferenceStore
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.matchParent

class PointReadSwitchFragment : BaseFragment(), PointReadStatusView {

    /**
     * This dialog appears only when the user turns reading on; confirming calls enableFingerRead,
     * while cancelling sends no request at all.
     */
    private val pointReadDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.word_reader))
            setSubtitle(getAppString(R.string.turn_on_it_will_also_enable_picture_book_finger_reading))
            setContentGravity(Gravity.START)
            setContent(getAppString(R.string.errors_found_during_the_finger_reading_of_the_picture_book))
            setCancelText(getAppString(R.string.i_got_it))
            setConfirmText(getAppString(R.string.i_got_it_turn_on))
            setOnConfirmClick {
                enableFingerRead()
            }
        }
    }

    /**
     * This notice appears on every successful reply whose isOn is true, so changing a mode while
     * reading is on shows it again.
     */
    private val machineTranslationDialog by lazy {
        CenterCommonDialog().apply {
            setShowCancel(false)
            setTitle(getAppString(R.string.tips))
            setContentGravity(Gravity.START)
            setContent(getAppString(R.string.the_appears_are_autopmatically_translated_by_the_machine))
            setConfirmText(getAppString(R.string.got_it))
        }
    }

    private val pointReadSwitchLayout by lazy {
        PointReadSwitchLayout().apply {
            // Turning on asks for confirmation first, but turning off sends the request right away
            // with no dialog.
            onToggleWordPointReadClick = {
                if (!isWordPointReadOn()) {
                    pointReadDialog.show(fragmentManager)
                } else {
                    disableFingerRead()
                }
            }
            // The lambda argument is the newly picked English type; updateEnglishMode sends it
            // with the layout's current on/off state and Chinese type.
            onSwitchEnglishPointReadModeClick = {
                updateEnglishMode(it)
            }
            onSwitchChinesePointReadModeClick = {
                // Only the Chinese mode changes; the on/off state and English mode are sent again.
                pointReadSwitchPresenter.updateFingerReadSettings(
                    PreferenceStore.instance.deviceAccid, robotId, isWordPointReadOn(), currentEnglishType, it
                )
            }
        }
    }

    /**
     * robotId is read once, when the fragment is built, while deviceAccid is read again on each
     * request.
     */
    private val robotId = PreferenceStore.instance.robotId

    private val pointReadSwitchPresenter by lazy {
        PointReadSwitchPresenter(this)
    }

    init {
        generateView {
            addView(
                pointReadSwitchLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    /**
     * The server's values overwrite the layout, so the switch and both modes show what the reply
     * holds, not what was tapped.
     */
    private fun bindPointReadStatus(result: PointReadStatusAndType) {
        if (result.isOn) {
            machineTranslationDialog.show(fragmentManager)
        } else {
            ToastUtils.showDefault(getAppString(R.string.point_reading_closed))
        }
        pointReadSwitchLayout.setWordPointReadOn(result.isOn)
        pointReadSwitchLayout.currentEnglishType = result.englishPointReadType
        pointReadSwitchLayout.currentChineseType = result.chinesePointReadType
    }

    /**
     * This differs from enableFingerRead only in the false flag; both modes are sent unchanged so
     * the device keeps them.
     */
    private fun disableFingerRead() {
        val englishType = pointReadSwitchLayout.currentEnglishType
        val chineseType = pointReadSwitchLayout.currentChineseType
        pointReadSwitchPresenter.updateFingerReadSettings(
            PreferenceStore.instance.deviceAccid, robotId,
            false,
            englishType, chineseType
        )
    }

    private fun enableFingerRead() {
        val englishType = pointReadSwitchLayout.currentEnglishType
        val chineseType = pointReadSwitchLayout.currentChineseType
        pointReadSwitchPresenter.updateFingerReadSettings(
            PreferenceStore.instance.deviceAccid, robotId,
            true,
            englishType, chineseType
        )
    }

    /**
     * The layout's on state is sent as is, so picking an English mode while reading is off keeps
     * it off.
     */
    private fun updateEnglishMode(englishPointReadType: EnglishPointReadType) {
        val isOn = pointReadSwitchLayout.isWordPointReadOn()
        val chineseType = pointReadSwitchLayout.currentChineseType
        pointReadSwitchPresenter.updateFingerReadSettings(
            PreferenceStore.instance.deviceAccid, robotId,
            isOn,
            englishPointReadType, chineseType
        )
    }

    /**
     * The extraHint text is ignored; only the generic loading indicator is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Registering with EventBus and subscribing the presenter here is undone in onDestroyView, in
     * the same order.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        EventBus.getDefault().register(this)
        pointReadSwitchPresenter.subscribe()
        pointReadSwitchLayout.fadeInAndPlayVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        pointReadSwitchPresenter.unsubscribe()
        pointReadSwitchLayout.stopVideo()
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so the layout can be changed
     * directly. Unlike a presenter reply, it shows no dialog or toast and logs nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFingerReadStatusChanged(newStatus: FingerReadStatusMessage) {
        pointReadSwitchLayout.currentEnglishType = newStatus.englishReadMode
        pointReadSwitchLayout.currentChineseType = newStatus.chineseReadMode
        pointReadSwitchLayout.setWordPointReadOn(newStatus.isStatusOn)
        PreferenceStore.instance.apply {
            chinesePointReadMode = newStatus.chineseReadMode.value
            englishPointReadMode = newStatus.englishReadMode.value
            isPointReadOpen = newStatus.isStatusOn
        }
    }

    /**
     * A null result means the update failed, and the layout and stored preferences keep their
     * earlier values.
     */
    override fun showPointReadStatus(result: PointReadStatusAndType?) {
        if (result != null) {
            bindPointReadStatus(result)
            PreferenceStore.instance.apply {
                isPointReadOpen = result.isOn
                englishPointReadMode = result.englishPointReadType.value
                chinesePointReadMode = result.chinesePointReadType.value
            }
            // For example, a reply with isOn true logs "on" together with the value of each mode
            // type.
            AnalysisManager.logEvent(
                AnalysisEventPool2.DeviceControllerFingerReadSwitch,
                *arrayOf(
                    AnalysisManager.isTurnAltKey to (if (result.isOn) "on" else "off"),
                    AnalysisManager.englishModeTypeKey to result.englishPointReadType.value,
                    AnalysisManager.chineseModeTypeKey to result.chinesePointReadType.value
                )
            )
        } else {
            ToastUtils.showDefault(getAppString(R.string.refresh_point_reading_switch_failure))
        }
    }
}
