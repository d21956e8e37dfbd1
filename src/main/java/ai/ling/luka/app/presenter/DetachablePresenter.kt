/*
 * Holds a StatusView only so it can register itself with it and drop it on detach; subscribe has
 * no work to do.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.presenter.contract.EmptyLifecycleView
import ai.ling.luka.app.presenter.contract.StatusView

class DetachablePresenter(private var view: StatusView?) : EmptyLifecycleView {

    init {
        view?.setPresenter(this)
    }

    override fun subscribe() {
        // do nothing
    }

    override fun detach() {
        view = null
    }
}
