/*
 * Connects a class schedule detail screen to ClassScheduleRepo. The public methods start
 * repository requests, and the results come back as ResponseEvents on the EventBus. Three
 * @Subscribe handlers filter those events by EventType and turn them into view calls. Handlers
 * receive events only between subscribe() and unsubscribe(). The detail fetch and the more-courses
 * fetch are both handed this one PageInfo object, and the handlers read its hasNextPage.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.repo.ClassScheduleRepo
import ai.ling.luka.app.presenter.contract.LifecycleContract2
import ai.ling.luka.app.presenter.contract.StoryAlbumView
import org.greenrobot.eventbus.ThreadMode

class ClassScheduleDetailPresenter(private val view: StoryAlbumView) : LifecycleContract2 {

    /**
     * The detail and more-courses requests share this same instance, so any paging state kept in
     * it carries from one to the other.
     */
    private var pageInfo = PageInfo()

    override fun subscribe() = registerEventBus()
    override fun unsubscribe() = unregisterEventBus()

    fun fetchClassScheduleDetail(classScheduleId: String) {
        view.showHint("")
        ClassScheduleRepo.instance.fetchClassScheduleDetail(classScheduleId, pageInfo)
    }

    fun fetchMoreCourses(classScheduleId: String) {
        ClassScheduleRepo.instance.fetchMoreClassScheduleCourses(classScheduleId, pageInfo)
    }

    fun saveClassSchedule(deviceId: String, officialClassSchedule: OfficialClassSchedule) {
        view.showHint("")
        ClassScheduleRepo.instance.setAsCurrentClassSchedule(deviceId, officialClassSchedule)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchClassScheduleDetailResult(result: ResponseEvent<Pair<Int, OfficialClassSchedule?>>) {
        // EventBus matches on the raw ResponseEvent class because generic types are erased, so
        // every handler here sees every ResponseEvent; this guard drops the events meant for other
        // requests.
        if (result.eventType != EventType.FETCH_CLASS_SCHEDULE_DETAIL) return
        view.hideHint()
        // A failed request and a success with no schedule are treated alike: the loading state is
        // hidden and nothing is shown.
        if (result.error != null || result.data?.second == null) {
            view.hideLoading()
        } else {
            result.data!!.second?.let { view.showSchedule(it) }
            // The first element of the pair is the total count, shown as 0 when the data is
            // missing.
            view.showTotalCount(result.data?.first ?: 0)
            if (!pageInfo.hasNextPage){
                view.showLoadingMore()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchMoreClassScheduleCoursesResult(result: ResponseEvent<List<StoryAlbum>>) {
        if (result.eventType != EventType.FETCH_MORE_CLASS_SCHEDULE_COURSES) return
        result.data?.let{
            view.showCourses(it)
            if (!pageInfo.hasNextPage){
                view.showLoadingMore()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setCurrentClassScheduleResult(result: ResponseEvent<Boolean>) {
        if (result.eventType != EventType.SET_CURRENT_CLASS_SCHEDULE) return
        view.hideHint()

        // Only an explicit true takes this branch; false or null data fall to the else branch.
        if (result.data == true) {
            view.showEmpty()
        } else {
            view.showRefreshing()
        }
    }
}
