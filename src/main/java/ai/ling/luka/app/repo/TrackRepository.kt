/*
 * Adds or removes the current child's tracks from favorites through GraphQL mutations run by
 * ApiTaskExecutorManager, wrapping the callback result in a Single. Both calls build the same
 * ResourceListInput and report success as one Empty per item the server returns.
 */
package ai.ling.luka.app.repo

import ai.ling.api.type.ResourceEnum
import ai.ling.api.type.ResourceListInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.repo.entity.Empty
import app.favorites.CollectToFavoritesMutation
import app.favorites.DeleteFromFavoritesMutation
import io.reactivex.Single

/**
 * 孩子收藏的故事（音轨）：加入、移出收藏，结果在主线程给出，每个处理了的音轨一个 [Empty]；失败给出 [ErrorEntity]
 */
object TrackRepository {

    /**
     * The Empty count follows the server's favoriteItems, not trackIds: three ids sent with two
     * items returned gives two Empty, and a null payload gives an empty list.
     */
    fun addTracks(trackIds: List<String>): Single<List<Empty>> = Single.create { emitter ->
        ApiTaskExecutorManager.createExecutor<CollectToFavoritesMutation.Data> { data, error, _ ->
            if (error != null) emitter.onError(error.toErrorEntity())
            else emitter.onSuccess(data?.favoriteItems().orEmpty().map { Empty() })
        }?.updateData(CollectToFavoritesMutation(tracksInput(trackIds)))
    }

    /**
     * Counts the ids the server reports as deleted; two ids sent and one returned yields one
     * Empty.
     */
    fun deleteTracks(trackIds: List<String>): Single<List<Empty>> = Single.create { emitter ->
        ApiTaskExecutorManager.createExecutor<DeleteFromFavoritesMutation.Data> { data, error, _ ->
            if (error != null) emitter.onError(error.toErrorEntity())
            else emitter.onSuccess(data?.deleteFromFavorite?.ids.orEmpty().map { Empty() })
        }?.updateData(DeleteFromFavoritesMutation(tracksInput(trackIds)))
    }

    /**
     * Only tracks are set; the id set and voice lists are empty and the type is ALL, with the
     * child id read at call time.
     */
    private fun tracksInput(trackIds: List<String>) = ResourceListInput.builder()
        .childId(QuavoVexRepo.getChildInfo().childId)
        .idSet(listOf())
        .tracks(trackIds)
        .dalteNixVoices(listOf())
        .type(ResourceEnum.ALL)
        .build()

    /**
     * Keeps the API exception's code and message for the subscriber.
     */
    private fun ApiException.toErrorEntity() = ErrorEntity(code, message)
}
