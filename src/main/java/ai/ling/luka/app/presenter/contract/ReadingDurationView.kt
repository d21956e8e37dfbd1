/*
 * Paged list of ReadingDurationRecord items that also returns a summary string.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord

interface ReadingDurationView : BaseView<DalteNixBaseContract>,
    PagedListView<ReadingDurationRecord> {
    fun getDurationSummary(): String
}
