/*
 * Hint view that can show a message text or open a url.
 */
package ai.ling.luka.app.presenter.contract

interface ShareView : HintView {
    fun showMessage(msg: String)

    fun openUrl(url: String)
}
