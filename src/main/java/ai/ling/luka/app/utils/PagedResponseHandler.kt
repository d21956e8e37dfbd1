/*
 * Routes a paged ResponseEvent to the refresh, load-more, no-more-data or error callback, keeping
 * pager in step with the result.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.model.entity.event.ResponseEvent

abstract class PagedResponseHandler {
    val pager = PageInfoHolder(1)

    open fun<T> handleResponse(event: ResponseEvent<T>,
                                  onRefreshSuccess: (result: T) -> Unit,
                                  onLoadMoreSuccess: (result: T) -> Unit,
                                  hasNoMoreData: () -> Unit,
                                  onError: (error: String) -> Unit) {
        // Error is checked before data, so an event carrying both counts as a failure; every
        // failure path calls restorePrevious and success calls release.
        when {
            event.error != null -> {
                pager.restorePrevious()
                onError(event.error?.message ?: "")
            }
            event.data != null -> {
                pager.release()

                // A page that has a previous page is treated as load-more, otherwise as refresh.
                if (pager.currentPage.hasPreviousPage) {
                    onLoadMoreSuccess(event.data!!)
                } else {
                    onRefreshSuccess(event.data!!)
                }

                // hasNoMoreData runs after the success callback, not instead of it.
                if (!pager.currentPage.hasNextPage) {
                    hasNoMoreData()
                }
            }
            else -> {
                pager.restorePrevious()
                onError("")
            }
        }
    }
}
