/*
 * Click handler that switches the fragment's multi-choice mode on.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ImgMultiChoiceOnClick(val fragment: FavoriteFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        fragment.setMultiChoiceEnabled(true)
    }

}
