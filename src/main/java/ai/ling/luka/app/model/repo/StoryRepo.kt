/*
 * StoryRepo fetches stories, albums, favorites, footprints and book voices over GraphQL and turns
 * the responses into UI entities such as Story and StoryAlbum. Results reach callers in one of
 * three ways. Callback executors from ApiTaskExecutorManager.createExecutor either post to
 * ResponseEventPoster under an EventType or fill a MutableLiveData wrapped in Resource. Suspend
 * functions await obtainGraphQlTaskExecutor().query or mutate and return null when the response is
 * missing. Paged methods read endCursor from the caller's PageInfo and write the server's new page
 * info back through refreshWith, so callers must pass the same PageInfo again to move forward.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import ai.ling.api.type.ResourceEnum
import ai.ling.api.type.ResourceListInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.CallbackType
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryAlbumProfile
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel
import ai.ling.luka.app.model.entity.ui.StoryBroadcaster
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.category.CategoryContentByIdQuery
import app.convert.PageInfoMapper
import app.convert.StoryMapper
import app.favorites.AlbumItemsQuery
import app.favorites.AlbumQuery
import app.favorites.BookVoiceDetailQuery
import app.favorites.CollectToFavoritesMutation
import app.favorites.DeleteFromFavoritesMutation
import app.favorites.FavoritesQuery
import app.favorites.FootmarkQuery
import app.favorites.SearchTracksByTagsQuery
import app.favorites.SetBaiduDiskPlayDirMutation
import app.favorites.TrackDetailByMd5Query
import app.favorites.TrackDetailQuery
import app.fragment.AlbumProfileFragment
import app.fragment.AuthorFragment
import app.fragment.TagFragment
import app.fragment.TrackFragment
import app.settings.PreferenceStore
import com.apollographql.apollo.api.Input

/**
 * Holds no state of its own; the only shared mutable state is the PageInfo objects that callers
 * pass in and that the paged methods update.
 */
object StoryRepo {
    /**
     * Result goes out as a GET_STORY_INFO event. If data arrives but has no track fragment, no
     * event is posted at all, and if createExecutor returns null no request is sent.
     */
    fun getStoryDetailById(storyId: String) {
        ApiTaskExecutorManager.createExecutor<TrackDetailQuery.Data> { data, error, _ ->
            if (data != null) {
                data.track?.fragments?.trackFragment?.let {
                    ResponseEventPoster.postResult(
                        StoryMapper.instance.storyFromDetailFragment(it),
                        EventType.GET_STORY_INFO,
                        null
                    )
                }
            } else {
                ResponseEventPoster.postResult(
                    null,
                    EventType.GET_STORY_INFO,
                    error
                )
            }
        }?.fetchData(TrackDetailQuery(storyId))
    }

    /**
     * Returns null for a blank storyId without making a request. Otherwise it returns the LiveData
     * at once, and the callback fills it later with postValue, which may be called from any
     * thread.
     */
    fun getStoryProfileLiveDataById(albumId: String, storyId: String): LiveData<Resource<Story>>? {
        if (storyId.isBlank()) return null
        val mutableLiveData = MutableLiveData<Resource<Story>>()
        ApiTaskExecutorManager.createExecutor<TrackDetailQuery.Data> { data, error, _ ->
            if (error == null) {
                // With no error but no track fragment, nothing is posted and the LiveData never
                // gets a value.
                data?.track?.fragments?.trackFragment
                    ?.let { StoryMapper.instance.storyFromDetailFragment(it) }
                    ?.also {
                        // Keeps only the album whose id equals albumId. For example, a story in
                        // albums A and B asked for with "B" ends with albums [B]; an id that
                        // matches none leaves the list empty. An empty albumId keeps every album.
                        if (albumId.isNotEmpty()) {
                            it.albums.removeAll { album ->
                                album.albumId != albumId
                            }
                        }
                        mutableLiveData.postValue(Resource.Success(it))
                    }
            } else {
                mutableLiveData.postValue(Resource.Error(error.message))
            }
        }?.fetchData(TrackDetailQuery(storyId))
        return mutableLiveData
    }

