package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.widget.NetworkErrorView

/**
 * Retry handler for the network error view. It hides the error view first and then asks the
 * fragment's presenter to load again, passing true.
 */
internal class NetworkErrorRetryAction(
    private val customView: NetworkErrorView,
    private val fragment: ListenSpecialFragment
) : () -> Unit {
    override fun invoke() {
        customView.hide()
        fragment.presenter.onLoad(true)
    }
}
