/*
 * On tap, asks the item to delete its story track, doing nothing when no story is bound; no
 * network check is made first.
 */
package ai.ling.luka.app.view.item

import android.view.View
import org.jetbrains.anko._LinearLayout

internal class StoryRemoveClickListener(
    private val layout: _LinearLayout,
    private val storyItemView: StoryItemView) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (storyItemView.story != null) {
            storyItemView.deleteStoryTrack()
        }
    }

}
