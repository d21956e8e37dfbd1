package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * The VIP homepage presenter registers for its results through registerBus/unregisterBus.
 */
interface VipHomepageContract : BasePresenter {
    fun registerBus()

    fun unregisterBus()

    object LifecycleDefaults {
        fun onCreateDefault(presenter: VipHomepageContract) = presenter.registerEventBus()

        fun onDestroyDefault(presenter: VipHomepageContract) = presenter.unregisterEventBus()
    }
}
