package ai.ling.luka.app.presenter.contract

/**
 * Binding a device after its Wi-Fi set-up: a countdown, and polling the user data until the device
 * shows up as bound. The bind page starts them through [LifecycleContract13]: showLoading starts
 * [doTimer], showContent starts [loopUserData].
 */
interface WifiBindPresenter : LifecycleContract13 {
    fun doTimer()

    fun loopUserData()
}
