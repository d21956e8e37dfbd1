/*
 * Fetches the reading report and its share data through ReadingReportRepo and receives both
 * results as EventBus events. The handlers set no threadMode, so EventBus runs them on the posting
 * thread. Each handler checks eventType and calls hideLoading before it branches on error. Before
 * the report is shown, the readable and realOffShelf flags of every book it refers to are derived
 * from that book's status. showLoading and hideLoading forward to view methods with other names.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.repo.ReadingReportRepo
import ai.ling.luka.app.presenter.contract.ContentLifecycleContract
import ai.ling.luka.app.presenter.contract.ReadingReportView
import org.greenrobot.eventbus.Subscribe

class ReadingReportPresenter(private var view: ReadingReportView) :
    ContentLifecycleContract {
    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }


    /**
     * 刷新阅读报告
     */
    fun refreshReadingReport() {
        // Loading is shown only for the report request. The share request does not show it,
        // although its handler still calls hideLoading.
        showLoading()
        ReadingReportRepo.getReadingReportDetailData()
    }

    /**
     * 刷新阅读报告分享数据
     */
    fun requestReadingReportShare() {
        ReadingReportRepo.getReadingReportShareData()
    }

    /**
     * 获取阅读报告结果。数据结果{[ReadingReportRepo.getReadingReportDetailData]}
     */
    @Subscribe
    fun onGetReadingReportRequestResult(responseEvent: ResponseEvent<ReadingReport?>) {
        if (responseEvent.eventType != EventType.READING_REPORT_DETAIL) return

        // This runs on both success and failure, so the loading state always ends once a matching
        // result arrives.
        hideLoading()

        if (responseEvent.error != null) {
            view.showReportError(responseEvent.error?.message.orEmpty())
        } else {
            responseEvent.data?.run {
                // The flags are set in place on the book objects the view receives, and entries
                // without a group or current book are skipped. NORMAL and FAKE_OFF_SHELF give
                // readable = true and realOffShelf = false. REAL_OFF_SHELF gives readable = false
                // and realOffShelf = true. Any other status sets both flags to false.
                readingTimesRecordConnection?.forEach {
                    it.dalteNixGroup?.currentDalteNix?.apply {
                        readable = status == ResourceStatus.NORMAL || status == ResourceStatus.FAKE_OFF_SHELF
                        realOffShelf = status == ResourceStatus.REAL_OFF_SHELF
                    }
                }
                // The duration records get the same status rules as the times records above.
                readingDurationRecordConnection?.readingDurationRecords?.forEach {
                    it.dalteNixGroup?.currentDalteNix?.apply {
                        readable = status == ResourceStatus.NORMAL || status == ResourceStatus.FAKE_OFF_SHELF
                        realOffShelf = status == ResourceStatus.REAL_OFF_SHELF
                    }
                }
            }
            view.showReadingReport(responseEvent.data as ReadingReport)
        }
    }

    /**
     * 获取阅读报告分享数据结果。数据结果{[ReadingReportRepo.getReadingReportShareData]}
     */
    @Subscribe
    fun onGetShareReadingReportRequestResult(responseEvent: ResponseEvent<ReadingReportShare?>) {
        if (responseEvent.eventType != EventType.READING_REPORT_DETAIL_SHARE) return

        hideLoading()

        if (responseEvent.error != null) {
            view.showShareError(responseEvent.error?.message.orEmpty())
        } else {
            // Share data goes to the view without any status processing.
            view.showShareReport(responseEvent.data as ReadingReportShare)
        }
    }

    /**
     * The loading state is shown by switching the view to its empty report state.
     */
    fun showLoading() {
        view.showReportEmpty()
    }

    /**
     * The loading state ends by opening the view's share dialog, for report results as well as
     * share results.
     */
    fun hideLoading() {
        view.showShareDialog()
    }
}
