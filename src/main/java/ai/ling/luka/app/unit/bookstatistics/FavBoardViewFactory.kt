/*
 * Makes a new FavBoardView on each call with the fragment's context, and sends every item click on
 * it to the fragment's onFavBoardClick.
 */
package ai.ling.luka.app.unit.bookstatistics

import org.jetbrains.anko.ctx

internal class FavBoardViewFactory(private val fragment: BookStatisticsFragment) : () -> BookStatisticsFragment.FavBoardView {
    override fun invoke(): BookStatisticsFragment.FavBoardView {
        return BookStatisticsFragment.FavBoardView(fragment.ctx).apply {
            onItemClick = { fragment.onFavBoardClick(it) }
        }
    }
}
