/*
 * Asks the VIP homepage repository to change to the next level assessment and opens the URL it
 * returns. loadVipHomepage shows a hint and starts the request. subscribe registers through the
 * contract's lifecycle defaults, after which onChangeToNextLevelAssessment receives the result on
 * the main thread. It hides the hint and then either opens the URL or shows a message.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.VipHomepageRepo
import ai.ling.luka.app.presenter.contract.ShareView
import ai.ling.luka.app.presenter.contract.VipHomepageContract
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipHomepagePresenter(private var view: ShareView) : VipHomepageContract {

    override fun subscribe() {
        registerBus()
    }

    override fun unsubscribe() {
        unregisterBus()
    }

    fun loadVipHomepage() {
        view.showHint("")
        VipHomepageRepo.instance.changeToNextLevelAssessment()
    }

    override fun registerBus() {
        VipHomepageContract.LifecycleDefaults.onCreateDefault(this)
    }

    override fun unregisterBus() {
        VipHomepageContract.LifecycleDefaults.onDestroyDefault(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeToNextLevelAssessment(result: ResponseEvent<String>) {
        if (result.eventType != EventType.CHANGE_TO_NEXT_LEVEL_ASSESSMENT) {
            return
        }
        view.hideHint()
        val data = result.data
        // The event's error is not checked, so only the data decides. Null or blank data shows the
        // empty message, and anything else is opened as a URL.
        if (data.isNullOrBlank()) {
            view.showMessage("")
        } else {
            view.openUrl(data)
        }
    }
}
