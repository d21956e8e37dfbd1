/*
 * Sends bookshelf and ISBN requests through ApiTaskExecutorManager and reports each response
 * asynchronously instead of returning it. Each function registers a callback that maps the GraphQL
 * result to DalteNixGroup values. The callback then posts them, with any error, through
 * EventDispatcher under its own EventType. The collect and delete calls are sent with updateData
 * and the ISBN lookup with fetchData. If createExecutor returns null, the safe call skips the
 * request and no event is posted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import app.convert.DalteNixMapper
import daltenix.CollectToBookshelfMutation
import daltenix.DeleteFromBookShelfMutation
import daltenix.SearchDalteNixByIsbnQuery

object ScanBookRepo {


    /*
    收录更新绘本信息
     */
    fun collectPictureBooks(groupId: String) {
        ApiTaskExecutorManager.createExecutor<CollectToBookshelfMutation.Data> { data, err, _ ->
            val dalteNixGroup =
                DalteNixMapper.toDalteNixGroup(data?.collectToBookshelf()?.fragments()?.dalteNixGroupBaseFragment())
            EventDispatcher.postResult(
                dalteNixGroup,
                EventType.COLLECT_PICTURE_BOOKS,
                err
            )
        }?.updateData(CollectToBookshelfMutation(groupId))
    }

    /*
    删除书籍信息
    */
    fun deleteFromBookshelf(groupId: String) {
        ApiTaskExecutorManager.createExecutor<DeleteFromBookShelfMutation.Data> { data, err, _ ->
            val dalteNixGroup =
                DalteNixMapper.toDalteNixGroup(data?.cancelCollection()?.fragments()?.dalteNixGroupBaseFragment())
            EventDispatcher.postResult(
                dalteNixGroup,
                EventType.DELETE_PICTURE_BOOKS,
                err
            )
        }?.updateData(DeleteFromBookShelfMutation(groupId))
    }

    /*
    获取isbn绘本信息
     */
    fun getBooksByIsbn(isbn: String) {
        ApiTaskExecutorManager.createExecutor<SearchDalteNixByIsbnQuery.Data> { data, err, _ ->
            val dalteNixGroups = mutableListOf<DalteNixGroup>()
            // A group the mapper turns into null is dropped rather than added. A null isbn list
            // leaves the list empty, so an empty list is posted, never null.
            data?.isbn()?.forEach {
                DalteNixMapper.toDalteNixGroup(it?.fragments()?.dalteNixGroupBaseFragment())
                    ?.let {
                        dalteNixGroups.add(it)
                    }
            }
            EventDispatcher.postResult(
                dalteNixGroups,
                EventType.GET_BOOKS_BY_ISBN,
                err
            )
        }?.fetchData(SearchDalteNixByIsbnQuery(isbn))
    }
}
