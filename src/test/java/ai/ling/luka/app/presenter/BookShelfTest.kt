/*
 * Picture-book presenters are driven through hand-made views against SignedInApp's server, and
 * each asynchronous callback is awaited with waitUntil. shelf() loads the WANT_READ shelf through
 * BookShelfPresenter and returns pairs of group id and book name, so the add and remove tests can
 * compare the shelf after changing it from the book's page. Other tests list a category's books,
 * open the category activity and read its texts, and list books to listen to through a delegating
 * view. The last test rebinds a ListenDalteNixVoiceItemView to check that one book's selection
 * does not leak into the next.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.page
import ai.ling.luka.app.page.activity.DalteNixCategoryActivity
import ai.ling.luka.app.presenter.contract.DalteNixGroupDetailView
import ai.ling.luka.app.presenter.contract.DalteNixGroupView2
import ai.ling.luka.app.presenter.contract.ListenDalteNixView
import ai.ling.luka.app.presenter.contract.PopupView2
import ai.ling.luka.app.view.item.ListenDalteNixVoiceItemView
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Picture books: a category's books (DalteNixListPresenter, BookListFragment; the category page), a book's page
 * (DalteNixDetailPresenter, DalteNixDetailFragment) that puts the book on the parent's shelf (BookShelfPresenter,
 * BookShelfFragment) or takes it off, and the shelf's books to listen to (ListenDalteNixPresenter, ListenDalteNixListFragment).
 */
@RunWith(RobolectricTestRunner::class)
class BookShelfTest {

    @get:Rule
    val app = SignedInApp()

    /** The groups and book names the shelf page shows. */
    private fun shelf(): List<Pair<String, String>> {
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
        // Loads the WANT_READ shelf. The result comes back through showPopupBooks or
        // showPopupError.
        BookShelfPresenter(shelfPage).apply { subscribe() }.loadBookshelf(true, BookshelfSourceTypeEnum.WANT_READ)
        app.waitUntil("the shelf is shown") { shown != null || error != null }
        // A failed load fails here with its message rather than returning an empty shelf.
        assertNull(error)
        // Pairs each group id with the name of the group's current book, e.g. "400" to "Where Is
        // Little Bear?".
        return shown!!.map { it.groupId to it.currentDalteNix.bookName }
    }

    /** A book's page: the book shown, and the outcome of putting it on or taking it off the shelf ("" when done). */
    private class BookPage : DalteNixGroupDetailView {
        var shown: DalteNixGroup? = null
        var outcome: String? = null
        override fun showGroup(dalteNixGroup: DalteNixGroup) { shown = dalteNixGroup }
        /**
         * Retry and hideGroupLoading both count as done (outcome ""), and errors store their
         * message, so outcome stays null only while a request is pending.
         */
        override fun showGroupRetry() { outcome = "" }
        override fun hideGroupLoading() { outcome = "" }
        override fun showGroupError(error: String) { outcome = error }
        override fun showPlayVoiceError(error: String) { outcome = error }
        override fun showGroupSaveError(errorMsg: String) { outcome = errorMsg }
        override fun showGroupLoading() {}
        override fun showGroupEmpty() {}
        override fun showGroupUpdate(dalteNixGroup: DalteNixGroup) {}
        override fun setGroupEnabled(enable: Boolean) {}
        override fun setGroupSelected(selected: Boolean) {}
        override fun showGroupDeleted() {}
        override fun showGroupRemoved() {}
        override fun showGroupClear() {}
        override fun changeDevicePlayVoiceFailed(errorCode: Int, newBookGroup: DalteNixGroup?) {}
        override fun showHint(extraHint: String) {}
        override fun hideHint() {}
    }

    @Test
    fun bookPutOnTheShelfFromItsPageIsShelved() {
        val page = BookPage()
        val presenter = DalteNixDetailPresenter(page).apply { subscribe() }
        presenter.fetchBookGroupDetail("410")
        // The detail must arrive before addToBookshelf, because the test first checks the book
        // shown.
        app.waitUntil("the book is shown") { page.shown != null }
        assertEquals("The Very Busy Ant", page.shown!!.pictureBooks.first().bookName)

        presenter.addToBookshelf("410")
        app.waitUntil("the book is put on the shelf") { page.outcome != null }
        assertEquals("", page.outcome)
        // The shelf then holds the book already on it (400) followed by 410, in that order.
        assertEquals(listOf("400" to "Where Is Little Bear?", "410" to "The Very Busy Ant"), shelf())
    }

