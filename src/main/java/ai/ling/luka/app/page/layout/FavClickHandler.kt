/*
 * Click listener that sends the weakly held layout's current story to its onFavClick callback; a
 * collected layout or a null story makes the click a no-op.
 */
package ai.ling.luka.app.page.layout

import android.view.View
import java.lang.ref.WeakReference

internal class FavClickHandler(
        private val weakThis: WeakReference<StoryPlayDetailLayout>
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        weakThis.get()?.let { that ->
            that.currentStory?.let {
                weakThis.get()?.onFavClick?.invoke(it)
            }
        }
    }

}
