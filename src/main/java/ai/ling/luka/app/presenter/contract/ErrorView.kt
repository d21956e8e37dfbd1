/*
 * Hint view that reports loading, an error message, or a favorite success.
 */
package ai.ling.luka.app.presenter.contract

interface ErrorView: HintView {
    fun showLoading()
    fun showError(errMsg:String)

    /**
     * 收藏成功
     */
    fun showFavoriteSuccess()
}
