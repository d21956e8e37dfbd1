/*
 * Builds the category rows for BookFragment and wires their clicks. An item click opens the
 * entity's uri through LukaUriDispatcher, skipping items with no uri.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.unit.bookcategory.RecommendBookListActivity
import ai.ling.luka.app.view.item.BookSetItemView
import ai.ling.skel.adapter.ItemViewFactory
import org.jetbrains.anko.ctx
import org.jetbrains.anko.startActivity

internal class BookSetItemFactory(private val fragment: BookFragment) : ItemViewFactory {
    override fun createView(viewType: Int): BookSetItemView {
        val view = BookSetItemView(fragment.ctx)
        view.onItemClick = {
            it.uri?.let { uri -> LukaUriDispatcher.dispatch(fragment.ctx, uri) }
        }
        // The "more" click opens the recommended list with the received topic id and this row's
        // current topic title.
        view.onMoreClick = {
            fragment.startActivity<RecommendBookListActivity>(
                "book_topic_id" to it,
                RecommendBookListActivity.keyTitle to view.topicTitle)
        }
        return view
    }
}
