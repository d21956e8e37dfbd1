/*
 * Hosts the favorites fragment and routes back presses through it. While the fragment is in select
 * mode, back leaves edit mode instead of closing the screen.
 */
package ai.ling.luka.app.unit.favorite

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.resourceString

class FavoriteActivity : BaseActivity() {
    private lateinit var fragment: FavoriteFragment

    override fun initViews() {
        super.initViews()
        addContentFragment()
        titleBar().setTitleText(resourceString(this, R.string.story_favorite_title_my_favorite))
    }

    private fun addContentFragment() {
        fragment = FavoriteFragment()
        showFragment(fragment)
    }

    /**
     * From select mode it takes two presses to close the screen: one leaves edit mode, the second
     * finishes the activity.
     */
    override fun onBackPressed() {
        if (fragment.selectMode) {
            fragment.exitEditMode()
        } else {
            super.onBackPressed()
        }
    }
}
