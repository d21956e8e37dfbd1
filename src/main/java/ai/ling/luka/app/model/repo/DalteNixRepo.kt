/*
 * Wraps the app's GraphQL picture-book queries and bookshelf mutations, each built through
 * ApiTaskExecutorManager. Most methods create an executor whose response block maps the returned
 * fragments into UI entities such as DalteNix and DalteNixGroup, then start it with updateData for
 * queries or fetchData for mutations. The category listing shares its PageInfo with the caller:
 * the cursor is read from it for the request, and the response writes fresh page info back into
 * it. Blank ids are handled before any request in only three methods, two of which return null.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.BookPress
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixListWrapper
import ai.ling.luka.app.model.entity.ui.refreshWith

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.category.CategoryContentByIdQuery
import app.convert.PageInfoMapper
import app.convert.DalteNixMapper
import app.convert.UserGenerateBookMapper

import com.apollographql.apollo.api.Input

import daltenix.CollectToBookshelfBatchMutation
import daltenix.CollectToBookshelfMutation
import daltenix.DeleteFromBookShelfMutation
import daltenix.DeleteFromBookshelfBatchMutation
import daltenix.DalteNixGroupQuery
import daltenix.DalteNixQuery
import daltenix.RecordBookInfoQuery
import daltenix.UpdateDalteNixModeMutation

/**
 * Callback methods report through postResult with an EventType, passing the error along. The
 * others return a LiveData or suspend and return the book.
 */
class DalteNixRepo {

