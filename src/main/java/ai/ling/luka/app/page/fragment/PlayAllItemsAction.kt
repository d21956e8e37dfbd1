package ai.ling.luka.app.page.fragment

import android.view.View

/**
 * Click handler that plays every story currently held by the fragment's story list view.
 */
internal class PlayAllItemsAction(
    private val fragment: ListenSpecialFragment
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        val items = fragment.storyListFragment.layoutView.getStoryList()
        // An empty list is ignored, so playListDefault is only called with at least one story.
        if (items.isNotEmpty()) {
            fragment.playListDefault(items)
        }
    }
}
