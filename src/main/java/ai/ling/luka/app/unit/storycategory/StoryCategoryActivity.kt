package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.resolveString
import ai.ling.luka.app.extension.setViewAlpha

class StoryCategoryActivity : BaseActivity() {

    private lateinit var fragment: StoryCategoryFragment

    override fun initViews() {
        super.initViews()

        initFragment()

        val categoryId = intent.getStringExtra("album_category_id")
        // The title is always the generic category title. The category id only chooses which tab
        // opens first.
        title.setTitleText(resolveString(R.string.story_category_title_story_category))

        setViewAlpha(topShadow, 0f)
        setViewAlpha(bottomShadow, 0f)
    }

    private fun initFragment() {
        // The extra id is passed on so the fragment can select the matching tab.
        fragment = StoryCategoryFragment(intent.getStringExtra("album_category_id"))
        addFragment(fragment)
    }
}
