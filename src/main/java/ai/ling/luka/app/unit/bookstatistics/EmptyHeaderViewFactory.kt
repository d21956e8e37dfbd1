/*
 * Makes a new EmptyHeaderView on each call and passes itself in, so the view can reach the
 * fragment.
 */
package ai.ling.luka.app.unit.bookstatistics

import org.jetbrains.anko.ctx

internal class EmptyHeaderViewFactory(val fragment: BookStatisticsFragment) : () -> EmptyHeaderView {
    override fun invoke(): EmptyHeaderView {
        return EmptyHeaderView(this, fragment.ctx)
    }
}
