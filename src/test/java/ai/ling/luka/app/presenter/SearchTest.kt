/*
 * Checks search through the presenters, view models and pages that use it, against the GraphQL
 * server and the signed-in parent that SignedInApp sets up for every test. Direct tests give the
 * code an anonymous view or read its LiveData. SignedInApp.waitUntil then idles the main looper
 * every 10 ms, for up to 20 seconds, until a callback has fired. Page tests open an activity, tap
 * its texts and read the intent it started from Robolectric's shadow. Each expected name and id is
 * what the server's data holds for the word searched.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.ArticleEntity
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchHistory
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.SearchActivity
import ai.ling.luka.app.page.activity.SearchSecondActivity
import ai.ling.luka.app.presenter.contract.SearchResultView
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Search: books, albums and stories found for a word, the word kept in the history (SearchPresenter, SearchFragment);
 * a result of the by-type page opening its page (SearchSecondActivity); articles of a word in all categories
 * (SearchArticleViewModel, SearchArticleFragment); a story or album row of a later search on the search page
 * (SearchActivity) opening its own story or album.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * The rule's before and after run around every test, so each test starts signed in against a
     * newly started server and ends signed out with that server stopped.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun wordFindsBooksAlbumsAndStories() {
        var found: List<SearchEntity>? = null
        // Either callback ends the wait below; asserting the error null afterwards makes a failed
        // search report its message instead of timing out.
        var failure: String? = null
        val searchPage = object : SearchResultView {
            override fun showSearchResults(searchList: List<SearchEntity>) { found = searchList }
            override fun showError(error: String) { failure = error }
        }
        val presenter = SearchPresenter(searchPage).apply { subscribe() }
        // The word goes into the history directly; the last assertion reads it back through a
        // second presenter that has no view.
        presenter.addHistory(SearchHistory("little", System.currentTimeMillis()))
        presenter.search(SearchTypeEnum.ALL, "little")
        app.waitUntil("the results are shown") { found != null || failure != null }
        assertNull(failure)

        // Destructuring takes the first three results as books, albums and stories in that order;
        // a list shorter than three throws here.
        val (books, albums, stories) = found!!
        assertEquals(listOf("Where Is Little Bear?"), books.dalteNixGroupList.map { it.currentDalteNix.bookName })
        assertEquals(listOf("Little Scientists"), albums.storyAlbumList.map { it.name })
        assertEquals(listOf("Little Rain Drop"), stories.storyList.map { it.storyName })
        assertEquals(listOf("little"), SearchPresenter(null).getHistory().map { it.keyword })
    }

    @Test
    fun storyAndAlbumOfALaterSearchOpenThemselves() {
        val page = openPage(SearchActivity::class.java)
        // single() fails the test if the search page holds anything other than exactly one text
        // field.
        val word = views(page.window.decorView).filterIsInstance<EditText>().single()
        fun search(text: String, found: String) {
            word.setText(text)
            page.tap(page.getString(R.string.search_button_search))
            app.waitUntil("$found is found") { found in page.texts() }
        }
        search("Bedtime", "Bedtime Stories")
        search("Little", "Little Scientists")
        // nextStartedActivity removes the intent it returns, so the story check below sees only
        // what the story tap started.
        page.tap("Little Scientists")
        assertEquals("321", shadowOf(page).nextStartedActivity.getStringExtra("intent_story_album_id"))
        search("Moon", "The Moon Boat")
        page.tap("The Moon Boat")
        assertEquals("303", shadowOf(page).nextStartedActivity.getStringExtra("intent_story_id"))
    }

    @Test
    fun resultOfTheByTypePageOpensItsBook() {
        // The word reaches the by-type page through the key_search_keyword extra.
        val page = openPage(SearchSecondActivity::class.java, "key_search_keyword" to "o")
        app.waitUntil("the books are found") { "My First Colors" in page.texts() }
        page.tap("My First Colors")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(DalteNixDetailActivity::class.java.name to "430", opened.component!!.className to opened.getStringExtra("picture_book_group_id"))
    }

    @Test
    fun wordFindsArticlesOfAllCategories() {
        val viewModel = SearchArticleViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchCategories()
        // A predicate of true takes the first value posted, so the categories must arrive complete
        // in one post.
        val categories = app.await("the categories", viewModel.getCategories()) { true }.itemData
        assertEquals(listOf("", "840"), categories.map { it.categoryId })

        viewModel.refreshArticle(categories[0].categoryId, "bedtime")
        val articles = app.await("the articles", viewModel.getRefreshedArticles()) { true }
        assertEquals(listOf("Reading at bedtime"), articles.map { (it as ArticleEntity).articleTitle })
    }
}
