/*
 * Click handler that delegates straight to the fragment's playAllWithLuka.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

    class PlayAllWithLukaClickAction(private val fragment: StoryAlbumContainerFragment) : ((View?) -> Unit) {
        override fun invoke(view: View?) {
            fragment.playAllWithLuka()
        }
    }
