/*
 * Runs three family actions through QuavoVexRepo, namely approving a join request, denying one and
 * refetching the family data, and reports progress to an ErrorReportView. Each action calls
 * onReportStarted before its request, and each reply arrives as an EventBus event of its own type
 * that ends in onReportSucceeded or onReportFailed. The three actions share the same view
 * callbacks, so the view cannot tell which action has finished.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.ErrorReportView
import ai.ling.luka.app.presenter.contract.OfflineView
import org.greenrobot.eventbus.ThreadMode

class QuavoVexPresenter(private val view: ErrorReportView) : OfflineView {

    fun grantJoinApply(requestId: String) {
        this.view.onReportStarted()
        QuavoVexRepo.grantApply(requestId)
    }

    fun denyJoinApply(requestId: String) {
        this.view.onReportStarted()
        QuavoVexRepo.denyApply(requestId)
    }

    fun refreshCurrentFamily() {
        this.view.onReportStarted()
        QuavoVexRepo.fetchQuavoVexData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun denyResult(denyResult: ResponseEvent<String>) {
        if (denyResult.eventType != EventType.DENY_JOIN_FAMILY_APPLY) {
            return
        }

        if (denyResult.error == null) {
            this.view.onReportSucceeded()
        } else {
            // The error's message is dropped; in all three handlers a failure reports an empty
            // string.
            this.view.onReportFailed("")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun grantResult(grantResult: ResponseEvent<String>) {
        if (grantResult.eventType != EventType.APPROVE_JOIN_FAMILY_APPLY) {
            return
        }

        if (grantResult.error == null) {
            this.view.onReportSucceeded()
        } else {
            this.view.onReportFailed("")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentFamilyResult(refreshResult: ResponseEvent<QuavoVex>) {
        if (refreshResult.eventType != EventType.GET_FAMILY_HOME) {
            return
        }

        if (refreshResult.error == null) {
            // The fetched QuavoVex is not passed to the view; only the outcome is.
            this.view.onReportSucceeded()
        } else {
            this.view.onReportFailed("")
        }
    }

    /**
     * No reply reaches the view until this registers the presenter; onDestroy undoes the
     * registration.
     */
    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
    }
}
