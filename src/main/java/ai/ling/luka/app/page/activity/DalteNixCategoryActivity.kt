/*
 * Reads a category name and id from intent extras, hands both to one category fragment, and titles
 * the screen with the name the fragment returns.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.DalteNixCategoryFragment

class DalteNixCategoryActivity: CoordinatorActivity() {

    /**
     * Lazy, so the intent is read when start first touches the fragment; missing extras become
     * empty strings.
     */
    private val fragment by lazy {
        DalteNixCategoryFragment().apply {
            setCategoryName(intent.getStringExtra("picture_book_category_name").orEmpty())
            setCategoryId(intent.getStringExtra("picture_book_category_id").orEmpty())
        }
    }

    override fun start() {
        super.start()
        title = fragment.getCategoryName()
        addFragment(fragment)
    }
}
