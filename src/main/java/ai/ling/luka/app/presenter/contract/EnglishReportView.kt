package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.DalteNix

/**
 * The paged members come from PagedListView typed to DalteNix. The profile is delivered through
 * its own callback.
 */
interface EnglishReportView: BaseView<RefreshContract>, PagedListView<DalteNix>, HintView {
    fun showReportProfile(profile: EnglishEnlightenmentReportProfile)
}
