/*
 * Starts and stops ChildSecurityAlarmService depending on whether the user is logged in, has a
 * child and a robot, and has the alarm enabled. Callers and EventBus events request a start or
 * stop by posting CMD_START or CMD_STOP to a main-looper handler, and the handler carries out each
 * request. The serviceRunning flag keeps a second start from launching the service again, and the
 * firstCheck flag makes one state change be skipped. Events only arrive after registerEventBus has
 * been called.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.event.ApplicationResumeEvent
import ai.ling.luka.app.model.entity.event.DeviceChangedEvent
import ai.ling.luka.app.model.entity.event.QuavoVexChangedEvent
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.service.ChildSecurityAlarmService

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.settings.PreferenceStore

/**
 * 儿童出境告警监听者
 */
object ChildSecurityAlarmManager {

    private const val CMD_START = 1
    private const val CMD_STOP = 2

    /**
     * Bound to the main looper, so every queued start and stop runs on the main thread, one after
     * another.
     */
    private val alarmHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CMD_START -> startAlarmService()
                CMD_STOP -> stopAlarmService()
            }
        }
    }

    /**
     * Only this object changes the flag. It is not cleared if the service ends some other way.
     */
    private var serviceRunning = false

    /**
     * While true, the next onStateChanged that passes the preference checks clears it and does
     * nothing else. A service start also clears it.
     */
    private var firstCheck = true


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseEvent) {
        when (event) {
            is DeviceChangedEvent, is QuavoVexChangedEvent, is LogOutEvent -> {
                onStateChanged()
            }
        }
    }

    /**
     * 通过此方法执行 checkAlarmState
     */
    fun scheduleCheck() {
        // Clearing with null also drops any pending CMD_START or CMD_STOP. Repeated calls
        // therefore collapse into one check 3 s after the last call.
        alarmHandler.removeCallbacksAndMessages(null)
        alarmHandler.postDelayed({ checkAlarmState() }, 3000L)
    }

    private fun checkAlarmState() {
        if (!PreferenceStore.isLoggedIn() || !PreferenceStore.hasChild() || !PreferenceStore.hasRobot()) {
            postMessage(CMD_STOP)
            return
        }
        updateAlarm(PreferenceStore.isChildSecurityAlarmEnabled())
    }

    private fun postMessage(what: Int) {
        // Only a pending message of the same kind is dropped. If START is queued and then STOP,
        // both still run in order, and the service ends up stopped.
        if (alarmHandler.hasMessages(what)) {
            alarmHandler.removeMessages(what)
        }
        alarmHandler.sendEmptyMessage(what)
    }

    fun updateAlarm(isOpened: Boolean) {
        if (isOpened) {
            postMessage(CMD_START)
        } else {
            postMessage(CMD_STOP)
        }
    }

    fun setFirstCheck(isFirst: Boolean) {
        firstCheck = isFirst
    }

    // 手动结束
    fun requestStop() {
        postMessage(CMD_STOP)
    }

    private fun startAlarmService() {
        firstCheck = false
        // firstCheck is cleared even when the service is already running.
        if (serviceRunning) {
            return
        }

        serviceRunning = true
        // From API 26 on, a service started from the background must be started as a foreground
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PbrApplication.app.startForegroundService(Intent(PbrApplication.app.applicationContext, ChildSecurityAlarmService::class.java))
        } else {
            PbrApplication.app.startService(Intent(PbrApplication.app.applicationContext, ChildSecurityAlarmService::class.java))
        }
    }

    private fun stopAlarmService() {
        // Runs even when the service was never started, and it also cancels any vibration.
        serviceRunning = false
        PbrApplication.app.stopService(Intent(PbrApplication.app.applicationContext, ChildSecurityAlarmService::class.java))
        val vibrator = PbrApplication.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    /**
     * Calls stopAlarmService directly instead of going through the handler, so it runs on the
     * caller's thread right away.
     */
    fun stopNow() {
        Logger2.runBlock(this) {
            stopAlarmService()
        }
    }

    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun onStateChanged() {
        if (!PreferenceStore.isLoggedIn() || !PreferenceStore.hasChild() || !PreferenceStore.hasRobot()) {
            postMessage(CMD_STOP)
            return
        }
        if (firstCheck) {
            firstCheck = false
            return
        }

        updateAlarm(PreferenceStore.isChildSecurityAlarmEnabled())
    }

    fun onResume() {
        // Unlike the other checks, this one also requires the alarm to be enabled. When every
        // check passes, it posts an event instead of starting the service.
        if (!PreferenceStore.isLoggedIn() || !PreferenceStore.hasChild() || !PreferenceStore.hasRobot() || !PreferenceStore.isChildSecurityAlarmEnabled()) {
            postMessage(CMD_STOP)
            return
        }

        ApplicationResumeEvent().post()
    }
}
