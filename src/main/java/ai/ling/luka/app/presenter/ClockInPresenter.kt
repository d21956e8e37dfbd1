package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ClockInProfile
import ai.ling.luka.app.model.entity.ui.CurrentClockInWrapper
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.ClockInRepo
import ai.ling.luka.app.presenter.contract.ClockInActivityView
import ai.ling.luka.app.presenter.contract.ClockInBaseContract
import ai.ling.luka.app.utils.ClockInReporter
import app.readmodel.LabelTextEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The clock-in home (ClockInFragment): the current clock-in on top, then a label and the past
 * clock-ins page by page; an empty history is one String item (drawn as the empty view).
 * The first page replaces the list through showClockInStatus, later pages are appended through
 * showClockInList. Results arrive over EventBus between subscribe and unsubscribe.
 */
class ClockInPresenter(private val view: ClockInActivityView) : ClockInBaseContract {

    private val pageInfo = PageInfo()

    /** Paging as it was before the request, restored when the request fails. */
    private val cachedPageInfo = PageInfo()

    private var loadingFirstPage = true

    private var popupShown = false

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    fun loadInitialData() {
        view.showHint("")
        refresh()
    }

    fun refresh() {
        cachedPageInfo.refreshWith(pageInfo)
        pageInfo.refreshWith(PageInfo())
        loadingFirstPage = true
        ClockInRepo.getClockInProfile(pageInfo)
    }

    fun loadMore() {
        if (!pageInfo.hasNextPage) {
            view.showClockInRetry()
            return
        }
        cachedPageInfo.refreshWith(pageInfo)
        loadingFirstPage = false
        ClockInRepo.getClockInProfile(pageInfo)
    }

    fun loadActivityData() {
        ClockInRepo.getReadingClockInActivity()
    }

    /** The activity popup is offered once per page visit, and only for an activity meant to show. */
    fun shouldShowActivityPopup(): Boolean {
        val activity = ClockInReporter.getCurrentActivity() ?: return false
        if (!activity.shouldShow || popupShown) return false
        popupShown = true
        return true
    }

    /** The entry needs a link to open. */
    fun shouldShowActivityEntry(): Boolean =
        ClockInReporter.getCurrentActivity()?.let { it.shouldShow && it.linkUrl != null } ?: false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInProfile(responseEvent: ResponseEvent<ClockInProfile>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_IN_HISTORIES) return
        view.hideHint()
        val profile = responseEvent.data
        if (responseEvent.error != null || profile == null) {
            pageInfo.refreshWith(cachedPageInfo)
            view.showClockInMessage(responseEvent.error?.message.orEmpty())
            return
        }
        val histories: List<ReadingClockIn> = profile.clockInHistories.orEmpty()
        if (!loadingFirstPage) {
            view.showClockInList(histories)
            if (!pageInfo.hasNextPage) view.showClockInRetry()
            return
        }
        // No current clock-in: the top item offers to set one up.
        val current = profile.currentClockIn ?: ReadingClockIn().apply { status = ReadingClockInStatus.NO_READING }
        val items = mutableListOf<Any>(CurrentClockInWrapper(current), LabelTextEntity(view.getClockInTitle()))
        if (histories.isEmpty()) items.add("") else items.addAll(histories)
        view.showClockInStatus(items, current.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClockInActivity(responseEvent: ResponseEvent<ReadingClockInActivityEntity>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_ACTIVITY) return
        if (responseEvent.error != null) return
        ClockInReporter.setCurrentActivity(responseEvent.data)
        view.onGetActivityDataSuccess()
    }
}
