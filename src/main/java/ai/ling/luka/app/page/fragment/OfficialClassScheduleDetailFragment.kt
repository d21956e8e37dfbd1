/*
 * Shows one official class schedule, identified by an id from the hosting activity's intent, and
 * lets the user open its courses or import it for the robot. onLoadData subscribes the presenter
 * and requests the detail. The presenter answers through the StoryAlbumView callbacks, which fill
 * the layout and keep the loaded schedule in selectedSchedule for importSchedule. Some callbacks
 * do other jobs than their names say: the hint pair shows and hides the loading dialog, showEmpty
 * shows a toast and opens ClassScheduleActivity, and showRefreshing shows an error toast.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.ClassScheduleActivity
import ai.ling.luka.app.page.layout.OfficialClassScheduleDetailLayout
import ai.ling.luka.app.presenter.ClassScheduleDetailPresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.contract.StoryAlbumView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import settings.AppConfig
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class OfficialClassScheduleDetailFragment : BaseFragment(), StoryAlbumView {

    /**
     * Read on first use through requireActivity, so the fragment must be attached by then; a
     * missing extra gives an empty id, which is still passed to the layout and the fetch.
     */
    private val officialClassScheduleId by lazy {
        requireActivity().intent.getStringExtra("key_official_class_schedule_id") ?: ""
    }
    private val classScheduleDetailPresenter by lazy {
        ClassScheduleDetailPresenter(this)
    }

    private val deviceFeaturePresenter by lazy { RobotFeatureChecker() }

    /**
     * The callbacks are attached once, when the layout is first built. Course clicks open the
     * album by its id. The check-out click logs analytics and passes the whole schedule object to
     * ClassScheduleActivity.
     */
    private val classScheduleDetailLayout by lazy {
        OfficialClassScheduleDetailLayout(classScheduleDetailPresenter, officialClassScheduleId).apply {
            onCourseDetailClick = {
                activity?.startActivity<AlbumDetailActivity>("intent_story_album_id" to it.albumId)
            }
            onCheckOutClassScheduleClick = {
                AnalysisManager.logEvent(AnalysisEventPool2.OfficialClassScheduleClick)
                activity?.startActivity<ClassScheduleActivity>("key_official_class_schedule" to it)
            }
        }
    }

    /**
     * Stays null until showSchedule runs, so an import before the detail arrives does nothing.
     */
    private var selectedSchedule: OfficialClassSchedule? = null

    private var replaceCurrent = false

    init {
        // The layout view is created with requireContext, so this block needs an attached fragment
        // when it runs.
        generateView {
            addView(classScheduleDetailLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    fun importSchedule(isReplaceCurrent: Boolean = false) {
        replaceCurrent = isReplaceCurrent

        // Nothing to import until the schedule details have been loaded
        selectedSchedule?.let {
            AnalysisManager.logEvent(
                AnalysisEventPool2.OfficialClassScheduleClick,
                AnalysisManager.bookIdKey to "import",
                AnalysisManager.classIdKey to it.id,
                AnalysisManager.classNameKey to it.name
            )
            // The robot id is read from AppConfig at call time, so the current robot receives the
            // schedule.
            classScheduleDetailPresenter.saveClassSchedule(AppConfig.getRobotId(), it)
        }
    }

    override fun showHint(extraHint: String) {
        showLoadingDialog()
    }

    override fun onLoadData() {
        super.onLoadData()
        // Subscribing here is paired with unsubscribe in onDestroyView.
        classScheduleDetailPresenter.subscribe()
        classScheduleDetailPresenter.fetchClassScheduleDetail(officialClassScheduleId)
    }

    override fun showSchedule(officialClassSchedule: OfficialClassSchedule) {
        // Cached before rendering so that a later importSchedule uses the schedule that is shown.
        this.selectedSchedule = officialClassSchedule
        classScheduleDetailLayout.showClassSchedule(officialClassSchedule)
    }

    override fun showCourses(courses: List<StoryAlbum>) {
        classScheduleDetailLayout.appendCourses(courses)
    }

    override fun showEmpty() {
        ToastUtils.show(getString(R.string.ai_ling_luka_class_schedule_toast_added))
        // Opened without extras, unlike the check-out click, which passes a schedule.
        activity?.startActivity<ClassScheduleActivity>()
    }

    override fun showLoadingMore() {
        classScheduleDetailLayout.showNoMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        classScheduleDetailPresenter.unsubscribe()
    }

    override fun showRefreshing() {
        // The message depends on the device: the not-supported text when RobotFeatureChecker
        // reports an unsupported version, otherwise the common error text.
        ToastUtils.show(
            getString(if (deviceFeaturePresenter.isVersionNotSupported()) R.string.file_not_support else R.string.icz_toast_error_common)
        )
    }

    /**
     * Left empty: the loading dialog is closed through hideHint instead.
     */
    override fun hideLoading() {
    }

    override fun hideHint() {
        dismissLoadingDialog()
    }

    override fun showTotalCount(totalCount: Int) {
        classScheduleDetailLayout.setTotalCount(totalCount)
    }
}
