/*
 * Drives sound-wave Wi-Fi pairing: it fetches an audio URL, plays it, polls the user profile every
 * five seconds and runs two back-to-back 60-second timeouts, exposing each outcome through
 * read-only LiveData. Poll results go to applyUserInfo, which either completes a pending retry or
 * emits a bind result, and in both cases stops polling and the countdown. handleBindResult only
 * records the 10068 case or posts an error and never stops the loop. Once the second timeout sets
 * loopStopped, new playback and countdowns are refused, and nothing here clears the flag.
 */
package ai.ling.luka.app.presenter

import account.UserInfoEntity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.WifiBindRobot
import ai.ling.luka.app.model.push.BindMessage
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.QrCodeWifiConnectRepo
import ai.ling.luka.app.model.repo.Resource
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.settings.PreferenceStore
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SinVoiceNetworkingViewModel : ViewModel() {
    private var sinVoicePlaying = false
    private var countdownTimer: CountDownTimer? = null
    /**
     * Records that the first timeout has fired, so the next onFinish is treated as the second.
     */
    private var timedOut = false
    private var loopStopped = false
    private var loopSubscription: Disposable? = null
    //重复配网标记（错误码 10068）
    private var retryPending = false

    private val timeoutMillis = 60_000L
    private val intervalMillis = 1_000L

    private val fetchResultLive = MediatorLiveData<Resource<String>>()
    private val wifiBindResultLive = MediatorLiveData<WifiBindRobot>()
    private val playingLive = MutableLiveData<Boolean>()
    private val countdownLive = MutableLiveData<Int>()
    private val errorLive = MutableLiveData<String>()
    private val retryLive = MutableLiveData<Boolean>()

    /*
       1、如果是重试，先把 currentQuavoVex 写回，再 retryLive
       2、否则在有待绑定设备或当前设备变化时发出绑定结果
     */
    private fun applyUserInfo(userData: UserInfoEntity) {
        val myRobotId = PreferenceStore.instance.robotId
        // Uses the robot of the family member flagged isSelf, or an empty id if any link in the
        // chain is missing; a mismatch with the stored robotId counts as a change.
        val currentRobotId = userData.currentQuavoVex?.familyMembers
            ?.firstOrNull { it.isSelf }
            ?.currentDevice?.robotId.orEmpty()

        when {
            // A retry takes priority: after code 10068, the next profile response only updates the
            // stored profile and signals a retry, even when a pending robot is present.
            retryPending -> {
                retryPending = false
                QuavoVexRepo.updateCurrentQuavoVex(userData.currentQuavoVex)
                cancelLoop()
                cancelCountdown()
                retryLive.postValue(true)
            }
            // If the stored id and the profile id are both "A" and the pending robot id is blank,
            // nothing is emitted and polling continues.
            userData.pendingRobot.robotId.isNotBlank() || myRobotId !=  currentRobotId -> {
                QuavoVexRepo.updateCurrentQuavoVex(userData.currentQuavoVex)
                this.wifiBindResultLive.postValue(
                    WifiBindRobot().apply {
                        // False when the profile, its child info or the child id is missing or
                        // blank.
                        hasChild = userData.currentQuavoVex?.childInfo?.childId?.isNotBlank() ?: false
                        pendingRobot = userData.pendingRobot
                    }
                )
                cancelLoop()
                cancelCountdown()
            }
        }
    }

    val error: LiveData<String> get() = errorLive
    val retryEvent: LiveData<Boolean> get() = retryLive
    val playing: LiveData<Boolean> get() = playingLive
    val countdown: LiveData<Int> get() = countdownLive
    val fetchResult: LiveData<Resource<String>> get() = fetchResultLive
    val wifiBindResult: LiveData<WifiBindRobot> get() = wifiBindResultLive

    fun isSinVoicePlaying() = sinVoicePlaying


    //播放声波配网音频
    fun playSinVoiceWith(url: String) {
        //如果循环已停止，不再播放音频
        if (loopStopped) return

        AudioMediaManagerSingleton.instance.play(url, true)
        // The playing flag and LiveData change only when the manager calls this back, not when
        // play is called.
        AudioMediaManagerSingleton.instance.setOnStartPlay {
            setSinVoicePlaying(true)
            playingLive.postValue(true)
        }
    }

    fun setSinVoicePlaying(boolean: Boolean) {
        sinVoicePlaying = boolean
    }

    fun startLoopUserData() {
        //1、已有循环在跑就不再创建
        if (loopSubscription != null) return

        // The first tick comes after 5 s and then every 5 s on the io scheduler, so applyUserInfo
        // runs off the main thread, which is why it posts values.
        val interval = Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.io())
        loopSubscription = interval.subscribe {
            //正常定时请求获取用户信息
            if (PreferenceStore.instance.isLoggedIn()) {
                //通过弱引用回调，避免持有 ViewModel
                val weakSelf = WeakReference(this)
                QrCodeWifiConnectRepo.fetchUserWithPendingRobot { userInfo ->
                    weakSelf.get()?.applyUserInfo(userInfo)
                }
            }
        }
    }

    //倒计时结束：第一次发 0，第二次标记循环停止并发 1
    fun startCountdown() {
        // A running countdown is not restarted. The first onFinish nulls the timer, so calling
        // again starts the second window: a call at 0 s posts 0 at 60 s; a second call posts 1 and
        // sets loopStopped 60 s later.
        if (countdownTimer == null && !loopStopped) {
            countdownTimer = object : CountDownTimer(timeoutMillis, intervalMillis) {
                override fun onTick(millisUntilFinished: Long) { /* ignore */ }
                override fun onFinish() {
                    if (!timedOut) {
                        //① 第一次计时结束：发 0
                        timedOut = true
                        countdownLive.postValue(0)
                        countdownTimer = null
                    } else {
                        //② 第二次计时结束：标记循环停止，并发 1
                        loopStopped = true
                        countdownLive.postValue(1)
                        countdownTimer = null
                    }
                }
            }.also { it.start() }
        }
    }

    //停止用户信息轮询
    fun cancelLoop() {
        // Dispose is skipped if already done, but the field is cleared either way so
        // startLoopUserData can create a new subscription.
        if (loopSubscription?.isDisposed == false) {
            loopSubscription?.dispose()
        }
        loopSubscription = null
    }

    fun cancelCountdown() {
        // timedOut is not reset, so a countdown started after a cancel still follows the
        // first/second sequence.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun stopSinVoice() {
        // playingLive is not updated here, so observers keep its last value.
        AudioMediaManagerSingleton.instance.release()
        sinVoicePlaying = false
    }

    fun fetchSinVoiceUrl(tempUserId: String, ssid: String, pwd: String) {
        val result = AccountRepo.instance.getSinVoiceUrl(tempUserId, ssid, pwd)
        // Results are relayed only while fetchResult has an active observer, because a
        // MediatorLiveData observes its sources only when it is active.
        fetchResultLive.addSource(result) {
            fetchResultLive.postValue(it)
        }
    }

    /**
     * 处理“配网结果”消息：
     * - 重复配网：标记 retryPending=true，等用户信息返回时再处理
     * - 其他错误：通过 errorLive 发出错误信息
     * - 成功：不处理
     */
    fun handleBindResult(bindResult: BindMessage) {
        if (!bindResult.isSucceed()) {
            //重复配网时服务端返回错误码10068，不提示错误信息
            if (bindResult.code == 10068){
                // No error is posted; the flag is used by the next profile response in
                // applyUserInfo.
                retryPending = true
                return
            }
            // Any other failure cancels a pending retry.
            retryPending = false
            // Codes 2 and 10020 share one message, 3 and 10069 share another, and every other code
            // gets a general one.
            val errMsg = when (bindResult.code) {
                2 -> {
                    getAppString(2131822085)
                }
                3 -> {
                    getAppString(2131822083)
                }
                10020 -> {
                    getAppString(2131822085)
                }
                10069 -> {
                    getAppString(2131822083)
                }
                else -> {
                    getAppString(2131822049)
                }
            }
            errorLive.postValue(errMsg)
        }
    }
}
