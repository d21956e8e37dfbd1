/*
 * Runs one integrated search for a keyword and turns its three result lists (book groups, story
 * albums and stories) into SearchEntity sections. The executor callback builds each section in
 * turn from the matching field of IntegratedSearchQuery.Data. It then orders the three sections by
 * the requested SearchTypeEnum and posts them with any error as GET_SEARCH_LIST through
 * EventDispatcher. The request is only sent if createExecutor returns an executor.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.extension.matchesRegex
import ai.ling.luka.app.model.entity.event.EventType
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
import app.fragment.Block
import app.graphql.search.IntegratedSearchQuery
import com.apollographql.apollo.api.Input

object SearchRepo {
    fun getSearchList(searchType: SearchTypeEnum, keyWord: String) {
        // All three sections are always added to the result, even when their node lists are null
        // or empty. Such a section keeps its empty lists and whatever searchLevel SearchEntity
        // starts with, because FIRSTLEVEL is assigned only inside each loop.
        ApiTaskExecutorManager.createExecutor<IntegratedSearchQuery.Data> { data, err, _ ->
            val searchList = mutableListOf<SearchEntity>()
            val searchEntityList = SearchEntity(SearchTypeEnum.BOOK.searchType)
            data?.dalteNixSearch()?.nodes()?.forEach {
                val block = it.fragments().block()
                searchEntityList.apply {
                    searchLevel = SearchLevel.FIRSTLEVEL
                    (block as? Block.AsMiddleImageBlock).also { middleImageBlock ->
                        dalteNixGroupList.add(DalteNixGroup(block?.link().toString()).apply {
                            currentDalteNix = DalteNix("").apply {
                                status = ResourceStatusMapper.toResourceStatus((block?.status()))
                                readable = status == ResourceStatus.NORMAL
                                coverUrl = block?.coverUrl()?.toString() ?: ""
                                bookName = block?.title() ?: ""
                                bookProfile = DalteNixProfile().apply {
                                    author = DalteNixAuthor("").apply {
                                        authorName =
                                            middleImageBlock?.authors()?.firstOrNull()?.fragments()?.authorFragment()?.name()
                                                ?: ""
                                    }
                                    contentIntro = middleImageBlock?.content() ?: ""
                                }
                                // Tags are appended to the book's existing tag list, with names
                                // matching the braced pattern placed first. Partition keeps the
                                // original order inside each group, so if only {3} matches, tags
                                // a, {3}, b become {3}, a, b.
                                tags.apply {
                                    val tagList =
                                        mutableListOf<StoryTag>().apply {
                                            middleImageBlock?.tags()?.forEach { storyTag ->
                                                StoryTag("").apply {
                                                    this.tagName =
                                                        storyTag.fragments().tagFragment().value()
                                                }.also {
                                                    add(it)
                                                }
                                            }
                                        }
                                    val (numberTagList, otherTagList) =
                                        tagList.partition {
                                            it.tagName.matchesRegex("\\{.*?\\}")
                                        }
                                    addAll(numberTagList)
                                    addAll(otherTagList)
                                }
                            }
                        })
                    }
                }

            }
            val storyAlbumEntity = SearchEntity(SearchTypeEnum.ALBUM.searchType)
            data?.albumSearch()?.nodes()?.forEach {
                val block = it.fragments().block()
                storyAlbumEntity.apply {
                    searchLevel = SearchLevel.FIRSTLEVEL
                    // An album counts as on shelf only when the block status is exactly ON_SHELF.
                    // The broadcaster name and source come from the track-block variant and are
                    // empty for other subtypes.
                    storyAlbumList.add(StoryAlbum(block.link().toString()).apply {
                        isOnShelf = block.status() == ShelfStatusEnum.ON_SHELF
                        coverUrl = block.coverUrl()?.toString() ?: ""
                        name = block.title() ?: ""
                        (block as? Block.AsTrackBlock).also { trackBlock ->
                            broadcaster = StoryBroadcaster().apply {
                                name = trackBlock?.authors()?.firstOrNull()?.fragments()?.authorFragment()?.name() ?: ""
                            }
                            sourceFrom = trackBlock?.sourceFrom() ?: ""
                        }
                    })
                }
            }

            val storyListEntity = SearchEntity(SearchTypeEnum.STORY.searchType)
            data?.trackSearch()?.nodes()?.forEach {
                val block = it.fragments().block()
                storyListEntity.apply {
                    searchLevel = SearchLevel.FIRSTLEVEL
                    // Each story takes the block id as its key and stores the link as a string.
                    // Its broadcaster name comes from the block subtitle, not from an author
                    // fragment as for albums.
                    storyList.add(Story(block.id()).apply {
                        link = block.link().toString()
                        // status and isOnShelf are both derived from the same block status, one
                        // through ResourceStatusMapper and the other by direct comparison with
                        // ON_SHELF.
                        status = ResourceStatusMapper.toResourceStatus((block.status()))
                        isOnShelf = block.status() == ShelfStatusEnum.ON_SHELF
                        storyName = block.title() ?: ""
                        broadcaster = StoryBroadcaster().apply {
                            name = block.subtitle() ?: ""
                        }
                        sourceFrom = block.sourceFrom() ?: ""
                    })
                }
            }

            // A STORY search lists albums and stories before books. Every other type, including
            // BOOK and ALBUM, puts books first, then albums, then stories.
            if (searchType == SearchTypeEnum.STORY) {
                searchList.addAll(
                    mutableListOf(
                        storyAlbumEntity,
                        storyListEntity,
                        searchEntityList,
                    )
                )
            } else {
                searchList.addAll(
                    mutableListOf(
                        searchEntityList,
                        storyAlbumEntity,
                        storyListEntity,
                    )
                )
            }
            // The error is posted alongside the list, so a failed request still delivers three
            // sections, each empty if its data was missing.
            EventDispatcher.postResult(
                searchList,
                EventType.GET_SEARCH_LIST,
                err
            )
        }?.fetchData(
            IntegratedSearchQuery(keyWord, Input.fromNullable(5))
        )
    }
}
