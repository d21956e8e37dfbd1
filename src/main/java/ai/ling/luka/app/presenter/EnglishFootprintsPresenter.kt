/*
 * Loads English enlightenment footprints page by page from EnglishEnlightenmentRepo and turns each
 * page into timeline rows for the view. refresh() sends pageInfo with the request. The result
 * returns on the EventBus to getFootprintsResult, which replaces the view's data on the first page
 * and appends on later pages. books gathers every book received since the last first-page result,
 * so buildTimeline can regroup the whole set by date and then return only the new rows.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentFootprints
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.EnglishEnlightenmentRepo
import ai.ling.luka.app.presenter.contract.EnglishReportView
import ai.ling.luka.app.presenter.contract.RefreshContract
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class EnglishFootprintsPresenter(private val view: EnglishReportView) : RefreshContract {

    private val pageInfo: PageInfo = PageInfo()
    /**
     * Backup of pageInfo taken on a forced refresh; getFootprintsResult copies it back into
     * pageInfo when a request fails.
     */
    private val cachedPageInfo: PageInfo = PageInfo()
    private val books: ArrayList<DalteNix> = ArrayList()

    override fun refresh(forceUpdate: Boolean) {
        if (forceUpdate) {
            cachedPageInfo.refreshWith(pageInfo)
            // The backup is taken before the reset, so a failed reload can return to the paging
            // that was in place before.
            pageInfo.reset()
        }

        EnglishEnlightenmentRepo.instance.fetchEnglishEnlightenmentFootprints(pageInfo)
    }

    override fun subscribe() = registerEventBus()
    override fun unsubscribe() = unregisterEventBus()

    /**
     * Rebuilds the whole timeline from the accumulated books, then returns only the part after the
     * book that was last before this call, so appended pages don't repeat rows. Each date group
     * gets a label row before it, except that all groups whose day of year lies in [today-7,
     * today) share one label placed before the first of them. Example: today is day 100, so the
     * range is 93..99; groups on days 100, 98, 95 and 80 get labels before 100, 98 and 80, with
     * none before 95.
     */
    private fun buildTimeline(newBooks: List<DalteNix>): List<DalteNix> {
        // An empty page returns at once, without adding anything to books.
        if (newBooks.isEmpty()) return emptyList()
        // 缓存books末尾的最后一个书
        val lastCachedBook = books.lastOrNull()
        // 加入新的数据
        books.addAll(newBooks)

        // 今天
        val day = DateTime.now().dayOfYear
        // 一周前
        val lastWeek = day - 7
        val result = ArrayList<DalteNix>()
        // 用formattedDate分组
        val group: Map<String, List<DalteNix>> = books.groupBy {
            // Books without a score fall into today's group.
            it.englishEnlightenmentScore?.getFormattedDate() ?: DateTime.now().toString("yyyy.MM.dd")
        }
        var insertedLastSunday = false
        group.entries.forEach { entry ->
            val populatedDate =
                entry.value.first().englishEnlightenmentScore?.latestFollowReadDate ?: DateTime.now()
            val populatedDay = populatedDate.dayOfYear
            if (populatedDay !in lastWeek until day) {
                result.add(result.size, DalteNix("").apply {
                    isTimeLineLabel = true
                    publishedAt = populatedDate
                })
            } else {
                if (!insertedLastSunday) {
                    result.add(result.size, DalteNix("").apply {
                        isTimeLineLabel = true
                        publishedAt = populatedDate
                    })
                    insertedLastSunday = true
                }
            }
            result.addAll(entry.value)
        }

        // On the first page lastCachedBook is null, indexOf returns -1, and the whole list is
        // returned; otherwise the list after that book is returned, with the match made by equals.
        val index = result.indexOf(lastCachedBook)
        return if (index != -1) result.subList(index + 1, result.size) else result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFootprintsResult(result: ResponseEvent<EnglishEnlightenmentFootprints>) {
        if (result.eventType != EventType.GET_ENGLISH_ENLIGHTENMENT_FOOTPRINTS) return

        view.hideHint()

        if (result.error == null) {
            result.data?.let {
                if (pageInfo.isFirstPage()) {
                    // A first-page result restarts the timeline, so buildTimeline then slices from
                    // the start.
                    books.clear()
                    view.showReportProfile(it.reportProfile)
                    if (it.footPrints.isEmpty()) {
                        view.hideLoading()
                    } else {
                        view.showRefreshData(buildTimeline(it.footPrints))
                    }
                } else {
                    view.showMoreData(buildTimeline(it.footPrints))
                }

                if (pageInfo.noMore) {
                    view.showEmpty()
                }
            }
        } else {
            when (result.error) {
                is NetworkException -> {
                    view.showLoading()
                }
                else -> {
                    if (pageInfo.isFirstPage()) view.showRetry() else view.showEnd()
                }
            }
            // Any error rolls paging back to the state saved at the last forced refresh.
            pageInfo.refreshWith(cachedPageInfo)
        }
    }
}
