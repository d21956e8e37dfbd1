/*
 * Builds a TotalHeaderView from the fragment's context, passing itself as owner.
 */
package ai.ling.luka.app.unit.bookstatistics

import org.jetbrains.anko.ctx

class TotalHeaderViewInit(val fragment: BookStatisticsFragment): () -> TotalHeaderView {
    override fun invoke(): TotalHeaderView = TotalHeaderView(this, fragment.ctx)
}
