/*
 * Hosts the screen where a reading clock-in goal is set up, showing the presenter's rules and book
 * groups through a layout and turning the user's confirmation into a create request. Once the host
 * activity exists, it sizes the columns, reads the activity id from the intent, subscribes the
 * presenter and asks for rules. The layout's confirm callback sends the chosen date, rule id and
 * book ids to the presenter, and a successful result opens the detail screen and closes this one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.page.activity.ClockInDetailActivity
import ai.ling.luka.app.page.activity.SetupClockInGoalActivity
import ai.ling.luka.app.page.layout.SetupClockInGoalLayout
import ai.ling.luka.app.presenter.contract.ReadingClockInView
import ai.ling.luka.app.presenter.SetupClockInGoalPresenter
import ai.ling.luka.app.utils.ClockInReporter
import ai.ling.skel.utils.DisplayUtils

import android.os.Bundle
import android.view.ViewGroup

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.px2dip

class SetupClockInGoalFragment : BaseFragment(), ReadingClockInView {

    var itemWidth = 0f
        private set
    var activityId: String = ""
        private set

    /**
     * Both are lazy and the layout gets this presenter, so both share one instance.
     */
    private val presenter: SetupClockInGoalPresenter by lazy { SetupClockInGoalPresenter(this) }
    private val layout: SetupClockInGoalLayout by lazy {
        SetupClockInGoalLayout(this, this.presenter)
    }

    init {
        generateView {
            val context = context
            if (context != null) {
                addView(
                    this@SetupClockInGoalFragment.layout.createView(context),
                    ViewGroup.LayoutParams(matchParent, matchParent)
                )
            }
        }
    }

    /**
     * The hint text is ignored, so any hint shows only the loading indicator.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun showDalteNixGroups(list: List<DalteNixGroup>) {
        this.layout.loadCardBooks(list.toMutableList())
    }

    override fun showClockInRule(readingClockRule: ReadingClockInRule?) {
        // Stored even when null, which clears any earlier rule.
        ClockInReporter.currentRule = readingClockRule
        readingClockRule?.let {
            this.layout.bindReadingClock(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val metrics = DisplayUtils.getScreenWidth(context)
        // Screen width in dp minus fixed margins, split over six columns
        requireActivity().apply {
            // A 360 dp screen gives (360 - 40 - 238) / 6, which is 82 / 6 per column.
            this@SetupClockInGoalFragment.itemWidth = ((px2dip(metrics) - 40 - 238) / 6).toFloat()
        }
        // Needs a SetupClockInGoalActivity host, or the cast throws; a missing extra leaves the id
        // empty.
        this.activityId = (context as SetupClockInGoalActivity).intent.getStringExtra(
            "key_reading_clock_in_activity_id")
            ?: ""

        this.presenter.subscribe()
        // Selections are read when confirm is pressed, not when the callback is set.
        this.layout.confirmCallback = {
            this.presenter.createClockIn(
                this.activityId,
                this.layout.getSelectedDate(),
                this.layout.getReadingClockRuleId(),
                this.layout.getSelectedBookIds())
        }
        this.presenter.loadClockInRules()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.detach()
    }

    override fun showClockIn(readingClockIn: ReadingClockIn) {
        ClockInDetailActivity.launcher.start(
            this,
            readingClockIn.id
        )
        // Finishing the host removes the setup screen, so going back skips it.
        requireActivity().finish()
    }

    override fun hideHint() {
        hideLoading()
    }
}
