/*
 * Fetches the listen homepage and special-topic screens through GraphQL queries and turns the
 * responses into UI entities. The homepage call is a suspend function that returns its sheet
 * summary and feed list directly. Both topic calls instead register a callback executor, start the
 * query with updateData, and deliver a StoryAlbum together with any exception through
 * ResponseEventPoster. Every call sends the caller's PageInfo endCursor as the query cursor and
 * overwrites that PageInfo in place from the response, so paging state lives in the caller's
 * object between calls.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.BaiduDiskStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.HomeListenSheetData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith

import app.convert.PageInfoMapper
import app.convert.StoryMapper
import app.hometab.ListenHomepageQuery
import app.synolor.SynoLorQuery

import com.apollographql.apollo.api.Input

object ListenRepo {
    /**
     * Returns the object itself, so callers using instance and callers using ListenRepo reach the
     * same singleton.
     */
    val instance: ListenRepo
        get() = this

    /**
     * Returns the counters sheet paired with the ordered feed list. A null response still yields a
     * default sheet and a list that is empty or holds only a schedule placeholder.
     */
    suspend fun getStoryHomepage(
        hasChild: Boolean,
        deviceId: String,
        needClassSchedule: Boolean,
        pageInfo: PageInfo
    ): Pair<HomeListenSheetData, List<FeedTemplateData>> {
        // A blank deviceId is sent as the literal text "deviceId", while the original blank value
        // is still used below to decide whether a schedule is added.
        ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(
                ListenHomepageQuery(
                    hasChild,
                    if (deviceId.isBlank()) {
                        "deviceId"
                    } else {
                        deviceId
                    },
                    needClassSchedule,
                    Input.fromNullable(8),
                    Input.fromNullable(pageInfo.endCursor),
                    Input.fromNullable(0),
                    Input.fromNullable("")
                )
            )
            .apply {
                // pageInfo is refreshed only when the response carries a pageInfoFragment;
                // otherwise it keeps its previous cursor.
                this?.home()?.pageInfo()?.apply {
                    fragments()?.pageInfoFragment()?.run {
                        pageInfo.refreshWith(PageInfoMapper.toPageInfo(this))
                    }
                }
            }.run {
                //适应主页顺序取值
                val result = arrayListOf<FeedTemplateData>()
                val sheetData = HomeListenSheetData()

                // This check runs after pageInfo was refreshed above, so isFirstPage sees the
                // updated state. When it passes, any schedule entry goes in first, ahead of all
                // feed nodes.
                if (pageInfo.isFirstPage() && needClassSchedule) {
                    val classScheduleFragment = this?.classSchedule()?.fragments?.classScheduleFragment()
                    // A missing schedule fragment adds ClassSchedule.none, but a present fragment
                    // with a blank deviceId adds nothing at all.
                    if (classScheduleFragment == null) {
                        result.add(ClassSchedule.none)
                    } else {
                        if (deviceId.isNotBlank()) {
                            result.add(ClassScheduleRepo.fromFragment(classScheduleFragment))
                        }
                    }
                }
                // Each counter falls back to 0 and the account name to an empty string when its
                // section is absent. For example, a response without homeFavorite gives
                // favoriteCapacity 0 and favoriteCount 0.
                sheetData.apply {
                    favoriteCapacity = this@run?.homeFavorite()?.favoriteCapacity() ?: 0
                    favoriteCount = this@run?.homeFavorite()?.favoriteCount() ?: 0
                    boundAlbumCapacity = this@run?.homeBoundAlbum()?.boundAlbumCapacity() ?: 0
                    boundAlbumCount = this@run?.homeBoundAlbum()?.boundAlbumCount() ?: 0
                    cloudDiskCount = this@run?.homeCloudDisk()?.voiceCount() ?: 0
                    baiduDiskAccountName = this@run?.homeBaiduDisk()?.baiduName() ?: ""
                    // A null status compares unequal, so the disk counts as bound only when the
                    // response explicitly reports BOUND.
                    isBaiduDiskAlreadyBound = (this@run?.homeBaiduDisk()?.status() == BaiduDiskStatusEnum.BOUND)
                }
                // Feed nodes keep the server's order and are appended after any schedule entry.
                this?.home()?.nodes()?.forEach {
                    result.add(FeedTemplateMapper.toFeedTemplateData(it.fragments().feedTemplateFragment()))
                }
                // Returning here leaves getStorySynoLor's sibling call chain and the whole
                // function, handing back the sheet and the feed list.
                return sheetData to result
            }
    }

    /**
     * Loads one page of tracks for a special topic. The result arrives asynchronously through the
     * STORY_SPECIAL_TOPIC event, not as a return value.
     */
    fun getStorySynoLor(
        specialId: String,
        pageInfo: PageInfo
    ) {
        // If createExecutor returns null, the safe call skips updateData, so no query runs and no
        // event is posted.
        ApiTaskExecutorManager.createExecutor<SynoLorQuery.Data> { data, exception, _ ->
            data?.synoLor().apply {
                this?.resources()?.pageInfo()?.run {
                    fragments()?.pageInfoFragment()?.let {
                        pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                    }
                }
            }.run {
                // With no data the album is still built, with an empty id, empty text fields and
                // totalCount 0, and it is posted together with the exception.
                val album = StoryAlbum(this?.id() ?: "")
                album.apply {
                    name = this@run?.title() ?: ""
                    coverUrl = this@run?.coverUrl()?.toString() ?: ""
                    publishAt = this@run?.publishedAt() ?: ""
                    albumProfile.topicIntro = this@run?.intro() ?: ""
                    albumProfile.editorRecommend = this@run?.recommendation() ?: ""
                    broadcaster = StoryMapper.broadcasterFromAuthor(
                        this@run?.author()?.fragments()?.authorFragment()
                    )
                    totalCount = this@run?.resources()?.totalCount() ?: 0
                }
                val result = mutableListOf<Story>()
                this?.resources()?.nodes()?.forEach {
                    // Nodes without a trackFragment are skipped, so storyList can be shorter than
                    // the page of nodes returned.
                    it.fragments().trackFragment()?.run {
                        result.add(StoryMapper.storyFromDetailFragment(this))
                    }
                }
                album.storyList = result
                ResponseEventPoster.postResult(
                    album,
                    EventType.STORY_SPECIAL_TOPIC,
                    exception
                )
            }
        }?.updateData(
            SynoLorQuery(
                specialId,
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }

    /**
     * This posts the same event type as getStorySynoLor. Receivers cannot tell the two apart
     * by type, only by whether storyList holds tracks or albums.
     */
    fun getStorySynoLorCollection(
        pageInfo: PageInfo,
        albumId: String
    ) {
        // Follows the same flow as getStorySynoLor, except that the album metadata is filled
        // before pageInfo is refreshed.
        ApiTaskExecutorManager.createExecutor<SynoLorQuery.Data> { data, exception, _ ->
            data?.synoLor().run {
                val album = StoryAlbum(this?.id() ?: "")
                album.apply {
                    name = this@run?.title() ?: ""
                    coverUrl = this@run?.coverUrl()?.toString() ?: ""
                    publishAt = this@run?.publishedAt() ?: ""
                    albumProfile.topicIntro = this@run?.intro() ?: ""
                    albumProfile.editorRecommend = this@run?.recommendation() ?: ""
                    broadcaster = StoryMapper.broadcasterFromAuthor(
                        this@run?.author()?.fragments()?.authorFragment()
                    )
                    totalCount = this@run?.resources()?.totalCount() ?: 0
                }
                this?.resources()?.pageInfo()?.run {
                    fragments()?.pageInfoFragment()?.let {
                        pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                    }
                }
                val result = mutableListOf<Story>()
                //专题状态为专辑的解析
                this?.resources()?.nodes()?.forEach {
                    // Only nodes carrying an albumProfileFragment are mapped, and each becomes a
                    // Story through storyFromAlbumFragment.
                    it.fragments()?.albumProfileFragment()?.run {
                        result.add(StoryMapper.storyFromAlbumFragment(this))
                    }
                }
                album.storyList = result
                ResponseEventPoster.postResult(
                    album,
                    EventType.STORY_SPECIAL_TOPIC,
                    exception
                )
            }
        }?.updateData(
            SynoLorQuery(
                albumId,
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }
}
