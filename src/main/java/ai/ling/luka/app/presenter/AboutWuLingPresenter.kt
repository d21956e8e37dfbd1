/*
 * Fetches the About information and hands it to a view: finishView asks AboutWuLingRepo for the
 * data, and the main-thread handler forwards a matching ResponseEvent to the view as either an
 * error message or the entity. Events reach the handler only between subscribe and unsubscribe.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity
import ai.ling.luka.app.model.repo.AboutWuLingRepo
import ai.ling.luka.app.presenter.contract.ActivityContract
import ai.ling.luka.app.presenter.contract.AboutWuLingView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutWuLingPresenter(private var view: AboutWuLingView?) : ActivityContract {

    init {
        this.view?.setPresenter(this)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
        // With the view cleared, any later event ends in no view call.
        view = null
    }
    override fun finishView() {
        AboutWuLingRepo.getAboutWuLingData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAboutWuLingData(data: ResponseEvent<AboutWuLingEntity>) {
        if (data.eventType != EventType.ABOUT_LING) return

        if (data.error != null) {
            view?.showError(data.error?.message ?: "")
        } else {
            data.data?.let {
                view?.showAboutInfo(it)
            }
        }
    }

}
