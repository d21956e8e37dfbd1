/*
 * Hosts a StoryAlbumFragment for the "album_id" extra and titles the bar with a fixed string,
 * unless the intent carries a non-blank title under the search title key.
 */
package ai.ling.luka.app.unit.storyalbum

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.unit.search.SearchIntentKeys

class StoryAlbumActivity: BaseActivity() {
    private lateinit var fragment: StoryAlbumFragment

    override fun initViews() {
        super.initViews()

        addContentFragment()

        titleBar.setTitleText(getAppString(R.string.story_album_title_album_detail))
        val titleFromAnalysis = intent.getStringExtra(SearchIntentKeys.titleKey())
        if (!titleFromAnalysis.isNullOrBlank()) {
            titleBar.setTitleText(titleFromAnalysis)
        }
    }

    private fun addContentFragment() {
        fragment = StoryAlbumFragment(intent.getStringExtra("album_id"))
        addFragment(fragment)
    }

    override fun onBackPressed() {
        // The first back press only leaves the fragment's edit mode. A press outside edit mode
        // reaches the default handler.
        if (fragment.isEditMode) {
            fragment.exitEditMode()
        } else {
            super.onBackPressed()
        }
    }
}
