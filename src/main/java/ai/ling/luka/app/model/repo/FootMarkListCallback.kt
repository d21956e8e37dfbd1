/*
 * Turns a footmark query result into stories through StoryRepo.toStory and posts them as a
 * FOOT_MARK event; missing data gives an empty list, and nodes without a track fragment become
 * null entries.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.favorites.FootmarkQuery
import ai.ling.luka.app.model.entity.event.EventType

/**
 * 回调数据转换为 [EventType.FOOT_MARK] 事件的回调
 *
 */
internal object FootMarkListCallback : (FootmarkQuery.Data?, ApiException?, String?) -> Unit {
    override fun invoke(data: FootmarkQuery.Data?, error: ApiException?, requestId: String?) {
        ResponseEventPoster.postResult(
            data?.footmark?.nodes()?.map { node -> node.track()?.fragments()?.trackFragment()?.let { track -> StoryRepo.toStory(track) } }
                ?: emptyList(),
            EventType.FOOT_MARK,
            error
        )
    }
}
