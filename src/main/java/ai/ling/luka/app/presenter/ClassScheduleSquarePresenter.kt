/*
 * Pages through the official class schedules and sets one as the device's current schedule.
 * onStart and onLoad ask ClassScheduleRepo for the page that pageInfo describes. The answer comes
 * back as an EventBus ResponseEvent, which getClassScheduleResult turns into refresh, append,
 * empty, retry or end calls on the view. subscribe and unsubscribe go through registerEventBus and
 * unregisterEventBus to onViewAttached and onViewDetached, which must bracket the requests for
 * their answers to be received.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.ClassScheduleRepo
import ai.ling.luka.app.presenter.contract.OfficialClassScheduleView
import ai.ling.luka.app.presenter.contract.ViewLifecycleContract
import org.greenrobot.eventbus.ThreadMode

class ClassScheduleSquarePresenter(classScheduleSquareView: OfficialClassScheduleView) : ViewLifecycleContract {

    private var pageInfo: PageInfo = PageInfo()
    /**
     * This copy of pageInfo is taken by onLoad before it resets paging, and is used when that load
     * fails.
     */
    private var savedPageInfo: PageInfo = PageInfo()

    private val view: OfficialClassScheduleView = classScheduleSquareView

    override fun onStart() {
        ClassScheduleRepo.instance.fetchOfficialClassSchedules(pageInfo)
    }

    override fun onLoad(forceUpdate: Boolean) {
        // keep the current paging state so a failed first page can be restored
        savedPageInfo.refreshWith(pageInfo)
        pageInfo.reset()
        ClassScheduleRepo.instance.fetchOfficialClassSchedules(pageInfo)
    }

    override fun registerEventBus() = onViewAttached()

    fun setCurrentClassSchedule(deviceId: String, officialClassSchedule: OfficialClassSchedule) {
        view.showHint("")
        ClassScheduleRepo.instance.setAsCurrentClassSchedule(deviceId, officialClassSchedule)
    }

    override fun unregisterEventBus() = onViewDetached()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getClassScheduleResult(result: ResponseEvent<List<OfficialClassSchedule>>) {
        if (EventType.GET_OFFICIAL_CLASS_SCHEDULE == result.eventType) {
            // Non-null data is a success. On the first page, an empty list only hides loading and
            // a non-empty one replaces the list; later pages are appended. hasNextPage is read
            // after the answer, so running out of pages also shows the empty state.
            result.data?.also { r ->
                if (pageInfo.isFirstPage()) {
                    if (r.isEmpty()) {
                        view.hideLoading()
                    } else view.showRefreshData(r)
                } else {
                    view.showMoreData(r)
                }
                if (!pageInfo.hasNextPage) {
                    view.showEmpty()
                }
            } ?: run {
                if (savedPageInfo.isFirstPage()) {
                    pageInfo.refreshWith(savedPageInfo)
                    view.showRetry()
                } else view.showEnd()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setCurrentClassScheduleResult(result: ResponseEvent<Boolean>) {
        if (result.eventType == EventType.SET_CURRENT_CLASS_SCHEDULE) {
            view.hideHint()
            // A null result is treated as failure.
            if (result.data == true) {
                view.showScheduleList()
            } else {
                view.showScheduleError()
            }
        }

    }

    override fun subscribe() = registerEventBus()

    override fun unsubscribe() = unregisterEventBus()
}
