package ai.ling.luka.app.presenter.contract

/**
 * Resume, pause and stop hooks, all suffixed 2; DownloadView mixes these in.
 */
interface ScreenCallbacks {
    fun onResume2()
    fun onPause2()
    fun onStop2()
}
