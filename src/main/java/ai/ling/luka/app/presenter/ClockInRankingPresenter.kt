/*
 * Loads pages of a reading clock-in ranking through ClockInRepo and shows each page on a
 * RankingView. pageInfo is the page cursor shared by the request and the result handler, and
 * initialPageInfo is a second PageInfo that the error branch refreshes pageInfo with. Replies
 * arrive as EventBus events, so subscribe must run before loading starts.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.ClockInRepo
import ai.ling.luka.app.presenter.contract.ContentListView
import ai.ling.luka.app.presenter.contract.RankingView
import org.greenrobot.eventbus.ThreadMode

class ClockInRankingPresenter(private var view: RankingView) : ContentListView {
    private val initialPageInfo = PageInfo()
    private val pageInfo = PageInfo()

    fun onDestroy() {
        unregisterEventBus()
    }

    override fun subscribe() {
        registerEventBus()
    }

    /**
     * loadMore only decides whether the hint is shown; the page that is requested comes from
     * pageInfo.
     */
    fun loadClockInRanking(clockInRankingId: String, loadMore: Boolean) {
        if (!loadMore) {
            view.showHint("")
        }
        // Mirrors the error branch below: here initialPageInfo is refreshed with pageInfo before
        // every request, and there pageInfo is refreshed with initialPageInfo.
        initialPageInfo.refreshWith(pageInfo)
        ClockInRepo.getReadingClockInRankingList(clockInRankingId, pageInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRankingData(responseEvent: ResponseEvent<ReadingClockInRankingListEntity>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_RANKING_LIST) {
            return
        }
        view.hideHint()

        when {
            responseEvent.error == null -> {
                val data = responseEvent.data
                // The append flag is true for any page but the first.
                view.showRanking(data, !pageInfo.isFirstPage(), pageInfo.hasNextPage)
            }

            else -> {
                pageInfo.refreshWith(initialPageInfo)
            }
        }
    }
}
