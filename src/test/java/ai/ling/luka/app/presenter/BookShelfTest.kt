package ai.ling.luka.app.presenter

import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.presenter.contract.PopupView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picture-book shelf: the parent's shelf (BookShelfPresenter) shows the books the server keeps on it. */
@RunWith(RobolectricTestRunner::class)
class BookShelfTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun shelfShowsItsBooks() {
        var shown: List<DalteNixGroup>? = null
        var error: String? = null
        val shelfPage = object : PopupView2 {
            override fun showPopupBooks(bookList: List<DalteNixGroup>) { shown = bookList }
            override fun showPopupLoading() { shown = emptyList() }
            override fun showPopupError(errorMsg: String) { error = errorMsg }
            override fun showPopups(popups: List<Popup>) {}
            override fun showMorePopupBooks(moreBooks: List<DalteNixGroup>) {}
            override fun showPopupEmpty() {}
            override fun hidePopupLoading() {}
            override fun isFollowReadOpen() = false
            override fun setFollowReadOpen(isFollowReadOpen: Boolean) {}
            override fun setPopupVisible(visible: Boolean) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        BookShelfPresenter(shelfPage).apply { subscribe() }.loadBookshelf(true, BookshelfSourceTypeEnum.WANT_READ)
        app.waitUntil("the shelf is shown") { shown != null || error != null }
        assertNull(error)
        assertEquals(listOf("400" to "Where Is Little Bear?"), shown!!.map { it.groupId to it.currentDalteNix.bookName })
    }
}
