package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.repo.BookRepo

class BookCategoryActivity: BaseActivity() {
    override fun setupViews() {
        super.setupViews()
        titleBar().setTitleText(stringOf(R.string.book_category_title_book_category))
        // Without the divider under the title bar the tab strip sits flush.
        setTitleDividerVisible(false)

        // The category to open first is read from the extra under BOOK_CATEGORY_ID.
        val categoryId = intent.getStringExtra(BookRepo.BOOK_CATEGORY_ID) ?: ""
        showFragment(BookCategoryFragment(categoryId))
    }
}
