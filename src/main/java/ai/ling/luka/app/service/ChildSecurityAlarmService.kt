/*
 * Runs as a foreground service that watches RobotManager.robotStatus and vibrates while the robot
 * is offline. onCreate creates the notification channel on Android O and later, posts the
 * foreground notification, then starts observing. onDestroy removes the observer and stops
 * vibration. The observer and the vibrator are the only shared state, and each status change
 * either starts the repeating pattern or cancels it.
 */
package ai.ling.luka.app.service

import ai.ling.luka.app.R
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.page.activity.MainActivity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.Observer

/**
 * 儿童安全告警：前台运行，设备离线时持续振动提醒，设备重新上线后停止
 */
class ChildSecurityAlarmService : Service() {

    /**
     * The same id is used to create the channel and to build the notification; on Android O and
     * later they must match for the notification to show.
     */
    private val channelId = "child_security_alarm"

    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    /**
     * Any status other than Offline stops vibration, so a reconnect ends the alarm.
     */
    private val statusObserver = Observer<RobotStatus> {
        if (it == RobotStatus.Offline) {
            // Timings alternate off and on: a 0 ms wait, a 1000 ms buzz and a 1000 ms pause, and
            // repeat index 0 loops the whole pattern until cancel.
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 1000L, 1000L), 0))
        } else {
            vibrator.cancel()
        }
    }

    /**
     * The service is started, not bound, so binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.ling_child_security_alarm_title), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // A tap opens the home page on its child security notice.
        val open = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).putExtra("key_child_security_notification", 6),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = Notification.Builder(this, channelId)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(getString(R.string.ling_child_security_alarm_title))
            .setContentText(getString(R.string.ling_child_security_alarm_description))
            .setContentIntent(open)
            .build()
        // Notification id 1; the service becomes foreground before it begins observing.
        startForeground(1, notification)
        // observeForever has no lifecycle owner, so the observer is removed by hand in onDestroy;
        // LiveData also delivers a value that is already set right away, so a robot that is
        // already offline starts vibration at once.
        RobotManager.robotStatus.observeForever(statusObserver)
    }

    override fun onDestroy() {
        RobotManager.robotStatus.removeObserver(statusObserver)
        // Stops any pattern still running when the service ends.
        vibrator.cancel()
        super.onDestroy()
    }
}
