/*
 * Handles a notification click by taking the push payload from the "JMessageExtra" string extra or
 * the intent data, then routing to the page it names. When the activity is the root of its task,
 * it sends the same intent on to StartupActivity and keeps the raw payload in pendingTarget.
 * Otherwise it opens the payload's target page directly. Each click is then logged as an analytics
 * event before the activity finishes.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.model.push.PushMessage
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.utils.JsonUtils
import analytics.AnalysisManager
import android.content.Context
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Handle notification click
 * 用户点击通知后，跳转至指定页面
 */
class NotificationClickRouterActivity : BaseActivity() {

    companion object {
        /**
         * Raw payload saved when a click starts the task from scratch; an empty string means
         * nothing was saved.
         */
        var pendingTarget = ""

        /**
         * Parses the payload as a PushMessage and opens its target through the startActivity
         * extension. A blank payload, a blank target or any parse error ends quietly with nothing
         * opened.
         */
        fun routeNotification(context: Context, extra: String) {
            if (extra.isBlank()) {
                return
            }

            try {
                // Prefer the nested "n_extras" payload, fall back to the raw extra
                val extras = JSONObject(extra).optJSONObject("n_extras")?.toString()
                val pushMessage: PushMessage<Any> = JsonUtils.fromJsonByType(
                    if (extras.isNullOrBlank()) extra else extras,
                    object : TypeToken<PushMessage<Any>>() {}.type
                )

                val target = pushMessage.target
                if (target.isNullOrBlank()) {
                    return
                }

                context.startActivity(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefers a non-blank JMessageExtra, then the intent's data string, then an empty string,
        // so every later step gets a non-null value.
        val extra = intent?.extras?.getString("JMessageExtra")?.takeIf { it.isNotBlank() } ?: intent?.dataString ?: ""

        // As task root there is no screen of the app behind this one, so the same intent is
        // redirected to StartupActivity and only the payload is stored.
        if (isTaskRoot) {
            intent.setClass(this, StartupActivity::class.java)
            startActivity(intent)
            pendingTarget = extra
        } else {
            routeNotification(this, extra)
        }
        trackNotificationClick(extra)
        finish()
    }

    private fun trackNotificationClick(extra: String) {
        if (extra.isBlank()) {
            return
        }

        try {
            // A plain data URI is not JSON, so JSONObject throws here and no event is logged.
            val extras = JSONObject(extra).optJSONObject("n_extras")?.toString()
            val pushMessage: PushMessage<Any> = JsonUtils.fromJsonByType(
                if (extras.isNullOrBlank()) extra else extras,
                object : TypeToken<PushMessage<Any>>() {}.type
            )

            // Logs the push id under the album name key and the push type under the album source
            // key.
            AnalysisManager.logEvent(AnalysisEventPool2.NotificationAction,
                AnalysisManager.albumNameKey() to pushMessage.id,
                AnalysisManager.albumSourceKey() to pushMessage.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
