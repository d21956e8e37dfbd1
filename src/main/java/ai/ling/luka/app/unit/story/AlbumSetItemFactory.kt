/*
 * Creates an album-set row view for the story list and wires its click callbacks to open screens
 * from the host fragment's activity.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.unit.storycategory.StoryAlbumListActivity
import ai.ling.luka.app.unit.storyalbum.StoryAlbumActivity
import ai.ling.luka.app.view.item.StoryAlbumSetItemView
import ai.ling.skel.adapter.ItemViewFactory

import android.view.View

import org.jetbrains.anko.ctx
import org.jetbrains.anko.startActivity

class AlbumSetItemFactory(private val fragment: StoryFragment): ItemViewFactory {
    override fun createView(viewType: Int): View {
        val itemView = StoryAlbumSetItemView(fragment.ctx)
        // "More" opens the topic's album list, passing the clicked topic's id and name as extras.
        itemView.onMoreClick = {
            fragment.requireActivity().startActivity<StoryAlbumListActivity>(
                    "album_topic_id" to (it.id),
                    "album_topic_title" to (it.name)
            )
        }
        // An album tap passes the callback value through unchanged as the album id.
        itemView.onStoryAlbumClick = {
            fragment.requireActivity().startActivity<StoryAlbumActivity>(
                    "album_id" to (it)
            )
        }
        return itemView
    }

}