    /**
     * Returns null only when the query itself returns null. Otherwise it always builds a Story,
     * with missing fields defaulting to "" or 0, so an empty response still yields a Story with an
     * empty id.
     */
    suspend fun getBookVoiceDetail(voiceId: String): Story? {
        val resp = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(BookVoiceDetailQuery(voiceId))
            ?: return null

        val bookVoice = resp.dalteNixVoice?.fragments?.dalteNixVoiceFragment
        val book = resp.dalteNixVoice?.dalteNix

        return Story(bookVoice?.id() ?: "").apply {
            coverUrl = book?.coverUrl?.toString() ?: ""
            voiceType = VoiceType.Book
            bookVoiceUrls.addAll(bookVoice?.previewVoiceUrls()?.map {
                it.toString()
            } ?: listOf())
            voiceTag = bookVoice?.voiceTag() ?: ""
            voiceVersion = bookVoice?.voiceVersion() ?: 0
            encodedBookId = book?.encodedBookId ?: ""
            // Joins four parts with single spaces, and a missing part becomes "". Book "A", no
            // mode, modeName "B" and source "C" therefore give "A  B C", with a double space.
            storyName =
                "${book?.name ?: ""} ${resp.dalteNixVoice?.dalteNixMode?.name ?: ""} ${bookVoice?.modeName() ?: ""} ${bookVoice?.source() ?: ""}"
            // This album has an empty id and carries only the content source and the book name,
            // not a real album reference.
            albums.add(StoryAlbum("").apply {
                sourceFrom = bookVoice?.contentSource ?: ""
                name = book?.name ?: ""
            })
            isFav = bookVoice?.isFavorite ?: false
        }
    }

    /**
     * Builds the same Story as getBookVoiceDetail, field by field, so a change to one mapping
     * needs the same change in the other. Unlike the LiveData track lookups, it posts a Success
     * even when the voice is missing from the response.
     */
    fun getBookVoiceLiveDataDetail(voiceId: String): LiveData<Resource<Story>>? {
        if (voiceId.isBlank()) return null
        val liveData: MutableLiveData<Resource<Story>> = MutableLiveData()
        ApiTaskExecutorManager.createExecutor<BookVoiceDetailQuery.Data> { data, error, _ ->
            if (error == null) {
                val bookVoice = data?.dalteNixVoice?.fragments?.dalteNixVoiceFragment
                val story = Story(bookVoice?.id() ?: "").apply {
                    coverUrl = data?.dalteNixVoice?.dalteNix?.coverUrl?.toString() ?: ""
                    voiceType = VoiceType.Book
                    bookVoiceUrls.addAll(bookVoice?.previewVoiceUrls()?.map { urls ->
                        urls.toString()
                    } ?: listOf())
                    voiceTag = bookVoice?.voiceTag() ?: ""
                    voiceVersion = bookVoice?.voiceVersion() ?: 0
                    encodedBookId = data?.dalteNixVoice?.dalteNix?.encodedBookId ?: ""

                    val bookName = data?.dalteNixVoice?.dalteNix?.name ?: ""
                    val modeName = data?.dalteNixVoice?.dalteNixMode?.name ?: ""
                    storyName = "$bookName $modeName ${bookVoice?.modeName() ?: ""} ${bookVoice?.source() ?: ""}"
                    albums.add(StoryAlbum("").apply {
                        sourceFrom = bookVoice?.contentSource ?: ""
                        name = bookName
                    })
                    isFav = bookVoice?.isFavorite ?: false
                }
                liveData.postValue(Resource.Success(story))
            } else {
                liveData.postValue(Resource.Error(error.message))
            }
        }?.fetchData(BookVoiceDetailQuery(voiceId))

        return liveData
    }

    /**
     * Suspend counterpart of getStoryProfileLiveDataById with the same album filtering. It returns
     * null when either the response or the track fragment is absent.
     */
    suspend fun getStoryProfileById(albumId: String, storyId: String): Story? {
        return ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(TrackDetailQuery(storyId))
            ?.track?.fragments?.trackFragment
            ?.let {
                val story = StoryMapper.instance.storyFromDetailFragment(it)
                if (albumId.isNotEmpty()) {
                    story.albums.removeAll { album ->
                        album.albumId != albumId
                    }
                }
                story
            }
    }

    /**
     * A blank md5 returns null before any query is sent.
     */
    suspend fun getStoryProfileByMd5(md5: String): Story? {
        return if (md5.isBlank()) {
            null
        } else {
            ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
                .query(TrackDetailByMd5Query(md5))
                ?.trackByMd5?.fragments?.trackFragment
                ?.let {
                    StoryMapper.instance.storyFromDetailFragment(it)
                }
        }
    }

