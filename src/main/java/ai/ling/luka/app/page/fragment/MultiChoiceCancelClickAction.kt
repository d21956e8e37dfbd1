/*
 * Click handler that switches the fragment's multi-choice mode off; the clicked view is ignored.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

    class MultiChoiceCancelClickAction(private val fragment: StoryAlbumContainerFragment) : ((View?) -> Unit) {
        override fun invoke(view: View?) {
            fragment.isMultiChoiceMode = false
        }
    }
