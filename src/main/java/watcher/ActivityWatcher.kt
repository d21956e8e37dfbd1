/*
 * Registers itself with the application only while a listener is set, and filters lifecycle
 * callbacks down to the one watched activity, forwarding its resumes until it is destroyed.
 */
package watcher

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 监听一个页面的生命周期：页面每次 resume 时通知 listener，页面销毁后不再监听
 */
class ActivityWatcher(private val activity: Activity) : Application.ActivityLifecycleCallbacks {

    private var listener: IActivityListener? = null

    fun setListener(listener: IActivityListener) {
        // A null listener means the callbacks are not registered, so they are added once; a later
        // call only swaps the listener.
        if (this.listener == null) {
            activity.application.registerActivityLifecycleCallbacks(this)
        }
        this.listener = listener
    }

    override fun onActivityResumed(activity: Activity) {
        // Callbacks arrive for every activity in the app, hence the identity check.
        if (activity === this.activity) listener?.onResume()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) {
            // Unregistering and clearing the listener lets a later setListener register again.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            listener = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