    @Test
    fun bookTakenOffTheShelfFromItsPageIsGone() {
        val page = BookPage()
        val presenter = DalteNixDetailPresenter(page).apply { subscribe() }
        presenter.fetchBookGroupDetail("400")
        app.waitUntil("the book is shown") { page.shown != null }
        // isFavBook being true shows that 400 starts on the shelf, which removing it requires.
        assertEquals(true, page.shown!!.currentDalteNix.isFavBook)

        presenter.removeFromBookshelf("400")
        app.waitUntil("the book is taken off the shelf") { page.outcome != null }
        assertEquals("", page.outcome)
        // After the removal the shelf page shows no books at all.
        assertEquals(emptyList<Pair<String, String>>(), shelf())
    }

    @Test
    fun categoryListsItsBooks() {
        var listed: List<DalteNixGroup>? = null
        val listPage = object : DalteNixGroupView2 {
            override fun showMoreGroups(bookList: List<DalteNixGroup>) { listed = bookList }
            // Empty and end-of-loading both set an empty list, so the wait ends even without rows.
            // Only showMoreGroups carries the books.
            override fun showGroupEmpty() { listed = emptyList() }
            override fun hideGroupLoading() { listed = emptyList() }
            override fun showGroupList(bookList: List<DalteNixGroup>) {}
            override fun showGroupRetry() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // Requests category 241 with true. The books arrive through showMoreGroups.
        DalteNixListPresenter(listPage).apply { subscribe() }.requestCategoryBooks("241", true)
        app.waitUntil("the books are listed") { listed != null }
        assertEquals(listOf("400", "410", "420", "430"), listed!!.map { it.groupId })
    }

    @Test
    fun categoryPageShowsEachBookOnce() {
        val books = listOf("Where Is Little Bear?", "The Very Busy Ant", "Goodnight Forest", "My First Colors")
        val page = openPage(DalteNixCategoryActivity::class.java, "picture_book_category_id" to "241")
        // Waits for the last expected title. Each of the four must then appear exactly once, in
        // this order, among the page's texts.
        app.waitUntil("the books are shown") { "My First Colors" in page.texts() }
        assertEquals(books, page.texts().filter { it in books })
    }

    @Test
    fun listenListSendsEachBookWithItsVoice() {
        var rows: List<ListenDalteNixVoice>? = null
        // Every other member is delegated to page<ListenDalteNixView>(mutableListOf()). Only the
        // first-page callback is captured.
        val listenPage = object : ListenDalteNixView by page<ListenDalteNixView>(mutableListOf()) {
            override fun showVoicesFirstPage(voices: List<ListenDalteNixVoice>) { rows = voices }
        }
        ListenDalteNixPresenter(listenPage).apply { subscribe() }.refreshPage()
        app.waitUntil("the shelf's books are listed") { rows != null }
        // The row for "Where Is Little Bear?" must convert to a story with id "404".
        assertEquals(listOf("Where Is Little Bear?" to "404"), rows!!.map { it.bookName to it.convertToStory().storyId })
    }

    @Test
    fun listenRowReusedOutsideTheChoiceKeepsTheNextBooksChoice() {
        // A plain Activity supplies the context. The row is bound twice, as a recycled list row
        // would be.
        val row = ListenDalteNixVoiceItemView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val changed = mutableListOf<ListenDalteNixVoice>()
        row.onCheckStateChanged = { changed += it }
        // The first book is bound in selection mode and already selected.
        row.bind(ListenDalteNixVoice("1").apply { isSelectState = true; isSelected = true })
        val next = ListenDalteNixVoice("2").apply { isSelected = true }
        row.bind(next)
        // Binding the next book must keep its isSelected true and must not call
        // onCheckStateChanged for either book.
        assertEquals(true to emptyList<ListenDalteNixVoice>(), next.isSelected to changed)
    }
}
