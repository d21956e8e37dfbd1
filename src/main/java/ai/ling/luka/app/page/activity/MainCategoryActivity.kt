/*
 * Picks both the page title and the fragment's category from the main_category_type extra,
 * compared by name with MainCategoryType.BOOK.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.page.fragment.MainCategoryFragment

/**
 * 一级分类（main_category_type：绘本或儿歌故事）
 */
class MainCategoryActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        // Any other value, a missing extra included, gives the story category title.
        setTitle(getContextString(
            if (intent.getStringExtra("main_category_type") == MainCategoryType.BOOK.name) R.string.book_category_title_book_category
            else R.string.story_category_title_story_category
        ))
        // categoryType is set only for BOOK; any other value keeps the fragment's default.
        showFragment(MainCategoryFragment().apply { if (intent.getStringExtra("main_category_type") == MainCategoryType.BOOK.name) categoryType = MainCategoryType.BOOK })
    }
}