    /**
     * Lists the groups of one category page by page; callers should keep passing the same PageInfo
     * so the cursor sent and the cursor refreshed are one object.
     */
    fun getDalteNixGroupListOf(
        categoryId: String,
        pageInfo: PageInfo,
        type: EventType = EventType.GET_PICTURE_BOOK_GROUP_LIST
    ) {
        val executor = ApiTaskExecutorManager.instance.createExecutor<CategoryContentByIdQuery.Data>(
            responseBlk = { data, e, _ ->
                //刷新响应的页面信息到内存
                data?.category()?.resources()?.pageInfo()?.fragments()?.pageInfoFragment()?.also {
                    // Page info is written back before postResult runs, so a listener reacting to
                    // the event already sees the updated paging state.
                    pageInfo refreshWith PageInfoMapper.instance.toPageInfo(it)
                }

                var resultOfList = mutableListOf<DalteNixGroup>()
                data?.category()?.resources()?.nodes()?.forEach { node ->
                    val group = DalteNixMapper.toSimpleDalteNixGroup(node.fragments().simpleDalteNixGroupFragment());
                    // Nodes the mapper cannot turn into a group are dropped, so ten nodes with two
                    // unmappable ones post a list of eight.
                    if (group != null) {
                        resultOfList.add(group)
                    }
                }

                if (type == EventType.GET_PICTURE_BOOK_LIST_BY_CATEGORY_ID) {
                    // This event type gets the bare list; any other type gets a
                    // DalteNixListWrapper carrying categoryId with the list. On error data is
                    // null, so an empty list is posted alongside e.
                    postResult(resultOfList, type, e)
                } else {
                    val rawWrapper = DalteNixListWrapper(categoryId)
                    rawWrapper.bookList = resultOfList
                    postResult(rawWrapper, type, e)
                }
            }
        )

        // createExecutor can return null, in which case no request is made and no event is ever
        // posted. The cursor comes from pageInfo.endCursor, which the response block above
        // refreshes.
        executor?.updateData(
            CategoryContentByIdQuery(
                categoryId,
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }

    /**
     * 获取指定id的绘本的详细信息,
     * @param eventType 自定义用于响应的事件type
     */
    fun getDalteNixGroupDetailByGroupId(
        bookGroupId: String,
        eventType: EventType = EventType.GET_PICTURE_BOOK_GROUP_DETAIL
    ) {
        // The whole mapped group detail is posted, including whatever toDalteNixGroupDetail yields
        // when the fragment is missing.
        val executor = ApiTaskExecutorManager.instance.createExecutor<DalteNixGroupQuery.Data>(
            responseBlk = { data, e, _ ->
                postResult(
                    DalteNixMapper.toDalteNixGroupDetail(
                        data?.dalteNixGroup()?.fragments()?.dalteNixGroupDetailFragment()
                    ),
                    eventType,
                    e
                )
            }
        )

        executor?.updateData(
            DalteNixGroupQuery(
                bookGroupId
            )
        )
    }

    /**
     * Returns null without a network call for a blank id, and also when the response or its
     * base-info fragment is absent.
     */
    suspend fun getDalteNixDetailByBookId(bookId: String): DalteNix? {
        if (bookId.isBlank()) {
            return null;
        }

        val executor = ApiTaskExecutorManager.instance.obtainGraphQlTaskExecutor()
        val request = DalteNixQuery(bookId)
        val res = executor.query(request)

        // let skips the mapper entirely when any link in the chain is null.
        return res?.dalteNix()?.fragments()?.dalteNixBaseInfoFragment()?.let {
            DalteNixMapper.toDalteNix(it)
        }
    }

    /**
     * Returns null for a blank id; otherwise returns the LiveData at once and fills it later from
     * the response block.
     */
    fun getDalteNixDetailLiveDataByBookId(bookId: String): LiveData<Resource<DalteNix?>>? {
        val res = MutableLiveData<Resource<DalteNix?>>()
        if (bookId.isBlank()) {
            return null;
        }

        val executor =
            ApiTaskExecutorManager.instance.createExecutor<DalteNixQuery.Data>(
                responseBlk = { data, e, _ ->
                    if (e == null) {
                        val book =
                            DalteNixMapper.toDalteNix(data?.dalteNix()?.fragments()?.dalteNixBaseInfoFragment())

                        // postValue is used because the response block may run off the main
                        // thread; if the executor is null the LiveData never receives a value.
                        res.postValue(Resource.Success(book))
                    } else {
                        // Only the error message is kept, not the exception itself.
                        res.postValue(Resource.Error(e.message))
                    }

                }
            )

        executor?.updateData(
            DalteNixQuery(
                bookId
            )
        );
        return res
    }


    /**
     * Looks the user-generated book up by uuid alone and converts it into a DalteNix with only id,
     * cover, name and press set.
     */
    suspend fun getCustomDalteNixDetailByBookUuid(uuid: String): DalteNix? {
        val executor = ApiTaskExecutorManager.instance.obtainGraphQlTaskExecutor()
        val request = RecordBookInfoQuery(
            Input.fromNullable(""),
            Input.fromNullable(uuid)
        )
        val res = executor.query(request)

        return res?.recordBook()?.fragments()?.userGenerateBookFragment()?.let {
            val rawBook = UserGenerateBookMapper.toUserGenerateBook(it)
            // Missing fields become empty strings: a raw book with no bookId and bookName "Tales"
            // gives DalteNix("") named "Tales".
            DalteNix(rawBook.bookId ?: "").apply {
                coverUrl = rawBook.coverUrl ?: ""
                bookName = rawBook.bookName ?: ""
                // Only the press name is known here, so the press is built with an empty first
                // argument.
                press = BookPress("", rawBook.pressName ?: "")
            }
        }
    }

    /**
     * Returns null for a blank uuid; otherwise Success holds null when the response has no
     * user-generated book fragment.
     */
    fun getCustomDalteNixDetailLiveDataByBookUuid(uuid: String): LiveData<Resource<DalteNix?>>? {
        val res = MutableLiveData<Resource<DalteNix?>>()
        if (uuid.isBlank()) {
            return null;
        }

        val executor =
            ApiTaskExecutorManager.instance.createExecutor<RecordBookInfoQuery.Data>(
                responseBlk = { data, e, _ ->
                    if (e == null) {
                        // This mapping repeats the one in getCustomDalteNixDetailByBookUuid, so
                        // both must change together.
                        val book = data?.recordBook()?.fragments()?.userGenerateBookFragment()?.let {
                            val rawBook = UserGenerateBookMapper.toUserGenerateBook(it)
                            DalteNix(rawBook.bookId ?: "").apply {
                                coverUrl = rawBook.coverUrl ?: ""
                                bookName = rawBook.bookName ?: ""
                                press = BookPress("", rawBook.pressName ?: "")
                            }
                        }

                        res.postValue(Resource.Success(book))
                    } else {
                        res.postValue(Resource.Error(e.message))
                    }

                }
            )

        executor?.updateData(
            RecordBookInfoQuery(
                Input.fromNullable(""),
                Input.fromNullable(uuid)
            )
        );
        return res
    }


    /**
     * Sends the mode and voice change for a book and posts the group detail the mutation returns,
     * under eventType so callers can route the result to their own listener.
     */
    fun changeDeviceVoice(
        bookId: String,
        modeId: String,
        voiceId: String,
        eventType: EventType = EventType.CHANGE_DEVICE_PLAY_VOICE
    ) {
        //创建一个请求对象
        val executor =
            ApiTaskExecutorManager.instance.createExecutor<UpdateDalteNixModeMutation.Data>(
                responseBlk = { data, e, _ ->
                    //事件通知
                    postResult(
                        DalteNixMapper.toDalteNixGroupDetail(
                            data?.updateDalteNixMode()?.fragments()?.dalteNixGroupDetailFragment()
                        ),
                        eventType,
                        e
                    )
                }
            )
        //执行请求
        executor?.fetchData(
            UpdateDalteNixModeMutation(
                bookId,
                modeId,
                voiceId
            )
        )
    }


    /**
     * Posts the requested bookGroupId rather than response data, so listeners learn which group
     * was meant whether or not e is set.
     */
    fun addBookToBookshelf(bookGroupId: String) {
        //创建一个请求对象
        val executor =
            ApiTaskExecutorManager.instance.createExecutor<CollectToBookshelfMutation.Data>(
                responseBlk = { _, e, _ ->
                    //事件通知
                    postResult(bookGroupId, EventType.ADD_TO_BOOKSHELF, e)
                }
            )

        //执行请求
        executor?.fetchData(CollectToBookshelfMutation(bookGroupId))
    }


    /**
     * Mirrors addBookToBookshelf: the response data is ignored and the id is posted with
     * REMOVE_FROM_BOOKSHELF.
     */
    fun removeFromBookshelf(bookGroupId: String) {
        //创建一个请求对象
        val executor =
            ApiTaskExecutorManager.instance.createExecutor<DeleteFromBookShelfMutation.Data>(responseBlk = { _, e, _ ->
                //事件通知
                postResult(bookGroupId, EventType.REMOVE_FROM_BOOKSHELF, e)
            })

        //执行请求
        executor?.fetchData(DeleteFromBookShelfMutation(bookGroupId))
    }

    /**
     * Collects several groups in one mutation and posts the groups the server returns as id-only
     * shells.
     */
    fun collectToBookShelfBatchRequest(
        bookGroupIds: List<String>
    ) {

        //创建一个请求对象
        val executor =
            ApiTaskExecutorManager.instance.createExecutor<CollectToBookshelfBatchMutation.Data>(
                responseBlk = { data, e, _ ->
                    val result = data?.collectToBookshelfBatch()?.map {
                        // Each shell holds just the group id and the id of its current book; all
                        // other fields keep their defaults.
                        DalteNixGroup(it.id()).apply {
                            currentDalteNix = DalteNix(it.currentDalteNix().id())
                        }
                    } ?: listOf()
                    //事件通知
                    postResult(result, EventType.WEB_VIEW_COLLECT_BOOK_SHELF_BATCH, e)
                }
            )
        //执行请求
        executor?.fetchData(CollectToBookshelfBatchMutation(bookGroupIds))
    }

    /**
     * Same shape as the batch collect, but for removal and posted as
     * WEB_VIEW_DELETE_BOOK_SHELF_BATCH; a null response yields an empty list.
     */
    fun deleteFromBookShelfBatchRequest(
        bookGroupIds: List<String>
    ) {

        //创建一个请求对象
        val executor =
            ApiTaskExecutorManager.instance.createExecutor<DeleteFromBookshelfBatchMutation.Data>(
                responseBlk = { data, e, _ ->
                    val result = data?.deleteFromBookshelfBatch()?.map {
                        DalteNixGroup(it.id()).apply {
                            currentDalteNix = DalteNix(it.currentDalteNix().id())
                        }
                    } ?: listOf()
                    //事件通知
                    postResult(result, EventType.WEB_VIEW_DELETE_BOOK_SHELF_BATCH, e)
                }
            )
        //执行请求
        executor?.fetchData(DeleteFromBookshelfBatchMutation(bookGroupIds))
    }

}