    /**
     * Returns null for a blank md5. As with the id lookup, a response without a track fragment
     * leaves the LiveData empty.
     */
    fun getStoryProfileLiveDataByMd5(md5: String): LiveData<Resource<Story>>? {
        if (md5.isBlank()) return null
        val mutableLiveData = MutableLiveData<Resource<Story>>()
        ApiTaskExecutorManager.createExecutor<TrackDetailByMd5Query.Data> { data, error, _ ->
            if (error == null) {
                data?.trackByMd5?.fragments?.trackFragment
                    ?.let { StoryMapper.instance.storyFromDetailFragment(it) }
                    ?.also {
                        mutableLiveData.postValue(Resource.Success(it))
                    }
            } else {
                mutableLiveData.postValue(Resource.Error(error.message))
            }
        }?.fetchData(TrackDetailByMd5Query(md5))
        return mutableLiveData
    }

    /**
     * Requests 20 favorites after pageInfo.endCursor for the child id in PreferenceStore. pageInfo
     * is refreshed before the event is posted, so receivers that read it already see the new
     * cursor.
     */
    fun getFavStories(pageInfo: PageInfo) {
        ApiTaskExecutorManager.createExecutor<FavoritesQuery.Data> { data, error, _ ->
            data?.favorites?.pageInfo?.fragments?.pageInfoFragment?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            // Posts a Pair of total count and list. The count defaults to 0 and the list is null
            // when the response has no nodes.
            ResponseEventPoster.postResult(
                (data?.favorites?.totalCount ?: 0) to data?.favorites?.nodes?.map {
                    StoryMapper.instance.storyFromUnionFragment(it.resource?.fragments?.favUnionFragment)
                },
                EventType.FAVORITES,
                error
            )
        }?.fetchData(
            FavoritesQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor),
                Input.absent(),
                Input.absent(),
                PreferenceStore.instance.childId,
                ResourceEnum.ALL
            ),
            CallbackType.MAIN_THREAD
        )
    }

    /**
     * Same paging and posting pattern as getFavStories, under FOOT_MARK and without a ResourceEnum
     * filter.
     */
    fun getStoryFootPrints(pageInfo: PageInfo) {
        ApiTaskExecutorManager.createExecutor<FootmarkQuery.Data> { data, error, _ ->
            data?.footmark?.pageInfo?.fragments?.pageInfoFragment?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            ResponseEventPoster.postResult(
                (data?.footmark?.totalCount ?: 0) to data?.footmark?.nodes()?.map {
                    StoryMapper.instance.storyFromUnionFragment(it.resource?.fragments?.favUnionFragment)
                },
                EventType.FOOT_MARK,
                error
            )
        }?.fetchData(
            FootmarkQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor),
                Input.absent(),
                Input.absent(),
                PreferenceStore.instance.childId
            ),
            CallbackType.MAIN_THREAD
        )
    }

    /**
     * Sent as a mutation through updateData. The child id comes from QuavoVexRepo.getChildInfo(),
     * not from PreferenceStore as in the paged queries. It posts the mapped favorite items, or
     * null when there are none, under FAV_STORY.
     */
    fun addVoicesToFav(storyIds: List<String>, dalteNixVoices: List<String> = emptyList()) {
        ApiTaskExecutorManager.createExecutor<CollectToFavoritesMutation.Data> { data, error, _ ->
            ResponseEventPoster.postResult(
                data?.favoriteItems()?.map {
                    StoryMapper.instance.storyFromUnionFragment(it.resource?.fragments?.favUnionFragment)
                },
                EventType.FAV_STORY,
                error
            )
        }
            ?.updateData(
                CollectToFavoritesMutation(
                    ResourceListInput.builder()
                        .childId(QuavoVexRepo.getChildInfo().childId)
                        .tracks(storyIds)
                        .idSet(listOf())
                        .dalteNixVoices(dalteNixVoices)
                        .type(ResourceEnum.ALL)
                        .build()
                )
            )
    }

    /**
     * Posts one Story per deleted id with only the id set and isFav false, which is enough to flip
     * a flag in lists held elsewhere. It always posts a list, which is empty when there is no
     * data.
     */
    fun deleteStoriesFromFav(storyIds: List<String>, bookVoiceIds: List<String> = emptyList()) {
        ApiTaskExecutorManager.createExecutor<DeleteFromFavoritesMutation.Data> { data, error, _ ->
            val results = arrayListOf<Story>()
            data?.deleteFromFavorite?.ids?.forEach {
                val story = Story(it)
                story.isFav = false
                results.add(story)
            }
            ResponseEventPoster.postResult(results, EventType.DELETE_FAV_STORY, error)
        }
            ?.updateData(
                DeleteFromFavoritesMutation(
                    ResourceListInput.builder()
                        .childId(QuavoVexRepo.getChildInfo().childId)
                        .idSet(listOf())
                        .tracks(storyIds)
                        .dalteNixVoices(bookVoiceIds)
                        .type(ResourceEnum.ALL)
                        .build()
                )
            )
    }

    /**
     * Asks for up to 500 tracks in one request from an empty cursor, with no further paging. An
     * album with more tracks yields only the tracks returned in that first batch.
     */
    fun getStoriesBaseInfoOfAlbum(albumId: String) {
        ApiTaskExecutorManager.createExecutor<AlbumItemsQuery.Data> { data, error, _ ->
            val storyBaseInfos = arrayListOf<StoryBaseInfoModel>()
            data?.album?.also { albumDetail ->
                albumDetail.trackConnection?.nodes?.forEach {
                    // Each entry pairs the album id with the track id, download URL string and
                    // title.
                    storyBaseInfos.add(StoryBaseInfoModel(albumDetail.id, it.id, it.downloadUrl.toString(), it.title))
                }
            }
            ResponseEventPoster.postResult(
                storyBaseInfos,
                EventType.GET_STORY_IDS_OF_ALBUM,
                error
            )
        }?.fetchData(
            AlbumItemsQuery(
                albumId,
                Input.fromNullable(500),
                Input.fromNullable(""),
                Input.absent(),
                Input.absent()
            )
        )
    }

    /**
     * Fetches 20 tracks whose tags match tagNames, starting from an empty cursor, and posts them
     * under GET_STORY_BY_TAGS. The list is empty when no data comes back.
     */
    fun getStoryListByTag(tagNames: List<String>, pageNumber: Int) {
        ApiTaskExecutorManager.createExecutor<SearchTracksByTagsQuery.Data> { data, error, _ ->
            val stories = arrayListOf<Story>()
            data?.tracks?.nodes?.forEach {
                stories.add(
                    StoryMapper.instance.storyFromDetailFragment(
                        it.fragments.trackFragment
                    )
                )
            }
            ResponseEventPoster.postResult(
                stories,
                EventType.GET_STORY_BY_TAGS,
                error
            )
        }?.fetchData(
            SearchTracksByTagsQuery(
                Input.fromNullable(20),
                Input.fromNullable(""),
                Input.absent(),
                Input.absent(),
                tagNames
            )
        )
    }

    /**
     * Pages through a category 36 entries at a time from pageInfo.endCursor. pageInfo is refreshed
     * inside the callback before posting.
     */
    fun getStoryAlbumsOfSecondCategory(secondCategoryId: String, pageInfo: PageInfo) {
        ApiTaskExecutorManager.createExecutor<CategoryContentByIdQuery.Data> { data, error, _ ->
            data?.category()?.resources()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            // Each album carries only its id, title and cover URL, and a missing album fragment
            // gives an album with an empty id.
            val storyAlbums = data?.category()?.resources()?.nodes()?.map {
                val storyAlbum = it.fragments().categoryAlbumProfileFragment
                StoryAlbum(storyAlbum?.id() ?: "").apply {
                    name = storyAlbum?.title() ?: ""
                    coverUrl = storyAlbum?.coverUrl()?.toString() ?: ""
                }
            } ?: listOf()
            // The wrapper is tagged with secondCategoryId, so a receiver can tell which category
            // the posted albums belong to.
            ResponseEventPoster.postResult(
                StoryAlbumWrapper(secondCategoryId).apply {
                    this.storyAlbums = storyAlbums
                }, EventType.GET_STORY_ALBUM_LIST, error
            )
        }?.fetchData(
            CategoryContentByIdQuery(
                secondCategoryId,
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }

    /**
     * Returns null when the response or the album is missing. Refreshing pageInfo from the album's
     * track connection is a side effect that happens before mapping, even though the result is the
     * album.
     */
    suspend fun getStoryAlbumDetail(albumId: String, pageInfo: PageInfo): StoryAlbum? {
        return ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(
                AlbumQuery(
                    albumId,
                    Input.fromNullable(20),
                    Input.fromNullable(pageInfo.endCursor),
                    Input.fromNullable(0),
                    Input.fromNullable("")
                )
            )?.album()?.also {
                it.trackConnection()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                    pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
                }
            }
            ?.let {
                StoryMapper.instance.albumFromQueryFragment(it)
            }
    }

    fun toStory(storyFragment: TrackFragment): Story {
        val trackBaseInfo = storyFragment.fragments().trackBaseInfoFragment()
        return Story(trackBaseInfo.id()).apply {
            audioUrl = trackBaseInfo.downloadUrl()?.toString() ?: ""
            coverUrl = trackBaseInfo.coverUrl()?.toString() ?: ""
            storyName = trackBaseInfo.title()
            // The broadcaster comes from the first author only. For an empty list, return@also
            // leaves the block before the assignment, so the broadcaster keeps its default; a null
            // list skips the block as well.
            storyFragment.authors()?.also {
                broadcaster = if (it.isNotEmpty()) {
                    toStoryBroadcaster(it.firstOrNull()?.fragments()?.authorFragment())
                } else {
                    return@also
                }
            }
            status = ResourceStatusMapper.toResourceStatus(trackBaseInfo.status())
            tags = toStoryTags(storyFragment.tags())
            isFav = trackBaseInfo.isFavorite
            // albumId takes the first album's id or "", while albums holds every album that maps
            // to a non-null value, in response order.
            albumId =
                storyFragment.albums()?.firstOrNull()?.fragments()?.albumProfileFragment()?.fragments()?.albumBaseInfoFragment()?.id() ?: ""
            albums = arrayListOf<StoryAlbum>().also { albums ->
                storyFragment.albums()?.forEach { album ->
                    toStoryAlbum(album.fragments().albumProfileFragment())?.also {
                        albums.add(it)
                    }
                }
            }
            targetUrl = trackBaseInfo.audioExtendInfo().targetUrl().toString()
            audioFrom = StoryMapper.instance.toAudioFromType(trackBaseInfo.audioExtendInfo().audioType())
        }
    }

    /**
     * With a null fragment, all three fields become "" through the safe calls in the apply block
     * below.
     */
    fun toStoryBroadcaster(authorFragment: AuthorFragment?): StoryBroadcaster {
        if (authorFragment == null) {
            StoryBroadcaster()
        }
        return StoryBroadcaster().apply {
            name = authorFragment?.name() ?: ""
            avatar = authorFragment?.coverUrl()?.toString() ?: ""
            description = authorFragment?.intro() ?: ""
        }
    }

    fun toStoryTag(tagFragment: TagFragment): StoryTag {
        return StoryTag(tagFragment.id()).apply {
            tagName = tagFragment.value()
        }
    }

    /**
     * A null list gives an empty list. Otherwise each tag is converted in order, one StoryTag per
     * element.
     */
    private fun toStoryTags(tagFragment: List<TrackFragment.Tag>?): List<StoryTag> {
        return if (tagFragment == null) {
            arrayListOf()
        } else {
            arrayListOf<StoryTag>().also {
                tagFragment.forEach { tag ->
                    it.add(toStoryTag(tag.fragments().tagFragment()))
                }
            }
        }
    }

    /**
     * A null fragment gives null, which toStory relies on when it skips albums without a profile.
     */
    fun toStoryAlbum(albumFragment: AlbumProfileFragment?): StoryAlbum? {
        if (albumFragment == null) return null
        val baseInfo = albumFragment.fragments().albumBaseInfoFragment()
        return StoryAlbum(baseInfo.id()).apply {
            name = baseInfo.title()
            coverUrl = baseInfo.coverUrl()?.toString() ?: ""
            albumDesc = baseInfo.shortIntro() ?: ""
            // Sets a broadcaster only from the first author, and only when the author list is
            // non-null and non-empty.
            albumFragment.authors().also {
                if (!it.isNullOrEmpty()) {
                    broadcaster = toStoryBroadcaster(it.first().fragments()?.authorFragment())
                }
            }
            albumProfile = StoryAlbumProfile().apply {
                topicIntro = baseInfo.intro() ?: ""
                editorRecommend = baseInfo.recommendation() ?: ""
            }
            isBoundAlbum = baseInfo.isBoundAlbum
            // The main category is the parent of the first category. The let follows a plain call,
            // so the block also runs when the parent is null, and both fields then become "".
            albumFragment.categories()?.firstOrNull()?.fragments()?.categoryFragment()?.parent().let { category ->
                mainCategoryId = category?.id() ?: ""
                mainCategoryName = category?.name() ?: ""
            }
            isKsMemberRes = baseInfo.isKsMember
            sourceFromType = StoryMapper.instance.toStorySourceFromType(baseInfo.sourceFromType())
            // Must stay after the broadcaster assignment above; moved earlier, it would copy the
            // default broadcaster into the profile.
            albumProfile.broadcaster = broadcaster
        }
    }

    /**
     * Returns false when the mutation result is absent or an ApiException is thrown. Other
     * exception types are not caught here and reach the caller.
     */
    suspend fun setBaiduDiskPlayDir(id: String): Boolean {
        return try {
            ApiTaskExecutorManager
                .obtainGraphQlTaskExecutor()
                .mutate(SetBaiduDiskPlayDirMutation(id))
                ?.setBaiduDiskPlayDir()?.result ?: false
        } catch (e: ApiException) {
            false
        }
    }
}
