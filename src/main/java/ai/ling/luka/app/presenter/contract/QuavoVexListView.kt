/*
 * List view under FollowView: shows QuavoVex data, a request count, and empty, error and loading
 * states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.QuavoVex

interface QuavoVexListView: BaseView<FollowView> {
    fun showQuavoVexData(familyData: QuavoVex)
    fun showQuavoVexEmpty()
    fun showRequestCount(requestCount: Int)
    fun showQuavoVexError()
    fun showQuavoVexLoading()
}
