/*
 * Checks that the listening and book pages drive the family's robot. Each test opens a page with
 * the phone online, waits for its texts, and taps a text, an icon or a row. It then waits until
 * the connected device or the server store shows the result. Controls that have no text are found
 * by their view type or by the drawable resource they were created from.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.DeviceBoundAlbumActivity
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.fragment.DalteNixDetailFragment
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.item.BoundAlbumItemView
import android.app.Activity
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Listening on the robot from the listening pages, with the family's robot on (device stand-in): an album's page
 * (AlbumDetailActivity) plays all its stories, a bound album (DeviceBoundAlbumActivity) plays from its row or is
 * deleted, and the player page (StoryPlayerControlActivity) shows the story the robot goes on to; a free voice chosen
 * on a book's page (DalteNixVoiceChangeDialog) is the robot's voice for the book, and a book's page without deep
 * reading loaded again (after a buy) shows the book again.
 */
@RunWith(RobolectricTestRunner::class)
class PlayOnDeviceTest {

    /**
     * device = true gives the signed-in app a robot, which connectedDevice returns for the tests
     * to watch.
     */
    @get:Rule
    val app = SignedInApp(device = true)

    @Test
    fun albumPagePlaysAllItsStories() {
        val device = app.connectedDevice()
        val page = openPage(AlbumDetailActivity::class.java, "intent_story_album_id" to "320")
        app.waitUntil("the album's stories are shown") { "Panda Goes Home" in page.texts() }
        page.tap(page.getString(R.string.ai_ling_luka_story_album_detail_button_play_all_with_luka))
        app.waitUntil("the robot plays") { device.playStatus == "playing" }
        // The robot's playlist holds all three of the album's stories, in the album's order.
        assertEquals(listOf("300", "303", "305"), device.playlist.map { it.id })
    }

    @Test
    fun boundAlbumPlaysFromItsRow() {
        val device = app.connectedDevice()
        val page = openPage(DeviceBoundAlbumActivity::class.java)
        app.waitUntil("the bound album is shown") { "Bedtime Stories" in page.texts() }
        // The bound album's row is the first BoundAlbumItemView. Its play control is the
        // PlayAnimationView inside that row, which has no text to tap.
        views(views(page.window.decorView).first { it is BoundAlbumItemView }).first { it is PlayAnimationView }.performClick()
        app.waitUntil("the robot plays") { device.playStatus == "playing" }
        assertEquals(listOf("300", "303", "305"), device.playlist.map { it.id })
    }

    @Test
    fun boundAlbumDeletedLeavesTheList() {
        app.connectedDevice()
        val page = openPage(DeviceBoundAlbumActivity::class.java)
        app.waitUntil("the bound album is shown") { "Bedtime Stories" in page.texts() }
        // The select-mode button has no text, so it is found as the image built from the
        // ic_bound_album_select drawable.
        views(page.window.decorView).first { it is ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.ic_bound_album_select }.performClick()
        app.waitUntil("the page is in select mode") { "Delete" in page.texts() }
        // In select mode, tapping the album's name selects it, and the page counts "1 album
        // selected".
        page.tap("Bedtime Stories")
        app.waitUntil("the album is chosen") { "1 album selected" in page.texts() }
        page.tap("Delete")
        app.waitUntil("the delete is asked") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The delete only goes ahead after Confirm is tapped in the dialog the page shows.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Confirm")
        app.waitUntil("the album leaves the list") { "Bedtime Stories" !in page.texts() }
        assertEquals(page.getString(R.string.story_favorite_toast_delete_succeed), ShadowToast.getTextOfLatestToast())
        // After the deletion, the server's boundAlbums list for store key "1" is empty.
        assertEquals(emptyList<Any?>(), app.server.store["1"]!!["boundAlbums"])
    }

    @Test
    fun playerPageShowsTheTagsOfTheNextStory() {
        val device = app.connectedDevice()
        val page = openPage(StoryPlayerControlActivity::class.java, "intent_story_album_id" to "320", "intent_story_id" to "300")
        app.waitUntil("the story is shown") { "animals" in page.texts() }
        // The next button is the image created from ic_story_player_control_next.
        val next = views(page.window.decorView).first { it is ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.mipmap.ic_story_player_control_next }
        // The play control sits in the same parent as the next button. Playing starts first, so
        // that the robot has something to skip from.
        views(next.parent as View).first { it is PlayAnimationView }.performClick()
        app.waitUntil("the robot plays") { device.playStatus == "playing" }
        next.performClick()
        app.waitUntil("the next story is shown") { "The Moon Boat" in page.texts() }
        // The next story's tags are shown and the first story's tag, "animals", is gone.
        assertEquals(listOf("bedtime", "classics"), page.texts().filter { it in listOf("bedtime", "animals", "classics") })
    }

    @Test
    fun freeVoiceChosenOnItsBookPageIsTheRobots() {
        val device = app.connectedDevice()
        val book = openPage(DalteNixDetailActivity::class.java, "picture_book_group_id" to "400")
        app.waitUntil("the book is shown") { "Where Is Little Bear?" in book.texts() }
        book.tap(book.getString(R.string.book_detail_read_free))
        // The sheet lists the book's voices. The wait ends once the one named "Listening" is
        // shown.
        app.waitUntil("the voices are shown") { ShadowDialog.getLatestDialog()?.window?.decorView?.shows("Listening") == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.tap("Listening")
        // The official change-listen button sets the chosen voice for the book on the robot.
        sheet.tap(book.getString(R.string.txt_official_change_listen_button))
        // The robot stores the voice by book id: book B401 now has voice 404.
        app.waitUntil("the robot reads the book in the voice") { device.bookVoices["B401"] == "404" }
    }

    @Test
    fun bookPageWithoutDeepReadingLoadedAgainAfterABuyShowsTheBook() {
        val book = openPage(DalteNixDetailActivity::class.java, "picture_book_group_id" to "410")
        app.waitUntil("the book is shown") { "The Very Busy Ant" in book.texts() }
        // The book gets a shop's address; a voice bought at the checkout makes the page load the book again.
        synchronized(app.server) { app.server.store["411"]!!["purchaseAddresses"] = listOf(mapOf("__typename" to "PurchaseAddress", "url" to "http://127.0.0.1/shop/411")) }
        // The fragment's onActivityResult is called directly with the request code and RESULT_OK,
        // as if the checkout had returned after a buy. This makes the page load the book again.
        book.supportFragmentManager.fragments.filterIsInstance<DalteNixDetailFragment>().single().onActivityResult(10001, Activity.RESULT_OK, null)
        app.waitUntil("the book is shown again, with its shop") { book.getString(R.string.book_detail_text_purchase) in book.texts() }
    }
}
