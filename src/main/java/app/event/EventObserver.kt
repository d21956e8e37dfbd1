package app.event

import androidx.lifecycle.Observer

/**
 * Passes each event's unhandled content to [onEventUnhandledContent], skipping the first [dropCount] of them.
 */
class EventObserver<T>(
    private val dropCount: Int,
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<out T?>?> {
    private var count = 0

    override fun onChanged(event: Event<out T?>?) {
        // Only events not yet handled here advance count, so with dropCount 1 the first unhandled
        // event is swallowed.
        event?.getContentIfNotHandled()?.also {
            if (count >= dropCount) {
                onEventUnhandledContent(it)
            }
            count++
        }
    }
}
