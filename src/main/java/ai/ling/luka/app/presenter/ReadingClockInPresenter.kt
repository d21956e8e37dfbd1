/*
 * Requests daily clock-in records or weekly clock-in reports from ClockInRepo, passing one shared
 * pageInfo to the repo. Before each request it copies pageInfo into cachedPageInfo. When the
 * matching result reports an error, it copies that snapshot back, so pageInfo returns to its state
 * before the failed request. Each request shows an empty hint, and its result handler hides it.
 * Both handlers run on the main thread and filter by eventType.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.ClockInRepo
import ai.ling.luka.app.presenter.contract.ReadingClockInView2
import ai.ling.luka.app.presenter.contract.VoiceView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReadingClockInPresenter(private var view: ReadingClockInView2) : VoiceView {
    /**
     * 请求失败时用于恢复 pageInfo
     */
    private val cachedPageInfo = PageInfo()


    /**
     * Both request kinds share this one pageInfo and the single cache. If a second request starts
     * before the first returns, the second snapshot overwrites the first.
     */
    private val pageInfo =
        PageInfo()

    fun requestClockInReport(clockInId: String) {
        view.showHint("")
        // The snapshot has to be taken before pageInfo is handed to the repo. Otherwise the
        // restore on error would bring back the repo's state rather than the earlier one.
        cachedPageInfo.refreshWith(pageInfo)
        ClockInRepo.reportWeeklyReadingClockIn(clockInId, pageInfo)
    }

    fun requestClockInRecord(clockInRecordId: String) {
        view.showHint("")
        cachedPageInfo.refreshWith(pageInfo)
        ClockInRepo.reportDailyReadingClockIn(clockInRecordId, pageInfo)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    /**
     * 处理每日打卡结果的请求回调{[ClockInRepo.reportDailyReadingClockIn]}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchDailyClockInReport(responseEvent: ResponseEvent<ReadingClockInRecord>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_RECORD) return
        view.hideHint()
        if (responseEvent.error == null) {
            // A successful response without data counts as having no record, not as an error.
            if (responseEvent.data == null) {
                view.showNoClockInRecord()
            } else {
                view.showClockInRecord(responseEvent.data!!)
            }
        } else {
            // The page state is restored only on error. A successful result keeps whatever the
            // repo left in pageInfo.
            pageInfo.refreshWith(cachedPageInfo)
            view.showClockInFinished()
        }
    }


    /**
     * 处理每周打卡汇总结果({[ClockInRepo.reportWeeklyReadingClockIn]})
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchWeeklyClockInResult(responseEvent: ResponseEvent<ReadingClockIn>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_REPORT) return
        view.hideHint()
        if (responseEvent.error == null) {
            // The weekly result handles a missing report the same way as the daily one and shows
            // the no-record state.
            if (responseEvent.data == null) {
                view.showNoClockInRecord()
            } else {
                view.showClockInDetail(responseEvent.data!!)
            }
        } else {
            pageInfo.refreshWith(cachedPageInfo)
            view.showClockInFinished()
        }
    }
}
