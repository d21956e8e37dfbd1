/*
 * Shows a paged list of official class schedules and lets the user make one the robot's current
 * schedule or open its detail page. onLoadData subscribes the square presenter, which feeds pages
 * back through showRefreshData, showMoreData and showEmpty. When a robot is bound, it also
 * observes that robot's existing schedule and caches its id and courses. Choosing a schedule
 * imports it at once when no courses are cached; otherwise the choice waits in pendingSchedule
 * behind a confirmation dialog. The presenter reports the import through showScheduleList or
 * showScheduleError, and both clear pendingSchedule.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.ClassScheduleActivity
import ai.ling.luka.app.page.activity.OfficialClassScheduleDetailActivity
import ai.ling.luka.app.page.layout.ClassScheduleSquareLayout
import ai.ling.luka.app.presenter.ClassSchedulePresenter
import ai.ling.luka.app.presenter.ClassScheduleSquarePresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.contract.OfficialClassScheduleView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import app.settings.PreferenceStore

import android.view.ViewGroup

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class ClassScheduleSquareFragment : BaseFragment(), OfficialClassScheduleView {

    private val classScheduleSquarePresenter by lazy { ClassScheduleSquarePresenter(this) }
    private val classSchedulePresenter by lazy { ClassSchedulePresenter() }
    private val deviceFeaturePresenter by lazy { RobotFeatureChecker() }

    private var scheduleId: String = ""
    var courses: List<ClassScheduleCourse>? = null
        private set
    /**
     * Schedule waiting for confirmation; the dialog's confirm handler reads it when the button is
     * clicked.
     */
    private var pendingSchedule: OfficialClassSchedule? = null

    /**
     * Built lazily once, so the content text is formatted from pendingSchedule's name at the first
     * display only, while the confirm handler looks up pendingSchedule afresh on each click.
     */
    private val importClassScheduleConfirmDialog by lazy {
        CenterCommonDialog().apply {
            setContent(String.format(getContextString(requireContext(), R.string.ai_ling_luka_class_schedule_dialog_replace_content), pendingSchedule?.name))
            setCancelText(getContextString(requireContext(), R.string.ai_ling_luka_class_schedule_dialog_replace_cancel))
            setConfirmText(getContextString(requireContext(), R.string.ai_ling_luka_class_schedule_dialog_replace_confirm))
            setOnConfirmClick {
                pendingSchedule?.let {
                    importSchedule(it)
                }
            }
        }
    }

    private val classScheduleSquareLayout by lazy {
        ClassScheduleSquareLayout(classScheduleSquarePresenter).apply {
            // Courses are null until the robot's schedule has loaded, and they stay null when
            // onLoadData skipped the query, so in both cases the pick is imported without a
            // dialog.
            onSetAsCurrentClassScheduleClick = { cs ->
                requireActivity().startActivityWithAuthority {
                    // 如果本地没有课表，直接导入，免打扰
                    if (courses.isNullOrEmpty()) {
                        importSchedule(cs)
                    } else {
                        pendingSchedule = cs
                        importClassScheduleConfirmDialog.showDialog(requireFragmentManager())
                    }
                }
            }
            onClassScheduleDetailClick = { cs ->
                AnalysisManager.track(AnalysisEventPool2.ClassScheduleSquareClick)
                this@ClassScheduleSquareFragment.activity?.let {
                    // Passes the schedule id and name as extras to the detail page.
                    AnkoInternals.internalStartActivity(it, OfficialClassScheduleDetailActivity::class.java, arrayOf(
                        "key_official_class_schedule_id" to cs.id,
                        "key_official_class_schedule_name" to cs.name
                    ))
                }
            }
        }
    }

    init {
        generateView {
            addView(classScheduleSquareLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun hideLoading() {

    }

    /**
     * showHint shows loading, but hideLoading is empty here, so hideHint has no visible effect
     * from this class.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun showRetry() {

    }

    /**
     * An empty result marks the list as having no further pages.
     */
    override fun showEmpty() {
        classScheduleSquareLayout.markNoMore()
    }

    override fun showEnd() {

    }

    override fun onLoadData() {
        super.onLoadData()
        classScheduleSquarePresenter.subscribe()
        classScheduleSquareLayout.finishLoadMore()
        val robotId = PreferenceStore.robotId
        // Only queries when a robot is bound and its id is not blank.
        if (PreferenceStore.hasRobot() && robotId.isNotBlank()) {
            // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so no
            // callbacks arrive after the view is destroyed.
            classSchedulePresenter.getClassSchedule(PreferenceStore.robotId).observe(viewLifecycleOwner) {
                onScheduleLoaded(it)
            }
        }
    }

    /**
     * The presenter answers through showScheduleList or showScheduleError; tracking records the
     * action as "import" under the book-id key, along with the schedule's id and name.
     */
    private fun importSchedule(cs: OfficialClassSchedule) {
        classScheduleSquarePresenter.setCurrentClassSchedule(PreferenceStore.robotId, cs)
        AnalysisManager.track(
            AnalysisEventPool2.ClassScheduleSquareClick,
            AnalysisManager.bookIdKey to "import",
            AnalysisManager.classIdKey to cs.id,
            AnalysisManager.classNameKey to cs.name
        )
    }

    /**
     * A resource without data resets the cache: scheduleId becomes "" and courses null, so the
     * next pick skips confirmation.
     */
    private fun onScheduleLoaded(resource: Resource<ClassSchedule>) {
        scheduleId = resource.data?.id ?: ""
        courses = resource.data?.courses
    }

    override fun showRefreshData(refreshData: List<OfficialClassSchedule>) {
        classScheduleSquareLayout.refreshClassSchedules(refreshData.toMutableList())
    }

    override fun showMoreData(moreData: List<OfficialClassSchedule>) {
        classScheduleSquareLayout.appendClassSchedules(moreData.toMutableList())
    }

    override fun showScheduleError() {
        // The toast depends on whether the robot's version is reported as unsupported.
        val tipId = if (deviceFeaturePresenter.isVersionNotSupported()) {
            R.string.ai_ling_luka_auto_play_class_schedule_setting_toast_setting_successed_but_need_upgrade_robot
        } else {
            R.string.ai_ling_luka_class_schedule_toast_add_failed
        }
        ToastUtils.show(getString(tipId))
        pendingSchedule = null
        // Only opens the schedule page when the robot already had a schedule and this fragment is
        // resumed.
        if (scheduleId.isNotBlank() && this.isResumed) {
            activity?.let {
                AnkoInternals.internalStartActivity(it, ClassScheduleActivity::class.java, emptyArray<Pair<String, Any?>>())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscribe call in onLoadData.
        classScheduleSquarePresenter.unsubscribe()
    }

    override fun showScheduleList() {
        ToastUtils.show(getString(R.string.ai_ling_luka_class_schedule_toast_added))
        pendingSchedule = null
    }
}
