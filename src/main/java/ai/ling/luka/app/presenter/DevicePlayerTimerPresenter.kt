/*
 * Sends a play-control timer command for the stored device account through the messenger and
 * reports the outcome to a CountDownView. It also logs analytics when a timer is closed. The
 * constructor registers this presenter with the view. A countdown is shown only when the device
 * receipt parses with a success status. An error callback, or any other status, ends the countdown
 * instead.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.model.entity.ui.DevicePlayerTimerCloseValues
import ai.ling.luka.app.presenter.contract.CountDownView
import ai.ling.luka.app.presenter.contract.EmptyContract
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setPlayControlTimer
import analytics.AnalysisManager
import ai.ling.messenger.ReceiptParser
import app.settings.PreferenceStore

class DevicePlayerTimerPresenter(private var view: CountDownView?): EmptyContract {

    init {
        this.view?.setPresenter(this)
    }

    fun sendTimerCloseMessage(hour: Int, minute: Int) {
        // Only the minute value is sent to the device, and a minute of 0 sends the timer as
        // closed. For example, hour 2 and minute 0 gives isOpen = false. The hour is used only for
        // the countdown shown on success.
        val disabled = minute == 0
        MessageManager.sender.setPlayControlTimer(
            PreferenceStore.deviceAccid,
            isOpen = !disabled,
            minutes = minute,
            callback = object :MessageCallback{
                override fun onError(
                    message: MessageWrapperModel,
                    errorCode: Int,
                    errorMessage: String
                ) {
                    view?.showFinished()
                }

                override fun onReceipt(receipt: MessageWrapperModel) {
                    // When the parser returns null for a receipt, the view is left unchanged.
                    ReceiptParser.parse(receipt)?.let {
                        if (it.status == MessengerDefines.MessageCode.Success.code) {
                            view?.showCountDown(hour, minute)
                        } else {
                            view?.showFinished()
                        }
                    }
                }

            }
        )
    }

    fun trackTimerClose(timerCloseValue: DevicePlayerTimerCloseValues, timeMinutes: Int = 0){
        if (timerCloseValue == DevicePlayerTimerCloseValues.CustomCloseTimer){
            // The total minutes are split into a zero-padded hh:mm string. For example, 135
            // minutes gives 2 and 15, which is "02:15". Hours at or above 100 print as three
            // digits, so 6000 minutes gives "100:00".
            val hours = timeMinutes / 60
            val minutes = timeMinutes % 60
            val timeStr = "${"%02d".format(hours)}:${"%02d".format(minutes)}"
            AnalysisManager.trackEvent(
                AnalysisEventPool2.DevicePlayerControlTimerOff,
                AnalysisManager.sentenceScoreAltKey to timerCloseValue.toDataAnalysisString(),
                AnalysisManager.bookshelfTypeKey to timeStr
            )
        }else {
            // For every close value except a custom timer, only the close value is logged, with no
            // time.
            AnalysisManager.trackEvent(
                AnalysisEventPool2.DevicePlayerControlTimerOff,
                AnalysisManager.sentenceScoreAltKey to timerCloseValue.toDataAnalysisString()
            )
        }
    }
}
