/*
 * Paged-list callbacks for refreshed and additional ListDataType items, plus loading, empty, retry
 * and end.
 */
package ai.ling.luka.app.presenter.contract

interface PagedListView<ListDataType> {
    fun showRefreshData(refreshData: List<ListDataType>)
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showRetry()
    fun showEnd()
    fun showMoreData(moreData: List<ListDataType>)
}
