package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.setViewAlpha

class StoryAlbumListActivity: BaseActivity() {

    private lateinit var fragment: StoryAlbumListFragment

    override fun initViews() {
        super.initViews()

        initFragment()

        title.setTitleText(intent.getStringExtra("album_topic_title"))
        setViewAlpha(topShadow, 0f)
        setViewAlpha(bottomShadow, 0f)
    }

    private fun initFragment() {
        // Passing true makes the fragment request topic albums for this topic id instead of
        // category albums.
        fragment = StoryAlbumListFragment(intent.getStringExtra("album_topic_id"), true)
        addFragment(fragment)
    }
}
