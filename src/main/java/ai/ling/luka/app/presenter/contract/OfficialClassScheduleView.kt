/*
 * Paged schedule list contract with a show call and an error call; it does not extend BaseView.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule

interface OfficialClassScheduleView : HintView, PagedListView<OfficialClassSchedule> {
    fun showScheduleList()
    fun showScheduleError()

}
