/*
 * Loads one page of a picture-book special collection and posts it as a
 * PICTURE_BOOK_SPECIAL_COLLECTION_TOPIC event. getAlbumList builds a SynoLorQuery from the
 * collection id and the caller's cursor. The callback copies the response into a new
 * DalteNixSynoLor and also updates the caller's PageInfo from the response's page info. The event
 * is posted even when the data is missing, so listeners receive the error together with a mostly
 * empty topic.
 */
package ai.ling.luka.app.model.repo

import com.apollographql.apollo.api.Input
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import app.convert.PageInfoMapper
import app.convert.DalteNixMapper
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixSynoLor
import ai.ling.luka.app.model.entity.ui.StoryBroadcaster
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.refreshWith
import app.synolor.SynoLorQuery

object DalteNixSpecialCollectionRepo {

    /**
     * The cursor sent is pageInfo.endCursor as it stands at call time, while the callback later
     * refreshes that same PageInfo, so the caller's PageInfo carries state from one page request
     * to the next.
     */
    fun getAlbumList(pageInfo: PageInfo, collectionId: String) {
        // createExecutor may return null, and then fetchData is skipped, so no request is made and
        // no event is posted.
        ApiTaskExecutorManager.createExecutor { data: SynoLorQuery.Data?, error: ApiException?, _: String? ->
            val topic = DalteNixSynoLor(data?.synoLor()?.id() ?: "")
            data?.synoLor()?.let {
                topic.title = it.title()
                topic.albumProfile.topicIntro = it.intro() ?: ""
                topic.albumProfile.editorRecommend = it.recommendation() ?: ""
                topic.albumProfile.broadcaster =
                    StoryBroadcaster().apply {
                        name = it.author()?.fragments()?.authorFragment()?.name() ?: ""
                        avatar =
                            it.author()?.fragments()?.authorFragment()?.coverUrl()?.toString() ?: ""
                    }
                topic.coverUrl = it.coverUrl()?.toString() ?: ""
                topic.publishAt =
                    it.publishedAt()?.split(*charArrayOf())?.firstOrNull() ?: ""
                topic.totalCount = it.resources()?.totalCount() ?: 0
                // The mapped page info is applied to the caller's PageInfo only when every link in
                // the chain is non-null; otherwise it is left untouched.
                it.resources()?.pageInfo()?.fragments()?.pageInfoFragment()?.let(PageInfoMapper::toPageInfo)
                    ?.also {
                        pageInfo.refreshWith(it)
                    }

                // Resources whose fragment maps to null are dropped, so bookList can hold fewer
                // entries than totalCount reports.
                it.resources()?.nodes()?.forEach { resource ->
                    DalteNixMapper.toSynoLor(resource.fragments().synoLorFragment())?.let {
                        topic.bookList.add(it)
                    }
                }
            }
            // This runs for both success and failure; with null data the topic keeps an empty id
            // and default fields.
            ResponseEventPoster.postResult(topic, EventType.PICTURE_BOOK_SPECIAL_COLLECTION_TOPIC, error)
        }?.fetchData(SynoLorQuery(collectionId, Input.fromNullable(36), Input.fromNullable(pageInfo.endCursor), Input.fromNullable(0), Input.fromNullable("")))
    }

}
