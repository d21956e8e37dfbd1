/*
 * Shows an official class schedule in OfficialClassScheduleDetailFragment, with a fixed bottom
 * button that saves it to the user's own schedule. When a robot is bound, initView fetches that
 * robot's current schedule through ClassSchedulePresenter and caches its id and courses. Clicking
 * the button goes through startActivityWithAuthority. If no courses are cached it imports
 * directly; otherwise it first shows a confirm dialog whose confirm button calls
 * importSchedule(true).
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.page.fragment.OfficialClassScheduleDetailFragment
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.presenter.ClassSchedulePresenter
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.View
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class OfficialClassScheduleDetailActivity : CoordinatorActivity() {
    companion object {
    }

    private val detailFragment: OfficialClassScheduleDetailFragment by lazy { OfficialClassScheduleDetailFragment() }

    private val schedulePresenter: ClassSchedulePresenter by lazy { ClassSchedulePresenter() }

    /**
     * Falls back to an empty string when the extra is missing, so the dialog text can still be
     * formatted.
     */
    private val scheduleName: String by lazy {
        intent.getStringExtra("key_official_class_schedule_name") ?: ""
    }

    /**
     * Built on first use only. The name is put into the format string once, and confirming calls
     * importSchedule(true), not the plain call used when no courses exist.
     */
    private val importDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            val activity = this@OfficialClassScheduleDetailActivity
            val content = String.format(activity.getContextString(R.string.tip_schedule_detail_exists_import_sure), scheduleName)

            setContent(content)
            setCancelText(activity.getContextString(R.string.cancel))
            setConfirmText(activity.getContextString(R.string.title_schedule_import_title))

            setOnConfirmClick {
                detailFragment.importSchedule(true)
            }
        }
    }

    /**
     * Id of the fetched schedule. It stays empty until the observer runs, or when the response has
     * no data.
     */
    private var scheduleId: String = ""

    /**
     * Stays null until the fetch delivers. A null or empty list makes the button import without
     * asking.
     */
    var classScheduleCourses: List<ClassScheduleCourse>? = null
        private set

    override fun initView() {
        super.initView()

        val title = intent.getStringExtra("key_official_class_schedule_name")

        setTitle(title ?: "")

        showFragment(detailFragment)

        val preferenceStore = PreferenceStore

        val robotId = preferenceStore.getRobotId()

        // With no bound robot or a blank id nothing is fetched, so classScheduleCourses stays null
        // and the button never asks first.
        if (!preferenceStore.hasRobot() || robotId.isBlank()) {
            return
        }

        // Observed with this activity as owner. Each delivery overwrites both cached values, and
        // sets them to empty or null when data is null.
        schedulePresenter.getClassSchedule(preferenceStore.getRobotId()).observe(this) {
            val courses = it.data
            scheduleId = courses?.id ?: ""
            classScheduleCourses = courses?.courses
        }
    }

    init {
        fixedContentView {
            frameLayout {
                addText(context.getContextString(R.string.title_save_to_my_schedule)) {
                    id = View.generateViewId()
                    backgroundDrawable = createGradientDrawable(listOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED")))
                    textSize = 16f
                    textColor = ThemeColors.colorSecondary
                    paint.isFakeBoldText = true
                    setOnClickListener {
                        // The import choice is passed as a block to startActivityWithAuthority
                        // instead of running at once.
                        this@OfficialClassScheduleDetailActivity.startActivityWithAuthority {
                            val courses = classScheduleCourses
                            // Without existing courses import directly, otherwise ask before overwriting
                            if (courses.isNullOrEmpty()) {
                                detailFragment.importSchedule()
                            } else {
                                importDialog.showDialog(supportFragmentManager)
                            }
                        }
                    }
                }.lparams(matchParent, dip(56))
            }
        }
    }
}
