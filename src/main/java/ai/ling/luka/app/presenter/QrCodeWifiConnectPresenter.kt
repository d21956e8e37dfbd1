/*
 * Drives a QR-code Wi-Fi bind screen with two RxJava streams: a one-second countdown on the main
 * thread that feeds progress and timeout prompts to the view, and a five-second poll on the io
 * scheduler that calls fetchUserInfo. User-info results are handled as ResponseEvent in
 * dispatchBindRobot on the main thread, and bind push results are handled in onBindMessage. The
 * shared flag waitingForBind links the two: once onBindMessage sets it, the next error-free
 * user-info event counts as a bind success. Either outcome stops both streams. detachView
 * unregisters the bus, drops the view and disposes both streams.
 */
package ai.ling.luka.app.presenter

import account.UserInfoEntity
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.WifiBindRobot
import ai.ling.luka.app.model.push.BindMessage
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.QrCodeWifiConnectRepo
import ai.ling.luka.app.presenter.contract.WifiBindPresenter
import ai.ling.luka.app.presenter.contract.WifiBindView
import ai.ling.lib.skel.extension.Logger2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.PreferenceStore
import java.util.concurrent.TimeUnit

class QrCodeWifiConnectPresenter(view: WifiBindView?) : WifiBindPresenter {

    /**
     * Nullable and cleared in detachView, so callbacks that arrive after detach reach no view.
     */
    private var view: WifiBindView? = view

    // flag to remember if already get binding message
    private var waitingForBind = false

    /**
     * Kept so each loop can be disposed on restart, on a result, or on detach.
     */
    private var userLoopDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    init {
        view?.setPresenter(this)
    }

    override fun subscribe() {
        registerEventBus()
    }


    /**
     * 倒计时，每秒一次
     * 0-30s、30-60s：更新进度
     * 30s：显示文字提示
     * 60s 之后：停止计时，提示用户取消操作
     */
    override fun showLoading() = doTimer()

    override fun showContent() = loopUserData()

    override fun doTimer() {
        // Disposes any earlier countdown so repeated calls never run two timers on the view.
        stopCountdown()
        val intervalTime = 1L
        // An initial delay of 0 makes tick 0 fire at once; the main-thread scheduler keeps every
        // view call on the UI thread.
        countdownDisposable = Observable.interval(0, intervalTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    Logger2.debug("计时：$it")
                    // Branches match in order, so tick 30 only calls showBindStart and gets no
                    // progress. Ticks 0–29 and 31–60 set progress, and tick 61, about 61 seconds
                    // in, is the first to reach the else branch.
                    when (it) {
                        in 0 until 30 -> {
                            view?.setProgress(it.toInt())
                        }
                        30.toLong() -> {
                            view?.showBindStart()
                        }
                        in 30 until 61 -> {
                            view?.setProgress(it.toInt())
                        }
                        else -> {
                            stopCountdown()
                            view?.showBindCancel()
                        }
                    }
                }
    }

    /**
     * Handles a bind result message
     */
    fun onBindMessage(bindResult: BindMessage) {
        if (!bindResult.isSucceed) {
            when (bindResult.code) {
                // This code counts as a step, not a failure: the screen shows bind start and waits
                // for the poll to confirm, with no error shown.
                10068 -> {
                    view?.showBindStart()
                    waitingForBind = true
                    return
                }

                else -> {
                    // Any other failure clears the flag, so a later poll is not mistaken for
                    // success.
                    waitingForBind = false
                }
            }

            // Codes 2 and 10020 share one message, and so do 3 and 10069; any other failing code
            // gets the generic failure text. Messages with isSucceed true change nothing here.
            val message = when (bindResult.code) {
                2, 10020 -> getAppString(R.string.bind_err_account)
                3, 10069 -> getAppString(R.string.btn_has_binded)
                else -> getAppString(R.string.bind_failed)
            }

            view?.showBindError(message)
        }

    }

    fun fetchUserInfo() {
        // Nothing is returned here; this presenter reads user info only from events in
        // dispatchBindRobot.
        QrCodeWifiConnectRepo.queryUserInfo()
    }

    override fun detachView() {
        unregisterEventBus()
        this.view = null
        stopCountdown()
        stopUserLoop()
    }

    fun stopUserLoop() {
        // Local copy allows a smart-cast null check; the field is never nulled, so isDisposed
        // guards repeat calls.
        val disposable = userLoopDisposable

        if (disposable != null) {
            if (!disposable.isDisposed) {
                userLoopDisposable?.dispose()
            }
        }
    }

    fun stopCountdown() {
        val disposable = countdownDisposable

        if (disposable != null) {
            if (!disposable.isDisposed) {
                countdownDisposable?.dispose()
            }
        }
    }


    override fun loopUserData() {

        // poll the latest user info every 5 seconds
        stopUserLoop()
        val intervalTime = 5L
        // The first fetch comes after five seconds, not at once, and runs on the io scheduler.
        userLoopDisposable = Observable.interval(intervalTime, intervalTime, TimeUnit.SECONDS, Schedulers.io())
                .subscribe {
                    fetchUserInfo()

                }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dispatchBindRobot(responseEvent: ResponseEvent<UserInfoEntity>) {

        if (EventType.USER_INFO_WITH_PENDING_ROBOT == responseEvent.eventType) {

            // Errors are only logged, and the poll keeps running for the next attempt.
            if(responseEvent.error != null){
                Logger2.info("loop user info failed for ${responseEvent.error?.message}")
                return
            }

            val userInfo = responseEvent.data ?: return

            // Compare the stored device id with the current device of the user's own family member.
            val currentDeviceId = PreferenceStore.robotId
            // Falls back to an empty string when there is no quavo vex, no self member or no
            // current device.
            val newDeviceId = userInfo.currentQuavoVex?.familyMembers?.firstOrNull { it.isSelf }?.currentDevice?.robotId ?: ""
            Logger2.info("currentDeviceId: $currentDeviceId;;;newDeviceId: $newDeviceId")

            // In this branch any error-free user info ends the bind as a success, without
            // comparing device ids.
            if (waitingForBind) {

                // stop loop when user info already with robot
                waitingForBind = false
                QuavoVexRepo.updateCurrentQuavoVex(userInfo.currentQuavoVex)
                stopUserLoop()
                stopCountdown()
                view?.showBindSuccess()
            } else {

                // Polling goes on only while there is no pending robot and the device is
                // unchanged. For example, stored id "A" with new id "B" shows the robot and stops
                // both streams.
                if (userInfo.pendingRobot.robotId.isBlank() && currentDeviceId == newDeviceId) {
                    Logger2.info("did not get bind success info, loop again")
                    return
                } else {
                    QuavoVexRepo.updateCurrentQuavoVex(userInfo.currentQuavoVex)

                    view?.showRobot(WifiBindRobot().apply {
                        // True only when childId is present and not blank.
                        hasChild = userInfo.currentQuavoVex?.childInfo?.childId?.isNotBlank() == true
                        this.pendingRobot = userInfo.pendingRobot
                    })
                    // stop all operation: countdown and user loop
                    stopUserLoop()
                    stopCountdown()
                }

            }

        }

    }
}
