/*
 * Lets the user pick a sleep-timer duration for the device and shows the countdown. The layout
 * reports a minute value and an option position; the position is stored in PreferenceStore and the
 * presenter sends the close message. The presenter then calls back showCountDown when a timer is
 * set, or showFinished when it ends. The chosen position and the remaining seconds stay in
 * PreferenceStore, so refreshPlayingState can redraw the same state later.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.DevicePlayerTimerCloseValues
import ai.ling.luka.app.page.layout.DevicePlayerTimerLayout
import ai.ling.luka.app.presenter.DevicePlayerTimerPresenter
import ai.ling.luka.app.presenter.contract.CountDownView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceStore

/**
 * 设备定时关闭：选择时长（或自定义）后发给设备，成功后显示倒计时
 */
class DevicePlayerTimerFragment : BaseFragment(), CountDownView {

    private val presenter = DevicePlayerTimerPresenter(this)

    private val layout by lazy {
        // Values follow the enum's declaration order, so a position from the layout indexes this
        // list.
        DevicePlayerTimerLayout(this, ArrayList(DevicePlayerTimerCloseValues.values().map { it.value }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        // The position is saved before sending, whatever the send's result.
        layout.onSelectedTime = { minutes, position ->
            PreferenceStore.playerTimerOptionPosition = position
            presenter.sendTimerCloseMessage(position, minutes)
        }
        refreshPlayingState()
    }

    /**
     * 设备播放内容变化时，按上次的选择重新显示
     */
    fun refreshPlayingState() {
        layout.highlightItem(PreferenceStore.playerTimerOptionPosition)
        layout.setCountDown(PreferenceStore.playerTimerTime)
    }

    override fun showCountDown(position: Int, countDownTimeMinutes: Int) {
        // Stored in seconds, for example 15 minutes becomes 900; this is the unit
        // refreshPlayingState later passes to setCountDown.
        PreferenceStore.playerTimerTime = countDownTimeMinutes * 60
        layout.highlightItem(position)
        layout.setCountDown(countDownTimeMinutes * 60)
    }

    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    override fun showFinished() {
        // Zero clears the stored countdown, so a later refreshPlayingState passes 0.
        PreferenceStore.playerTimerTime = 0
        layout.cancelTimer()
    }
}
