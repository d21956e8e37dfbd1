/*
 * A MutableLiveData that delivers each set value at most once, for one-shot UI events.
 */
package ai.ling.luka.app.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Raised by setValue and cleared by the first wrapped observer to see it, so with several
     * observers only one is called per value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raising the flag before super.setValue ensures the observers dispatched inside that call
        // see it set; an observer that attaches after the value was consumed gets nothing.
        pending.set(true)
        super.setValue(t)
    }
}
