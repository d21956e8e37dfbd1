/*
 * Sends new finger-reading settings to the robot and shows the outcome on a PointReadStatusView.
 * updateFingerReadSettings shows a hint, then sends the switch and both modes with a
 * PointReadCallback that holds the requested values. On receipt, the callback asks
 * PointReadSettingRepo to store those values. The repo's answer comes back as an event that hides
 * the hint and shows the new status, or null on error. A send error hides the hint and shows null
 * straight away.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType
import ai.ling.luka.app.model.repo.PointReadSettingRepo
import ai.ling.luka.app.presenter.contract.CacheView
import ai.ling.luka.app.presenter.contract.PointReadStatusView
import ai.ling.messenger.MessageManager
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setFingerReadingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class PointReadSwitchPresenter(private val view: PointReadStatusView) : CacheView {

    fun updateFingerReadSettings(
        robotAccid: String,
        deviceId: String,
        wordPointReadStatus: Boolean,
        englishMode: EnglishPointReadType,
        chineseMode: ChinesePointReadType
    ) {
        // The hint is hidden again either by the callback's onError or by the result event.
        view.showHint("")
        val sender = MessageManager.sender
        sender.setFingerReadingMode(
            robotAccid,
            wordPointReadStatus,
            PointReadSettingRepo.toWordFingerReadingMode(englishMode).name.lowercase(Locale.ROOT),
            PointReadSettingRepo.toChineseFingerReadingMode(chineseMode).name.lowercase(Locale.ROOT),
            PointReadCallback(
                deviceId,
                wordPointReadStatus,
                englishMode,
                chineseMode,
                this
            )
        )
    }

    /**
     * Keeps the values that were sent, so the receipt handler stores exactly what the robot was
     * told, whatever the screen shows later.
     */
    class PointReadCallback(
        private val deviceId: String,
        private val wordPointReadStatus: Boolean,
        private val currentEnglishPointReadType: EnglishPointReadType,
        private val currentChinesePointReadType: ChinesePointReadType,
        private val presenter: PointReadSwitchPresenter
    ) : MessageCallback {

        /**
         * The receipt contents are not checked: any receipt leads to the repo update, whose result
         * arrives through updateFingerReadingSwitcherAndModeResult.
         */
        override fun onReceipt(receipt: MessageWrapperModel) {
            PointReadSettingRepo.updateFingerReadingSwitcherAndMode(
                deviceId,
                wordPointReadStatus,
                currentEnglishPointReadType,
                currentChinesePointReadType
            )
        }

        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            // The view takes null as "no valid status", the same as an error result from the repo.
            presenter.view.hideHint()
            presenter.view.showPointReadStatus(null)
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFingerReadingSwitcherAndModeResult(responseEvent: ResponseEvent<PointReadStatusAndType>) {
        // Only events for the finger-read status and mode update are handled here.
        if (responseEvent.eventType != EventType.UPDATE_FINGER_READ_STATUS_AND_READ_MODE) {
            return
        }

        view.hideHint()

        if (responseEvent.error == null) {
            // A success with null data hides the hint but leaves the previous status displayed.
            responseEvent.data?.let {
                view.showPointReadStatus(it)
            }
        } else {
            view.showPointReadStatus(null)
        }
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
