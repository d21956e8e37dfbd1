/*
 * Delivers data objects to handlers registered for their exact runtime class, and data reaches
 * them by two paths. post wraps a Parcelable in an in-process local broadcast, which the receiver
 * unwraps and dispatches. EventBus events of any type arrive at onReceive on the main thread and
 * are dispatched the same way.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.extension.Logger2
import app.common.app
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object DataBus {

    private val eventBus = EventBus.getDefault()
    /**
     * The key is data.javaClass, so an instance of a subclass does not reach handlers registered
     * for its parent class.
     */
    private val subscribers = HashMap<Class<*>, List<(Any) -> Unit>>()

    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(app) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data: Parcelable = intent.getParcelableExtra("ai.ling.luka.databus")!!
            Logger2.log(this, "databus, receive data: $data")
            subscribers[data.javaClass]?.forEach { it(data) }
        }
    }

    fun post(data: Parcelable) {
        Logger2.log(this, "databus, post data: $data")
        localBroadcastManager.sendBroadcast(
            Intent("ai.ling.luka.databus").also {
                // The extra key reuses the action string, which matches the key the receiver
                // reads; a broadcast without that extra makes the receiver's non-null assertion
                // throw.
                it.putExtra(it.action, data)
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onReceive(data: Any) {
        Logger2.log(this, "databus, receive data: $data")
        subscribers[data.javaClass]?.forEach { it(data) }
    }

}
