/*
 * Loads a paged list of recent reading-duration records for the summary the view supplies, then
 * replaces or appends them in the view by page. Here cachedPageInfo is the live paging object sent
 * to ReadingReportRepo, and pageInfo holds the backup restored on errors. Results arrive on the
 * EventBus. Before display, each record's current DalteNix gets readable and realOffShelf flags
 * from its status. readingRecords keeps every record since the last first-page result and is used
 * only to decide the empty state.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecordData
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.ReadingReportRepo
import ai.ling.luka.app.presenter.contract.DalteNixBaseContract
import ai.ling.luka.app.presenter.contract.ReadingDurationView

class RecentReadingListPresenter(private var view: ReadingDurationView) : DalteNixBaseContract {
    private val pageInfo = PageInfo()
    private val cachedPageInfo = PageInfo()
    private val readingRecords = ArrayList<ReadingDurationRecord>()

    /**
     * Starting always forces a load from the first page.
     */
    override fun onStart() = onLoad(true)

    override fun onLoad(forceUpdate: Boolean) {
        if (forceUpdate) {
            // The live paging is backed up into pageInfo before the reset, so a failed first-page
            // load can restore where the list was.
            pageInfo.refreshWith(cachedPageInfo)
            cachedPageInfo.reset()
        }
        ReadingReportRepo.getRecentReadingListData(view.getDurationSummary(), cachedPageInfo)
    }

    override fun subscribe() = registerEventBus()

    override fun unsubscribe() = unregisterEventBus()

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event (its
     * default POSTING mode), not necessarily the main thread.
     */
    @Subscribe
    fun onGetDalteNixMoreListRequestResult(responseEvent: ResponseEvent<ReadingDurationRecordData>) {
        if (responseEvent.eventType != EventType.READING_REPORT_RECENT_READING_LIST) return

        if (responseEvent.error == null) {
            responseEvent.data?.let {
                it.readingDurationRecordList.forEach {
                    it.dalteNixGroup?.currentDalteNix?.also {
                        // readable covers NORMAL and FAKE_OFF_SHELF, and only REAL_OFF_SHELF sets
                        // realOffShelf; any other status leaves both false.
                        it.readable = it.status == ResourceStatus.NORMAL || it.status == ResourceStatus.FAKE_OFF_SHELF
                        it.realOffShelf = it.status == ResourceStatus.REAL_OFF_SHELF
                    }
                }

                if (cachedPageInfo.isFirstPage()) {
                    // A first-page result drops the records kept from earlier pages before the new
                    // ones are added below.
                    readingRecords.clear()
                    if (it.readingDurationRecordList.isEmpty()) {
                        view.hideLoading()
                    } else {
                        view.showRefreshData(it.readingDurationRecordList)
                    }
                } else {
                    view.showMoreData(it.readingDurationRecordList)
                }

                readingRecords.addAll(it.readingDurationRecordList)
                // Nothing read at all: the empty page, not after the last page of a list.
                if (cachedPageInfo.noMore && readingRecords.isEmpty()) {
                    view.showEmpty()
                }
            }
        } else {
            when (responseEvent.error) {
                is NetworkException -> {
                    view.showLoading()
                }
                else -> {
                    if (cachedPageInfo.isFirstPage()) view.showRetry() else view.showEnd()
                }
            }
            // Rolls the live paging back to the backup taken at the last forced load.
            cachedPageInfo.refreshWith(pageInfo)
        }
    }
}
