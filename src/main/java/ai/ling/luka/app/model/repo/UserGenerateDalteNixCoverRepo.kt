/*
 * Sends server queries for cover image recognition and for STS credentials. Results are never
 * returned; each answer is posted as an event through ResponseEventPoster, with any error passed
 * alongside.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutor
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import app.bookimage.CvInferenceQuery
import app.bookimage.GenerateBookImageStsQuery
import app.convert.DalteNixMapper
import app.convert.UserGenerateBookMapper

object UserGenerateDalteNixCoverRepo {

    /**
     * 图片识别
     */
    fun getCheckDalteNixGroupsByCoverPath(path: String) {
        val executor = ApiTaskExecutorManager.createExecutor<CvInferenceQuery.Data> { data, error, _ ->
            val list = data?.cvInference?.map {
                DalteNixMapper.toDalteNixGroup(it.fragments.dalteNixGroupBaseFragment)
            } ?: ArrayList()
            ResponseEventPoster.postResult(list, EventType.UPLOAD_COVER_CV_INFERENCE, error)
        }
        // createExecutor can return null; in that case no query is sent and no event is posted.
        executor?.let {
            it.updateData(CvInferenceQuery(path))
        }
    }



    /**
     * 获取 STS
     */
    fun getUserGenerateBookSts(eventType: EventType) {
        val executor = ApiTaskExecutorManager.createExecutor<GenerateBookImageStsQuery.Data> { data, error, _ ->
            ResponseEventPoster.postResult(UserGenerateBookMapper.toBookSts(data?.appRecordBookSts), eventType, error)
        }
        executor?.let {
            it.updateData(GenerateBookImageStsQuery())
        }
    }

}
