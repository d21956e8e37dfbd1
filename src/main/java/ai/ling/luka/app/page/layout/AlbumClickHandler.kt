/*
 * Click listener that passes the weakly held layout's current story to the owner's album callback;
 * it does nothing if the layout is gone or has no story.
 */
package ai.ling.luka.app.page.layout

import android.view.View
import java.lang.ref.WeakReference

internal class AlbumClickHandler(
        private val weakThis: WeakReference<StoryPlayDetailLayout>,
        private val owner: StoryPlayDetailLayout
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        weakThis.get()?.let { that ->
            that.currentStory?.let {
                owner.onAlbumClick.invoke(it)
            }
        }
    }

}
