/*
 * Requests reading clock-in rules and creates clock-ins through ClockInRepo. A hint is shown while
 * each request is out and hidden when the matching ResponseEvent arrives on the main thread. It
 * also picks the selected picture-book groups out of SELECT_PICTURE_BOOK events and passes them to
 * the view.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.repo.ClockInRepo
import ai.ling.luka.app.presenter.contract.ReadingClockInView
import ai.ling.luka.app.presenter.contract.SimpleBaseView
import org.greenrobot.eventbus.ThreadMode

class SetupClockInGoalPresenter(private val view: ReadingClockInView) : SimpleBaseView {

    override fun subscribe() {
        onViewAttached()
    }

    override fun detach() {
        onViewDetached()
    }

    fun loadClockInRules() {
        // An empty hint is shown before each request; the result handlers call hideHint.
        view.showHint("")
        ClockInRepo.getReadingClockInRules()
    }

    fun createClockIn(activityId: String, startDate: String, ruleId: String, dalteNixGroupIds: List<String>) {
        view.showHint("")
        ClockInRepo.createReadingClockIn(activityId, startDate, ruleId, dalteNixGroupIds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createReadingClockIn(responseEvent: ResponseEvent<ReadingClockIn>) {
        if (responseEvent.eventType != EventType.CREATE_READING_CLOCK) return
        view.hideHint()
        // After the hint is hidden, an error is dropped without telling the view anything.
        if (responseEvent.error == null) {
            responseEvent.data?.let {
                view.showClockIn(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getReadClockRules(responseEvent: ResponseEvent<List<ReadingClockInRule>>) {
        if (responseEvent.eventType != EventType.READING_CLOCK_RULES) return
        view.hideHint()
        if (responseEvent.error == null) {
            val rules = responseEvent.data
            // Only the first rule is used; an empty or null list passes null to showClockInRule.
            view.showClockInRule(rules?.firstOrNull())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectDalteNixList(bookResult: ResponseEvent<List<DalteNixGroup>>) {
        if (bookResult.eventType != EventType.SELECT_PICTURE_BOOK) return
        // Keeps the groups whose currentDalteNix is selected; null data shows nothing, but an
        // empty filtered list is still passed on.
        val selectedBookGroup = bookResult.data?.filter {
            it.currentDalteNix.isSelect
        }
        selectedBookGroup?.let {
            view.showDalteNixGroups(it.toMutableList())
        }
    }
}
