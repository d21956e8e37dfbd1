/*
 * Builds a TabHeaderView from the fragment's context, passing itself as owner.
 */
package ai.ling.luka.app.unit.bookstatistics

import org.jetbrains.anko.ctx

class TabHeaderViewInit(val fragment: BookStatisticsFragment): () -> TabHeaderView {
    override fun invoke(): TabHeaderView = TabHeaderView(this, fragment.ctx)
}
