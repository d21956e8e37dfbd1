/*
 * Shows one topic's albums by hosting a StoryAlbumListFragment in topic mode. The topic id and
 * title come from intent extras, each defaulting to an empty string, and the title bar has no
 * divider.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.base.BaseActivity

class StoryAlbumListActivity: BaseActivity() {

    private lateinit var fragment: StoryAlbumListFragment

    override fun initViews() {
        super.initViews()

        addContentFragment()

        titleBar.setTitleText(intent.getStringExtra("album_topic_title") ?: "")
        setTitleDividerVisible(false)
    }

    private fun addContentFragment() {
        fragment = StoryAlbumListFragment(intent.getStringExtra("album_topic_id") ?: "", true)
        addFragment(fragment)
    }
}
