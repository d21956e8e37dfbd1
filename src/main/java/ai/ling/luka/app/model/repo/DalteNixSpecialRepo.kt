/*
 * Loads one page of a picture-book special album and posts it as a PICTURE_BOOK_SPECIAL_TOPIC
 * event. The steps match the collection repo: it queries SynoLor with the album id and the
 * caller's end cursor, then fills a DalteNixAlbum. It also copies the pay-view flag and the author
 * name, and maps each node to a simple group. The response's page info is written back into the
 * caller's PageInfo.
 */
package ai.ling.luka.app.model.repo

import com.apollographql.apollo.api.Input
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import app.convert.PageInfoMapper
import app.convert.DalteNixMapper
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixAlbum
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.refreshWith
import app.synolor.SynoLorQuery

object DalteNixSpecialRepo {

    fun getAlbumList(pageInfo: PageInfo, albumId: String) {
        // When createExecutor returns null, the safe call skips fetchData, so no event is ever
        // posted for that call.
        ApiTaskExecutorManager.createExecutor { data: SynoLorQuery.Data?, error: ApiException?, _: String? ->
            val album = DalteNixAlbum(data?.synoLor()?.id() ?: "")
            data?.synoLor()?.let {
                album.title = it.title()
                album.showPayView = it.isShowPayView
                album.author = it.author()?.fragments()?.authorFragment()?.name() ?: ""
                album.coverUrl =
                    it.coverUrl()?.toString() ?: ""
                album.publishAt =
                    it.publishedAt()?.split(*charArrayOf())?.firstOrNull() ?: ""
                album.albumProfile.topicIntro = it.intro() ?: ""
                album.albumProfile.editorRecommend = it.recommendation() ?: ""
                album.totalCount = it.resources()?.totalCount() ?: 0
                // The caller's PageInfo changes only when the response carries a complete
                // page-info fragment.
                it.resources()?.pageInfo()?.fragments()?.pageInfoFragment()?.let(PageInfoMapper::toPageInfo)?.also {
                    pageInfo.refreshWith(it)
                }
                // Nodes that DalteNixMapper cannot turn into a group are skipped rather than added
                // as nulls.
                it.resources()?.nodes()?.forEach {
                    val group = DalteNixMapper.toSimpleDalteNixGroup(it.fragments().simpleDalteNixGroupFragment())
                    if (group != null) {
                        album.bookList.add(group)
                    }
                }
            }
            // Posted whether or not the request failed, so listeners must check the error before
            // trusting the album's fields.
            ResponseEventPoster.postResult(album, EventType.PICTURE_BOOK_SPECIAL_TOPIC, error)
        }?.fetchData(SynoLorQuery(albumId, Input.fromNullable(36), Input.fromNullable(pageInfo.endCursor), Input.fromNullable(0), Input.fromNullable("")))
    }

}
