/*
 * Shows a network error view that fills its frame and passes each try-again tap to onRetryClick,
 * which the host sets.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.widget.NetworkErrorView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class NetworkErrorFragment : BaseFragment() {

    private var errorView: NetworkErrorView? = null

    var onRetryClick: () -> Unit = {}

    init {
        generateView {
            frameLayout {
                errorView = NetworkErrorView(context).apply {
                    // Reads onRetryClick at tap time, so a handler assigned after construction is
                    // still used.
                    tryAgainClick = {
                        onRetryClick()
                    }

                    this@frameLayout.addView(this)
                }.lparams(matchParent, matchParent)
            }
        }
    }

}
