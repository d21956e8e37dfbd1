/*
 * Opens the story category screen with a fixed title and no title divider. It hosts a
 * StoryCategoryFragment for the "album_category_id" extra, using an empty string when the extra is
 * absent, and the fragment picks its starting tab from that id.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString

class StoryCategoryActivity : BaseActivity() {

    private lateinit var fragment: StoryCategoryFragment

    override fun initViews() {
        super.initViews()

        addContentFragment()

        val categoryId = intent.getStringExtra("album_category_id")
        titleBar.setTitleText(getAppString(R.string.story_category_title_story_category))

        setTitleDividerVisible(false)
    }

    private fun addContentFragment() {
        fragment = StoryCategoryFragment(intent.getStringExtra("album_category_id") ?: "")
        addFragment(fragment)
    }
}
