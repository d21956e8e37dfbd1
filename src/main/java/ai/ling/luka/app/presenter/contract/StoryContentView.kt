/*
 * Content view under ContractDetailView: shows text content, or loading, empty, error and failure
 * states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

interface StoryContentView: BaseView<ContractDetailView>, HintView {
    fun showContentError(errorMsg: String)
    fun showContentEmpty()
    fun showContent(content: String)
    fun showContentFailure(errorMsg: String)
    fun showContentLoading()
}
