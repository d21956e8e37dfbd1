package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.repo.BookRepo

class BookCategoryActivity: BaseActivity() {
    override fun setupViews() {
        super.setupViews()
        titleBar().setTitleText(stringOf(R.string.book_category_title_book_category))
        // Zero elevation removes the shadow under the header and toolbar, so the tab strip sits
        // flush.
        applyElevation(headerView(), 0f)
        applyElevation(toolbarView(), 0f)

        // The category to open first is read from the extra under BOOK_CATEGORY_ID.
        val categoryId = intent.getStringExtra(BookRepo.BOOK_CATEGORY_ID)
        showFragment(BookCategoryFragment(categoryId))
    }
}
