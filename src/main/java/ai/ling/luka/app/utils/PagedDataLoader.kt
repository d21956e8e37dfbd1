/*
 * Asks obtainFun for a page: refresh resets the shared pager first, while loadMore snapshots it
 * for handleResponse to restore or release.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.model.entity.ui.PageInfo

class PagedDataLoader(private val obtainFun: (pageInfo: PageInfo) -> Unit)
    : PagedResponseHandler() {

    fun refresh() {
        pager.reset()
        obtainFun(pager.currentPage)
    }

    fun loadMore() {
        pager.snapshot()
        obtainFun(pager.currentPage)
    }
}
