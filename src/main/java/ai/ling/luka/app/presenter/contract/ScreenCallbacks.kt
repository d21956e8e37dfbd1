package ai.ling.luka.app.presenter.contract

/**
 * What the view does when the user is not logged in, has no child or has no bound robot;
 * DownloadView mixes these in.
 */
interface ScreenCallbacks {
    fun onNoRobot()
    fun onNotLoggedIn()
    fun onNoChild()
}
