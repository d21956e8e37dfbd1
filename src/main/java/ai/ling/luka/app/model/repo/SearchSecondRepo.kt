/*
 * Runs a paged keyword search for one content type and turns the GraphQL response into a
 * SearchEntity. getSearchList picks one of three queries by searchType and registers a callback
 * through ApiTaskExecutorManager.createExecutor, then starts the request with updateData. The
 * callback maps the returned nodes into book groups, albums or stories and hands the entity, an
 * event type and any exception to postResult. The caller's PageInfo is shared state: its endCursor
 * is sent with each request, and it is refreshed from the response's page info, so a later call
 * with the same object continues from the refreshed cursor.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.extension.matchesRegex
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixAuthor
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixProfile
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchLevel
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryBroadcaster
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.entity.ui.refreshWith
import com.apollographql.apollo.api.Input
import app.convert.PageInfoMapper
import app.fragment.Block
import app.graphql.search.AlbumSearchQuery
import app.graphql.search.DalteNixSearchQuery
import app.graphql.search.TrackSearchQuery

/**
 * Holds no fields of its own; paging state lives in the caller's PageInfo and in each request's
 * callback.
 */
object SearchSecondRepo {
    /**
     * 获取　细分搜索分类列表
     */
    fun getSearchList(keyWord: String, searchType: SearchTypeEnum, pageInfo: PageInfo) {

        // Only BOOK, ALBUM, CLASS_SCHEDULE and STORY start a request. Any other type reaches the
        // empty else branch, so no query runs and no result is posted.
        when (searchType) {
            SearchTypeEnum.BOOK -> {

                // createExecutor returns a nullable executor. When it is null, the ?.let below is
                // skipped and no request is sent. The lambda receives the response data, the error
                // and a third argument that it ignores.
                ApiTaskExecutorManager.createExecutor<DalteNixSearchQuery.Data> { data, apiException, _ ->
                    data?.dalteNixSearch()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                        // Page info is refreshed before the nodes are mapped, and only when the
                        // response carries it. On a failed request pageInfo keeps its old cursor.
                        pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                    }
                    // A new entity is built for every response, failures included, so postResult
                    // always receives an entity; it is empty when data is null.
                    val searchEntity = SearchEntity(SearchTypeEnum.BOOK.searchType)
                    searchEntity.keyword = keyWord
                    data?.dalteNixSearch()?.nodes()?.forEach { item ->

                        item.fragments().book().let { book ->
                            val dalteNixSearchItem = book as? Block.AsMiddleImageBlock
                            // The level is set inside the loop, so it becomes SECONDLEVEL only
                            // when at least one node came back. An empty result leaves the
                            // entity's default level.
                            searchEntity.searchLevel = SearchLevel.SECONDLEVEL

                            searchEntity.dalteNixGroupList.add(
                                DalteNixGroup(
                                    book?.link().toString()
                                ).apply {

                                    currentDalteNix = DalteNix("").apply {
                                        status = ResourceStatusMapper.toResourceStatus(book?.status())
                                        // readable follows the mapped status: only NORMAL
                                        // resources are readable, and any other status gives
                                        // false.
                                        readable = status == ResourceStatus.NORMAL
                                        coverUrl = book?.coverUrl()?.toString() ?: ""
                                        bookName = book?.title() ?: ""
                                        bookProfile = DalteNixProfile().apply {
                                            author = DalteNixAuthor("").apply {
                                                // dalteNixSearchItem is the node cast to
                                                // AsMiddleImageBlock. For any other block shape it
                                                // is null, so author name, intro and tags fall back
                                                // to empty values. Only the first author is kept.
                                                authorName = dalteNixSearchItem?.authors()
                                                    ?.firstOrNull()
                                                    ?.fragments()?.authorFragment()?.name()
                                                    ?: ""
                                            }

                                            contentIntro = dalteNixSearchItem?.content()
                                                ?: ""
                                        }


                                        // Each tag's text comes from its tag fragment's value. A
                                        // missing tag list gives an empty list rather than null.
                                        val storyTags =
                                            dalteNixSearchItem?.tags()
                                                ?.map { tag ->
                                                    StoryTag("").apply {
                                                        tagName =
                                                            tag.fragments().tagFragment().value()
                                                    }
                                                } ?: listOf()

                                        // 形如 {...} 的标签排在其余标签之前
                                        val displayTags = arrayListOf<StoryTag>()
                                        val hideTags = arrayListOf<StoryTag>()
                                        // Each tag goes into exactly one list: tags matching the
                                        // brace pattern go to hideTags and the rest to
                                        // displayTags. Both lists keep the original order.
                                        storyTags.toList().forEach {
                                            if (it.tagName.matchesRegex(
                                                    "\\{.*?\\}"
                                                )
                                            ) {
                                                hideTags.add(it)
                                            } else {
                                                displayTags.add(it)
                                            }
                                        }

                                        // hideTags are appended first. For example, tags ["{a}",
                                        // "x", "{b}"] are appended as ["{a}", "{b}", "x"].
                                        this.tags.apply {
                                            addAll(hideTags)
                                            addAll(displayTags)
                                        }


                                    }
                                }
                            )
                        }
                    }
                    // The exception is passed along with the entity, so listeners get
                    // GET_SEARCH_BOOK_LIST on success and on failure alike and have to check it.
                    postResult(
                        searchEntity,
                        EventType.GET_SEARCH_BOOK_LIST,
                        apiException
                    )
                }?.let {
                    // The query sends the keyword and the stored endCursor, which the callback
                    // above advances. The remaining arguments are fixed values.
                    it.updateData(
                        DalteNixSearchQuery(
                            keyWord,
                            Input.fromNullable(15),
                            Input.fromNullable(pageInfo.endCursor),
                            Input.fromNullable(0),
                            Input.fromNullable("")
                        )
                    )
                }
            }
            /**
             * 获取专辑列表
             */
            SearchTypeEnum.ALBUM, SearchTypeEnum.CLASS_SCHEDULE -> {

                // ALBUM and CLASS_SCHEDULE share this query and this mapping.
                ApiTaskExecutorManager.createExecutor<AlbumSearchQuery.Data> { data, apiException, _ ->
                    data?.albumSearch()?.pageInfo()
                        ?.fragments()?.pageInfoFragment()
                        ?.let {
                            pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                        }

                    // The requested searchType is used rather than a constant, so the entity
                    // records ALBUM or CLASS_SCHEDULE, while both post the same
                    // GET_SEARCH_ALBUM_LIST event.
                    val searchEntity = SearchEntity(searchType.searchType)
                    searchEntity.keyword = keyWord
                    data?.albumSearch()?.nodes()?.forEach {
                        val albumItem = it.fragments().block()
                        // Only AsTrackBlock nodes supply a broadcaster name and sourceFrom; nodes
                        // of other shapes get empty strings for both.
                        val albumItemInfo = albumItem as? Block.AsTrackBlock
                        searchEntity.searchLevel = SearchLevel.SECONDLEVEL

                        // Each album is keyed by its link as text. Cover, title and shelf state
                        // are read from the common block fields.
                        searchEntity.storyAlbumList.add(StoryAlbum(albumItem.link().toString()).apply {
                            // isOnShelf is true only for ON_SHELF; any other status, including
                            // null, gives false.
                            isOnShelf = albumItem.status() == ShelfStatusEnum.ON_SHELF
                            coverUrl = albumItem.coverUrl().toString()
                            name = albumItem.title() ?: ""
                            broadcaster = StoryBroadcaster().apply {
                                name =
                                    albumItemInfo?.authors()?.firstOrNull()?.fragments()?.authorFragment()?.name()
                                        ?: ""
                            }
                            sourceFrom = albumItemInfo?.sourceFrom() ?: ""

                        })
                    }
                    postResult(
                        searchEntity,
                        EventType.GET_SEARCH_ALBUM_LIST,
                        apiException
                    )
                }?.let {
                    // This request has the same shape as the book search with a different fixed
                    // numeric argument. The cursor again comes from pageInfo.
                    it.updateData(
                        AlbumSearchQuery(
                            keyWord,
                            Input.fromNullable(18),
                            Input.fromNullable(pageInfo.endCursor),
                            Input.fromNullable(0),
                            Input.fromNullable("")
                        )
                    )
                }
            }
            SearchTypeEnum.STORY -> {
                ApiTaskExecutorManager.createExecutor<TrackSearchQuery.Data> { data, apiException, _ ->
                    data?.trackSearch()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                        pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                    }

                    val searchEntity = SearchEntity(SearchTypeEnum.STORY.searchType)
                    searchEntity.keyword = keyWord
                    data?.trackSearch()?.nodes()?.forEach {
                        val trackItem = it.fragments().block()
                        searchEntity.searchLevel = SearchLevel.SECONDLEVEL

                        // Each story is keyed by the node id and also keeps the link as text.
                        searchEntity.storyList.add(Story(trackItem.id()).apply {
                            link = trackItem.link().toString()
                            // The story keeps both the mapped resource status and a separate
                            // on-shelf flag taken from the raw status, so callers can read each
                            // one independently.
                            status = ResourceStatusMapper.toResourceStatus(trackItem.status())

                            isOnShelf = trackItem.status() == ShelfStatusEnum.ON_SHELF

                            storyName = trackItem.title() ?: ""
                            broadcaster = StoryBroadcaster().apply {
                                // The broadcaster name is the track subtitle, not an author
                                // fragment as in the album branch.
                                name = trackItem.subtitle() ?: ""
                            }
                            sourceFrom = trackItem.sourceFrom() ?: ""
                        })
                    }

                    // As in the other branches, the result is posted whether or not the request
                    // failed, with the exception passed through.
                    postResult(
                        searchEntity,
                        EventType.GET_SEARCH_STORY_LIST,
                        apiException
                    )
                }?.let {
                    // The cursor comes from pageInfo as in the other searches, and the numeric
                    // argument is fixed for this query.
                    it.updateData(
                        TrackSearchQuery(
                            keyWord,
                            Input.fromNullable(25),
                            Input.fromNullable(pageInfo.endCursor),
                            Input.fromNullable(0),
                            Input.fromNullable("")
                        )
                    )
                }
            }
            else -> {
            }
        }
    }


}
