/*
 * Requests the follow-read report for one book and passes the result to the report view.
 * requestReport shows a hint and starts the fetch. The reply comes back as an event on the main
 * thread once subscribe has registered this object, and onViewDetached unregisters it.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixAssessmentReport
import ai.ling.luka.app.model.repo.EnglishEnlightenmentRepo
import ai.ling.luka.app.presenter.contract.ContractListView
import ai.ling.luka.app.presenter.contract.ReportView
import ai.ling.lib.skel.extension.getReadableMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 读绘本详情关于报告的处理对象
 */
class DalteNixReportPresenter(private val view: ReportView) : ContractListView {

    fun requestReport(bookId: String) {
        view.showHint("")
        EnglishEnlightenmentRepo.instance.fetchDalteNixFollowReadReport(bookId)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDalteNixAssessmentReportResult(result: ResponseEvent<DalteNixAssessmentReport>) {
        if (result.eventType != EventType.GET_PICTURE_BOOK_FOLLOW_READ_REPORT) {
            return
        }

        // The hint is hidden before the result is examined, so it goes away on success, on error
        // and on null data alike.
        view.hideHint()
        when(val error = result.error) {
            null -> {
                result.data?.let {
                    // The profile is flagged as a single-book report before the view receives it.
                    it.profile.isSingleBook = true
                    view.showAssessmentReport(it)
                }
            }
            else -> {
                view.showReportError(error.getReadableMessage())
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun onViewDetached() {
        unregisterEventBus()
    }
}
