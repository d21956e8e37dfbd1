/*
 * Hosts the account page and turns the logout presenter's answers into UI and app-state changes.
 * prepareLogout shows loading, and the presenter later calls showContent on success or showError
 * or showEmpty otherwise; each of these dismisses the loading indicator. Success and error are
 * both tracked with the layout's pendingAction. On success the fragment also clears the stored
 * user id, resets the playing story id and stops the child security alarm. It then posts a logout
 * event and finishes the activity.
 */
package ai.ling.luka.app.page.fragment

import app.settings.PreferenceStore
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.page.layout.MyAccountLayout
import ai.ling.luka.app.presenter.LogoutPresenter
import ai.ling.luka.app.presenter.contract.TypedListView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import org.jetbrains.anko.relativeLayout

class MyAccountFragment : BaseFragment(), TypedListView {
    /**
     * Created eagerly with this fragment as its view; subscribed in onFirstShow and detached in
     * onDestroy.
     */
    val presenter: LogoutPresenter = LogoutPresenter(this)

    private val layout: MyAccountLayout = MyAccountLayout(this)

    init {
        generateView {
            relativeLayout {
                addView(layout.createView(context))
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        presenter.subscribe()
    }

    override fun showError(errorMsg: String) {
        AnalysisManager.track(AnalysisEventPool2.AccountLogout,
                AnalysisManager.resultKey to false,
                AnalysisManager.actionKey to layout.pendingAction
        )
        dismissLoading()
        ToastUtils.showToast(errorMsg)
    }

    override fun showEmpty() {
        dismissLoading()
        ToastUtils.showToast(getAppString(R.string.request_data_is_empty))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Account info is refreshed on every resume, not only on first show.
        layout.refreshAccountInfo()
    }

    // The logout request is under way until showContent or showError answers.
    fun prepareLogout() {
        showLoading()
    }

    override fun showContent() {
        AnalysisManager.track(AnalysisEventPool2.AccountLogout,
                AnalysisManager.resultKey to true,
                AnalysisManager.actionKey to layout.pendingAction
        )
        dismissLoading()
        // The user id is cleared before the device state is reset and before the logout event is
        // posted.
        PreferenceStore.userId = ""
        // reset the id of the story reported as playing on the device
        RobotManager.robotPlayerObserver.playingStory.value?.peekContent?.id = unknownStoryId
        ChildSecurityAlarmManager.requestStop()
        LogOutEvent().post()
        activity?.finish()
    }
}
