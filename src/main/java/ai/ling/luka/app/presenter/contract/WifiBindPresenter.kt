package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * Binding a device after its Wi-Fi set-up: a countdown, and polling the user data until the device
 * shows up as bound.
 */
interface WifiBindPresenter : BasePresenter {
    fun doTimer()

    fun loopUserData()
}
