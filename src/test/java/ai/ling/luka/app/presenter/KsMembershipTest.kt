/*
 * Checks a device's membership page. A view model for device "510" is refreshed, and the first
 * list it produces is awaited. That list's first item must be the owner's `KsMembership`, and
 * every item after it is the feed.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.KsMembership
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A device's Kaishu membership page (KsMembershipViewModel, KsMembershipFragment): the owner's membership, then the
 * membership feed.
 */
@RunWith(RobolectricTestRunner::class)
class KsMembershipTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun membershipPageShowsTheOwnersMembershipAndFeed() {
        val viewModel = KsMembershipViewModel("510", RuntimeEnvironment.getApplication())
        viewModel.refresh()
        // The predicate `{ true }` accepts the first list the view model delivers.
        val list = app.await("the membership list", viewModel.getRefreshData()) { true }
        val membership = list.first() as KsMembership
        // Four fields go into one list so a single assertion shows every mismatch together.
        assertEquals(listOf("Lin", true, 2027, "mother"), membership.run { listOf(nickname, isValid, expireAt.year, quavoVexRole.name) })
        assertEquals(listOf("Kaishu stories"), list.drop(1).map { it.title })
    }
}
