/*
 * Handles JPush notification callbacks. On arrival it parses the extras JSON as a PushMessage and,
 * for family messages, posts a FamilyNotification event. On a tap it launches
 * NotificationClickRouterActivity with the raw extras.
 */
package ai.ling.luka.app.receiver

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.event.FamilyNotification
import ai.ling.luka.app.model.push.PushMessage
import ai.ling.luka.app.model.push.typeFamily
import ai.ling.luka.app.page.activity.NotificationClickRouterActivity
import ai.ling.luka.app.utils.fromJson
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.reflect.TypeToken

class JPushReceiver : JPushMessageReceiver() {
    /**
     * Subclassing TypeToken keeps the generic type PushMessage<Any> for Gson, which a plain class
     * literal would lose to erasure.
     */
    internal class PushMessageTypeToken : TypeToken<PushMessage<Any>>()

    override fun onNotifyMessageArrived(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        val extras = notificationMessage.notificationExtras
        /**
         * A parse failure is caught and only printed, so no event is posted.
         */
        try {
            val pushMessage = extras.fromJson<PushMessage<*>>(PushMessageTypeToken().type)
            if (pushMessage.type == typeFamily) {
                // The tray notification is cleared only when activityCount is above zero, while
                // the event is posted either way.
                if (PbrApplication.activityCount > 0) {
                    JPushInterface.clearNotificationById(context, notificationMessage.notificationId)
                }
                FamilyNotification().post()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNotifyMessageOpened(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        val intent = Intent(context, NotificationClickRouterActivity::class.java)
        // A receiver has no activity context, so starting an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The extras string is passed unparsed, under the key NotificationClickRouterActivity reads.
        intent.putExtra("JMessageExtra", notificationMessage.notificationExtras)
        context.startActivity(intent)
    }
}
