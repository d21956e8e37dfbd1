/*
 * Hosts the capture list screen. It sets the title bar, loads a fragment that
 * CaptureListFragmentInitializer builds lazily, and passes the data of each ListUpdateEvent to
 * that fragment after the base class has handled the event.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.constant.ListUpdateEvent
import ai.ling.luka.app.extension.resString

class CaptureListActivity : BaseActivity() {

    /**
     * Holding the Lazy means the fragment and its presenter are created once, on first access.
     * Access comes from initContent or from an early event.
     */
    private val captureListLazy = lazy(CaptureListFragmentInitializer)
    private val captureListFragment by captureListLazy

    override fun initContent() {
        titleBar.setTitleText(resString(R.string.book_capture_list_title))

        loadFragment(captureListFragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)

        when (event) {
            is ListUpdateEvent -> {
                captureListFragment.onListUpdated(event.data)
            }
        }
    }

    companion object {
        private const val startTypeKey = "key_book_capture_start_type"

        val startTypeFirst = 1
        val startTypeSecond = 2
    }
}
