/*
 * Tracks whether the paired robot is online, busy or offline, based on messenger traffic, and
 * exposes that state and the robot's event mode as LiveData. start() wires everything up: it adds
 * permanent observers to MessageManager streams, starts a repeating watchdog and registers for
 * EventBus events. Incoming robot messages refresh lastActiveTime and derive a status. applyStatus
 * is the only place that changes currentStatus and posts to robotStatus, and it also runs the side
 * effects of a transition. After 20 s with no robot messages, the watchdog polls through
 * queryRobotStatus, and requestInFlight allows only one such query at a time.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType
import ai.ling.luka.app.model.entity.event.DeviceChangedEvent
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.QuavoVexChangedEvent
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.model.entity.event.MultiLoginEvent
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.sendRobotEventStatus
import ai.ling.messenger.sendRobotStatus
import ai.ling.messenger.sendSyncAudioInfo
import ai.ling.messenger.sendSyncBookInfo
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ai.ling.lib.skel.extension.Logger2 as AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import app.settings.PreferenceStore

object RobotManager {

    /**
     * Returns the object itself, for callers that expect a singleton accessor.
     */
    val instance: RobotManager get() = this

    /**
     * Wall-clock milliseconds of the last robot message. While it is 0, no message has arrived yet
     * and both 20 s silence checks are skipped.
     */
    @Volatile
    private var lastActiveTime = 0L
    @Volatile
    private var connecting: Boolean = false
    private var watchdogTimer: CountDownTimer? = null
    @Volatile
    private var requestInFlight: Boolean = false
    /**
     * A value of 0 means the version is unknown, and setRobotVersionCode never treats a change to
     * or from 0 as an upgrade.
     */
    private var robotVersionCode: Int = 0

    private var currentRobotId: String = ""
    val robotId: String
        get() = currentRobotId
    /**
     * Emits the old and new id each time setRobotId actually changes the id.
     */
    private val _robotIdChangedEvent: SingleLiveEvent<DeviceChanged> = SingleLiveEvent()
    val robotIdChangedEvent: LiveData<DeviceChanged>
        get() = _robotIdChangedEvent

    /**
     * The JvmName keeps the generated getter from clashing with the explicit
     * getRobotInfoObserver() function below.
     */
    @get:JvmName("robotInfoObserver")
    val robotInfoObserver by lazy { RobotInfoObserver() }
    fun getRobotInfoObserver(): RobotInfoObserver {
        return robotInfoObserver
    }

    @get:JvmName("robotPlayerObserver")
    val robotPlayerObserver by lazy { RobotPlayerObserver() }
    fun getRobotPlayerObserver(): RobotPlayerObserver {
        return robotPlayerObserver
    }

    private val robotStatusLiveData: MutableLiveData<RobotStatus> = MutableLiveData(RobotStatus.Offline)
    val robotStatus: LiveData<RobotStatus>
        get() = robotStatusLiveData

    /**
     * Starts as Idle. Robot status messages replace it only when they carry a recognised mode.
     */
    private val robotEventStatusLiveData: MutableLiveData<RobotEventMode> =
        MutableLiveData(RobotEventMode.Idle)

    fun getRobotEventStatus(): LiveData<RobotEventMode> {
        return robotEventStatusLiveData
    }

    @Volatile
    private var currentStatus: RobotStatus = robotStatusLiveData.value ?: RobotStatus.Offline

    fun isConnecting(): Boolean {
        return connecting
    }

    fun setConnecting(value: Boolean) {
        connecting = value
    }

    /**
     * Does nothing when the id is unchanged. For example, changing "a" to "b" posts
     * DeviceChanged("a", "b"), while setting "b" again posts nothing. The version code is reset to
     * 0 so the new robot's first boot-up report is recorded without triggering an upgrade refresh.
     */
    fun setRobotId(value: String) {
        if (value != robotId) {
            val oldId = robotId
            currentRobotId = value
            setRobotVersionCode(0)
            _robotIdChangedEvent.postValue(DeviceChanged(oldId, value))
        }
    }

    // judge the robot need upgrade
    fun setRobotVersionCode(value: Int) {
        // Refreshes only when both the old and new versions are known and they differ. For
        // example, 0→105 just records 105, 105→106 refreshes user info, and 106→0 records 0
        // without refreshing.
        if (value != 0 && robotVersionCode != 0 && value != robotVersionCode) {
            doAsync {
                AccountRepo.getUserInfo(eventType = EventType.REFRESH_GET_USER_INFO_FOR_DEVICE_UPGRADE) // 设备版本号发生变化时刷新用户信息
            }
        }
        robotVersionCode = value
    }

    private var skipQuavoVexEvent = true
    // 设备或家庭组切换时重连 Messenger，登出时断开
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(baseEvent: BaseEvent) {
        // Event types other than these three are ignored.
        when (baseEvent) {
            is DeviceChangedEvent -> reconnectMessenger()
            is QuavoVexChangedEvent -> {
                // 首次收到的家庭组变化事件不触发重连
                if (skipQuavoVexEvent) {
                    skipQuavoVexEvent = false
                } else reconnectMessenger()
            }
            is LogOutEvent -> MessageManager.disconnect()
        }
    }

    private fun startWatchdog() {
        watchdogTimer = WatchdogTimer().start()
    }

    private fun applyStatus(value: RobotStatus) {
        // Locking keeps the compare, the assignment and the side effects atomic when several
        // observer threads call this at once.
        synchronized(this) {
            // Compares with currentStatus rather than the LiveData value. currentStatus is updated at
            // once, while postValue delivers to observers later on the main thread.
            if (value != currentStatus) {
                robotStatusLiveData.postValue(value)
                currentStatus = value
                // Going offline clears the player state and disables child lock and Bluetooth, so
                // the UI does not keep showing stale robot state.
                if (value == RobotStatus.Offline) {
                    getRobotPlayerObserver().resetPlayState()
                    getRobotInfoObserver().disableChildLockAndBluetooth()
                }
                if (value == RobotStatus.Online) {
                    // Posted only on a transition into Online, never on repeated online messages.
                    ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.RobotOnlineEvent).post()
                }
            }
        }
    }

    private fun isBusyMode(robotEventStatus: RobotEventMode): Boolean {
        return when (robotEventStatus) {
            RobotEventMode.Guide,
            RobotEventMode.ScanCode,
            RobotEventMode.BluetoothListening,
            -> true
            else -> false
        }
    }

    private fun observeAppMessengerConnectionStatus() {
        // observeForever has no lifecycle owner, so each call to start adds another observer that
        // lives as long as the process.
        MessageManager.statusLiveData.observeForever {
            AppLogger.log("Messenger ---> 登录状态 $it")
            when (it) {
                Status.Connected -> {
                    syncBookInfo(PreferenceStore.getDeviceAccid())
                }
                Status.Disconnected -> {
                    // Marks the robot offline and clears connecting before MessengerStatusViewer
                    // starts.
                    applyStatus(RobotStatus.Offline)
                    setConnecting(false)
                    MessengerStatusViewer.startViewer()
                }
                Status.Kickout -> {
                    applyStatus(RobotStatus.Offline)
                    val pref = PreferenceStore
                    // The multi-login notice is suppressed for the mini SKU, LUKAJFLY and LUKABOX,
                    // but every SKU still goes offline and disconnects.
                    if (!(pref.isLukaMiniSku() || pref.getSku() == SkuModel.LUKAJFLY || pref.getSku() == SkuModel.LUKABOX))
                        MultiLoginEvent(getAppString(R.string.luka_multi_login)).post()
                    MessageManager.disconnect()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun observeRobotStatus() {
        // Any emission here counts as proof that the robot is alive, whatever its content.
        MessageManager.receiver.getThreadTimeMillis().observeForever {
            lastActiveTime = System.currentTimeMillis()
            val value = robotEventStatusLiveData.value ?: RobotEventMode.Unknown
            // For example, an emission while the mode is ScanCode gives Busy, while Idle or a
            // missing mode (Unknown) gives Online.
            var statusChanged: RobotStatus = if (isBusyMode(value)) RobotStatus.Busy else RobotStatus.Online
            // 处理 Offline -> Online 的场景
            if (currentStatus == RobotStatus.Offline && statusChanged == RobotStatus.Online) {
                AppLogger.log("Messenger ---> 设备上线了")
                val accid = PreferenceStore.getDeviceAccid()
                // Each step runs only if the previous one succeeded: status query, then audio
                // sync, then event status request. If a query is already in flight,
                // queryRobotStatus returns without calling back, so the whole chain is skipped.
                queryRobotStatus(accid) { statusExistsInServer ->
                    if (statusExistsInServer) {
                        syncAudioInfo(accid) { receiptReceived ->
                            if (receiptReceived) {
                                requestRobotEventStatus(accid)
                            }
                        }
                    }
                }
            }
            // This pre-check avoids taking applyStatus's lock for the common case where the status
            // has not changed.
            val shouldUpdate = statusChanged != currentStatus
            if (shouldUpdate) applyStatus(statusChanged)
        }

        // Also reacts to sender connection reports. For example, with lastActiveTime 10000 and now
        // 35000, the gap is 25000 > 20000, so the robot is marked offline and lastActiveTime
        // becomes 35000, delaying the next such check by another 20 s.
        MessageManager.sender.connectionStatus.observeForever {
            if (it) {
                val currentTime = System.currentTimeMillis()
                if (lastActiveTime != 0L && currentTime - lastActiveTime > 20000L) {
                    applyStatus(RobotStatus.Offline)
                    lastActiveTime = currentTime
                }
            }
        }

        MessageManager.sender.messageCodes.observeForever {
            // These codes all force Busy. Every other code leaves the status unchanged.
            when (it) {
                MessengerDefines.MessageCode.Dormant,
                MessengerDefines.MessageCode.Updating,
                MessengerDefines.MessageCode.Scanning,
                MessengerDefines.MessageCode.Guiding,
                MessengerDefines.MessageCode.Unknown,
                MessengerDefines.MessageCode.PressTail,
                MessengerDefines.MessageCode.MicroChat,
                MessengerDefines.MessageCode.VideoCourse,
                MessengerDefines.MessageCode.BluetoothListening,
                -> applyStatus(RobotStatus.Busy)
                else -> {
                    // do nothing
                }
            }
        }

        MessageManager.receiver.getRobotStatus().observeForever {
            // An Unknown mode is not stored, but the busy check below still runs on it and yields
            // false.
            val newRobotEventStatus = RobotEventMode.fromRawValue(it.newStatus)
            if (newRobotEventStatus != RobotEventMode.Unknown) {
                robotEventStatusLiveData.postValue(newRobotEventStatus)
            }
            // Non-busy modes do not set Online here. Online comes only from the activity observer
            // above.
            val isBusy = isBusyMode(newRobotEventStatus)
            if (isBusy) {
                applyStatus(RobotStatus.Busy)
            }
        }

        MessageManager.receiver.getBootUp().observeForever {
            // A non-numeric version becomes 0, which setRobotVersionCode records as unknown
            // without refreshing user info.
            val versionCode = try {
                it.apkVersionCode.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            setRobotVersionCode(versionCode)
        }
    }

    /**
     * Maps an error to false and a receipt to true, so callers can chain the next step only on
     * success.
     */
    private class SyncAudioInfoCallback(private val completion: (Boolean) -> Unit): MessageCallback {
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            completion(false)
        }

        override fun onReceipt(receipt: MessageWrapperModel) {
            completion(true)
        }
    }

    private fun syncAudioInfo(robotMessengerId: String, completion: (Boolean) -> Unit) {
        MessageManager.sender.sendSyncAudioInfo(
            targetId = robotMessengerId,
            callback = SyncAudioInfoCallback(completion),
        )
    }

    /**
     * The completion is optional, which lets fire-and-forget syncs pass null.
     */
    private class SyncBookInfoCallback(private val completion: ((Boolean) -> Unit)?): MessageCallback {
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            completion?.invoke(false)
        }

        override fun onReceipt(receipt: MessageWrapperModel) {
            completion?.invoke(true)
        }
    }

    private fun syncBookInfo(robotMessengerId: String, completion: ((Boolean) -> Unit)? = null) {
        MessageManager.sender.sendSyncBookInfo(
            targetId = robotMessengerId,
            callback = SyncBookInfoCallback(completion),
        )
    }

    private class RobotEventStatusCallback(private val completion: ((Boolean) -> Unit)?): MessageCallback {
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            completion?.invoke(false)
        }

        override fun onReceipt(receipt: MessageWrapperModel) {
            completion?.invoke(true)
        }
    }

    private fun requestRobotEventStatus(robotMessengerId: String, completion: ((Boolean) -> Unit)? = null) {
        MessageManager.sender.sendRobotEventStatus(
            targetId = robotMessengerId,
            callback = RobotEventStatusCallback(completion),
        )
    }

    fun queryRobotStatus(robotMessengerId: String, completion: ((Boolean) -> Unit)? = null) {
        // A second query while one is pending returns at once without invoking its completion.
        if (requestInFlight) return
        // 防止重复请求，收到回执或出错后复位
        requestInFlight = true
        MessageManager.sender.sendRobotStatus(
            targetId = robotMessengerId,
            callback = QueryCallback(completion),
        )
    }

    /**
     * Both paths clear the flag before running the completion, so the completion is free to issue
     * a new query.
     */
    private class QueryCallback(private val completion: ((Boolean) -> Unit)?): MessageCallback {
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            requestInFlight = false
            completion?.invoke(false)
        }

        override fun onReceipt(receipt: MessageWrapperModel) {
            requestInFlight = false
            completion?.invoke(true)
        }
    }

    /**
     * Runs for 20,000,000 ms with 1 s ticks. onFinish starts a fresh timer, so polling continues
     * for as long as the process lives.
     */
    private class WatchdogTimer : CountDownTimer(20000000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // 超过 20 s 未收到设备消息且未标记为离线时，主动询问设备状态
            val currentTime = System.currentTimeMillis()
            // Polls only when activity has been seen, the robot has been silent for more than 20
            // s, it is not already shown as offline and no query is pending.
            if (lastActiveTime != 0L && currentTime - lastActiveTime > 20000L && robotStatusLiveData.value != RobotStatus.Offline && !requestInFlight) {
                val pref = PreferenceStore
                // With no stored device accid there is no target, so the tick does nothing.
                if (pref.getDeviceAccid().isNotEmpty()) {
                    AppLogger.log("Messenger ---> 询问设备状态")
                    queryRobotStatus(pref.getDeviceAccid())
                }
            }
        }

        override fun onFinish() {
            startWatchdog()
        }
    }

    private fun reconnectMessenger() {
        // Marking offline first means the robot's next message counts as an Offline→Online
        // transition, which runs the query, audio sync and event status chain in
        // observeRobotStatus.
        applyStatus(RobotStatus.Offline)
        MessageManager.disconnect()
        syncBookInfo(PreferenceStore.getDeviceAccid())
    }

    /**
     * Each call adds another full set of observers and a new watchdog. Only EventBus registration
     * is guarded, because EventBus rejects registering the same subscriber twice.
     */
    fun start() {
        observeAppMessengerConnectionStatus()
        observeRobotStatus()
        startWatchdog()
        getRobotInfoObserver().observeRobotMessages()
        getRobotPlayerObserver().startObserving()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
