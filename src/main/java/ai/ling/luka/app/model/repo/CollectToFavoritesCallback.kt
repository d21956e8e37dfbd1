/*
 * Forwards the favorite items from a collect-to-favorites mutation result, with any error, to
 * ResponseEventPoster as a COLLECT_TO_FAVORITES event; the request id is ignored, and null data
 * posts a null list.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.favorites.CollectToFavoritesMutation
import ai.ling.luka.app.model.entity.event.EventType

/**
 * 回调数据转换为 [EventType.COLLECT_TO_FAVORITES] 事件的回调
 *
 */
internal object CollectToFavoritesCallback : (CollectToFavoritesMutation.Data?, ApiException?, String?) -> Unit {
    override fun invoke(data: CollectToFavoritesMutation.Data?, error: ApiException?, requestId: String?) {
        ResponseEventPoster.postResult(data?.favoriteItems(), EventType.COLLECT_TO_FAVORITES, error)
    }
}
