package watcher

/**
 * 页面回到前台时的回调，见 [ActivityWatcher]
 */
interface IActivityListener {
    fun onResume()
}
