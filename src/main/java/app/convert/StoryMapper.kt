/*
 * Converts query-result fragments for albums, tracks, authors, tags and union resources into the
 * app's UI entities Story, StoryAlbum, StoryBroadcaster and StoryTag. The album mappers build a
 * StoryAlbum and hand its first author to broadcasterFromAuthor. albumFromQueryFragment also maps
 * the album's track nodes through storiesFromNodes and storyFromTrackFragment, stamping each story
 * with the album's id. Track detail mapping reuses albumFromDetailFragment and tagsFromFragments
 * for nested data. Missing optional text becomes "" rather than null, and enum values outside the
 * handled cases fall back to a default variant.
 */
package app.convert

import ai.ling.api.type.AudioTypeEnum
import ai.ling.api.type.PaymentInfoStatusEnum
import ai.ling.api.type.SourceFromTypeEnum
import ai.ling.api.type.VoiceModeEnum
import app.favorites.AlbumQuery
import app.fragment.AlbumInfoFragmentForList
import app.fragment.AlbumProfileFragment
import app.fragment.AuthorFragment
import app.fragment.Resource as ResourceUnionFragment
import app.fragment.TagFragment
import app.fragment.TrackFragment
import app.fragment.TrackFragmentForAlbumList
import ai.ling.luka.app.model.entity.ui.AudioFromType
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryAlbumProfile
import ai.ling.luka.app.model.entity.ui.StoryBroadcaster
import ai.ling.luka.app.model.entity.ui.StorySourceFromType
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.entity.ui.VoiceType

object StoryMapper {

    /**
     * Returns the object itself, so StoryMapper.instance and StoryMapper name the same singleton.
     */
    val instance: StoryMapper
        get() = this
    /**
     * Builds a Story for a track listed inside an album. albumId comes from the owning album
     * rather than the track fragment, and a null albumId is stored as "".
     */
    private fun storyFromTrackFragment(
        storyFragment: TrackFragmentForAlbumList,
        albumId: String?
    ): Story = Story(storyFragment.id()).apply {
        audioUrl = storyFragment.downloadUrl()?.toString() ?: ""
        storyName = storyFragment.title()
        // Only the first author is mapped. A null or empty author list leaves broadcaster at
        // Story's default value.
        if (storyFragment.authors()?.isNotEmpty() == true) {
            val author = storyFragment.authors()?.firstOrNull()?.fragments()?.authorFragment()
            broadcaster = broadcasterFromAuthor(author)
        }
        status = ResourceStatusMapper.toResourceStatus(storyFragment.status())
        isFav = storyFragment.isFavorite
        isKsMemberRes = storyFragment.isKsMemberRes
        sourceFromType = toStorySourceFromType(storyFragment.sourceFromType())
        this.albumId = albumId ?: ""
    }

    /**
     * A null or empty node list yields a new empty ArrayList. Otherwise each node becomes one
     * Story in the same order, all sharing the given albumId.
     */
    private fun storiesFromNodes(
        nodes: List<AlbumQuery.Node>?,
        albumId: String?
    ): List<Story> =
        if (nodes?.isNotEmpty() == true) {
            nodes.map { storyFromTrackFragment(it.fragments().trackFragmentForAlbumList(), albumId) }
        } else ArrayList()

    /**
     * Any audio type other than the cloud and disk cases, including values added to the enum
     * later, is treated as Track.
     */
    fun toAudioFromType(type: AudioTypeEnum): AudioFromType = when (type) {
        AudioTypeEnum.TRACK -> AudioFromType.Track
        AudioTypeEnum.CLOUD_STORAGE -> AudioFromType.CloudDisk
        AudioTypeEnum.BAIDU_DISK -> AudioFromType.BaiduDisk
        else -> AudioFromType.Track
    }

    /**
     * A null album gives null. The album is built from its list fragment, and then its stories and
     * total count are attached. totalCount is read from the track connection, not from
     * storyList.size, and a missing connection gives 0 with an empty list.
     */
    fun albumFromQueryFragment(album: AlbumQuery.Album?): StoryAlbum? {
        if (album == null) return null
        val storyAlbum = albumFromFragment(
            album.fragments().albumInfoFragmentForList()
        )
        // albumFromFragment returns null only for null input, and the ?. calls here satisfy its
        // nullable return type. Passing storyAlbum's albumId makes every story carry its parent
        // album's id.
        storyAlbum?.storyList =
            storiesFromNodes(album.trackConnection()?.nodes(),
                storyAlbum?.albumId).toMutableList()
        storyAlbum?.totalCount =
            album.trackConnection()?.totalCount() ?: 0
        return storyAlbum
    }

    /**
     * Base album fields come from the nested albumBaseInfoFragment, while authors and categories
     * come from the outer fragment. The main category is the parent of the first category, not
     * that category itself. For example, a first category whose parent is P gives P's id and name.
     * No categories, or no parent, gives "".
     */
    fun albumFromDetailFragment(albumFragment: AlbumProfileFragment?): StoryAlbum? {
        if (albumFragment == null) return null
        val albumFragmentData = albumFragment.fragments().albumBaseInfoFragment()
        return StoryAlbum(albumFragmentData.id()).apply {
            name = albumFragmentData.title()
            coverUrl = albumFragmentData.coverUrl()?.toString() ?: ""
            albumDesc = albumFragmentData.shortIntro() ?: ""
            if (albumFragment.authors()?.isNotEmpty() == true) {
                val authorFragment = albumFragment.authors()?.first()?.fragments()?.authorFragment()
                broadcaster = broadcasterFromAuthor(authorFragment)
            }
            albumProfile = StoryAlbumProfile().apply {
                topicIntro = albumFragmentData.intro() ?: ""
                editorRecommend = albumFragmentData.recommendation() ?: ""
            }

            this.isBoundAlbum = albumFragmentData.isBoundAlbum
            this.mainCategoryId =
                albumFragment.categories()?.firstOrNull()?.fragments()?.categoryFragment()?.parent()?.id()
                    ?: ""
            this.mainCategoryName =
                albumFragment.categories()?.firstOrNull()?.fragments()?.categoryFragment()?.parent()?.name()
                    ?: ""
            this.isInClassSchedule = albumFragmentData.isInClassSchedule
            this.isKsMemberRes = albumFragmentData.isKsMember
            this.sourceFromType =
                toStorySourceFromType(albumFragmentData.sourceFromType())
            // This must run after the author block so the profile and the album point at the same
            // StoryBroadcaster object. When there are no authors, the profile gets whatever
            // default broadcaster StoryAlbum holds.
            this.albumProfile.broadcaster = this.broadcaster
        }
    }

    /**
     * Has the same shape as albumFromDetailFragment, but every field is read directly from the
     * list fragment. Categories expose parent() without a categoryFragment hop, so the main
     * category is again the first category's parent, or "" when absent.
     */
    fun albumFromFragment(albumFragment: AlbumInfoFragmentForList?): StoryAlbum? {
        if (albumFragment == null) return null
        return StoryAlbum(albumFragment.id()).apply {
            name = albumFragment.title()
            coverUrl = albumFragment.coverUrl()?.toString() ?: ""
            albumDesc = albumFragment.shortIntro() ?: ""
            if (albumFragment.authors()?.isNotEmpty() == true) {
                val authorFragment = albumFragment.authors()?.first()?.fragments()?.authorFragment()
                broadcaster = broadcasterFromAuthor(authorFragment)
            }
            albumProfile = StoryAlbumProfile().apply {
                topicIntro = albumFragment.intro() ?: ""
                editorRecommend = albumFragment.recommendation() ?: ""
            }

            this.isBoundAlbum = albumFragment.isBoundAlbum
            this.mainCategoryId = albumFragment.categories()?.firstOrNull()?.parent()?.id() ?: ""
            this.mainCategoryName = albumFragment.categories()?.firstOrNull()?.parent()?.name() ?: ""
            this.isInClassSchedule = albumFragment.isInClassSchedule
            this.sourceFromType =
                toStorySourceFromType(albumFragment.sourceFromType())
            this.isKsMemberRes = albumFragment.isKsMemberRes
            this.albumProfile.broadcaster = this.broadcaster
        }
    }

    /**
     * Only the two source values listed are recognised, and every other value maps to Other.
     */
    fun toStorySourceFromType(sourceFromType: SourceFromTypeEnum): StorySourceFromType =
        when (sourceFromType) {
            SourceFromTypeEnum.KAISHU -> StorySourceFromType.KaiShu
            SourceFromTypeEnum.XIMALAYA -> StorySourceFromType.XiMaLaYa
            else -> StorySourceFromType.Other
        }

    /**
     * Branches on the concrete union subtype. Tracks and voices become Stories, and other subtypes
     * give null. In the track branch every read uses a safe call, so a missing trackFragment still
     * produces a Story, with an empty id and empty fields.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun storyFromUnionFragment(
        storyUnionFragment: ResourceUnionFragment?
    ): Story? {
        if (storyUnionFragment == null) return null

        return when (storyUnionFragment) {
            is ResourceUnionFragment.AsTrack -> {
                val story = storyUnionFragment.fragments().trackFragment()
                Story(story?.fragments()?.trackBaseInfoFragment()?.id() ?: "").apply {
                    // The album id is taken from the first album's base info, and any missing link
                    // in the chain gives "".
                    albumId = story?.albums()?.firstOrNull()?.fragments()?.albumProfileFragment()?.fragments()?.albumBaseInfoFragment()?.id()
                        ?: ""
                    storyName = story?.fragments()?.trackBaseInfoFragment()?.title() ?: ""
                    audioUrl = story?.fragments()?.trackBaseInfoFragment()?.downloadUrl()?.toString() ?: ""
                    // Unlike broadcasterFromAuthor, this sets only the name and always replaces
                    // the default broadcaster, even when there are no authors, in which case the
                    // name is "".
                    broadcaster =
                        StoryBroadcaster().apply {
                            name = story?.authors()?.firstOrNull()?.fragments()?.authorFragment()?.name() ?: ""
                        }
                    this.status = ResourceStatusMapper.toResourceStatus(story?.status())
                    // Track resources are always marked as not deep reading, whatever the fragment
                    // says.
                    isDeepReadingRes = false
                    isKsMemberRes = story?.fragments()?.trackBaseInfoFragment()?.isKsMemberRes ?: false
                    sourceFromType =
                        story?.fragments()?.trackBaseInfoFragment()?.sourceFromType()?.let { toStorySourceFromType(it) }
                            ?: StorySourceFromType.Other
                    isFav = story?.fragments()?.trackBaseInfoFragment()?.isFavorite ?: false
                }
            }
            is ResourceUnionFragment.AsDalteNixVoice -> {
                // The Story id is the voice id, while the display name comes from the parent
                // dalteNix entry rather than from the voice.
                val voiceFragment = storyUnionFragment.fragments().dalteNixVoiceFragment()
                Story(voiceFragment.id() ?: "").apply {
                    val dalteNix = storyUnionFragment.dalteNix()
                    storyName = dalteNix?.name() ?: ""
                    broadcaster =
                        StoryBroadcaster().apply {
                            // Joins mode name, voice modeName and source with single spaces, and
                            // keeps the spaces even when a part is missing. For example, mode "A",
                            // modeName null and source "B" give "A  B" with two spaces.
                            name =
                                "${storyUnionFragment.dalteNixMode()?.name() ?: ""} " +
                                        "${voiceFragment.modeName() ?: ""} ${voiceFragment.source() ?: ""}"
                        }
                    val officialReadingVoiceId = storyUnionFragment.dalteNixMode()?.officialReadingVoiceId()
                    // A null voice id becomes "", so it can never match a non-null
                    // officialReadingVoiceId.
                    this.isOfficialReadingVoice = (voiceFragment.id() ?: "") == officialReadingVoiceId
                    voiceType = VoiceType.Book
                    voiceTag = voiceFragment.voiceTag() ?: ""
                    voiceVersion = voiceFragment.voiceVersion()
                    encodedBookId = dalteNix?.encodedBookId() ?: ""
                    bookGroupId = dalteNix?.dalteNixGroup()?.id() ?: ""
                    // Appends to the Story's existing bookVoiceUrls list rather than replacing it.
                    // Null preview URLs add nothing.
                    bookVoiceUrls.addAll(voiceFragment.previewVoiceUrls()?.map {
                        it.toString()
                    } ?: listOf())
                    status = ResourceStatusMapper.toResourceStatus(voiceFragment.status())
                    isFav = voiceFragment.isFavorite
                    isDeepReadingRes = voiceFragment.mode() == VoiceModeEnum.DEEP_READING
                    // isPaid is assigned only when the voice is not FREE, so for free voices it
                    // keeps Story's default.
                    isFree = voiceFragment.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus() ==
                            PaymentInfoStatusEnum.FREE
                    if (!isFree) {
                        isPaid = voiceFragment.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus() ==
                                PaymentInfoStatusEnum.PAID
                    }
                }
            }
            // other resource types are not mapped
            else -> null
        }
    }

    /**
     * Core track fields come from trackBaseInfoFragment, and authors, tags and albums come from
     * the outer fragment. Each album entry goes through albumFromDetailFragment, and entries that
     * map to null are dropped.
     */
    fun storyFromDetailFragment(storyFragment: TrackFragment): Story {
        val storyFragmentData = storyFragment.fragments()
        return Story(storyFragmentData.trackBaseInfoFragment().id()).apply {
            audioUrl = storyFragmentData.trackBaseInfoFragment().downloadUrl()?.toString() ?: ""
            coverUrl = storyFragmentData.trackBaseInfoFragment().coverUrl()?.toString() ?: ""
            storyName = storyFragmentData.trackBaseInfoFragment().title()
            if (storyFragment.authors()?.isNotEmpty() == true) {
                val author = storyFragment.authors()?.firstOrNull()?.fragments()?.authorFragment()
                broadcaster = broadcasterFromAuthor(author)
            }
            status = ResourceStatusMapper.toResourceStatus(storyFragmentData.trackBaseInfoFragment().status())
            this.isKsMemberRes = storyFragmentData.trackBaseInfoFragment().isKsMemberRes
            this.sourceFromType =
                toStorySourceFromType(storyFragmentData.trackBaseInfoFragment().sourceFromType())
            this.tags = tagsFromFragments(storyFragment.tags())
            this.isFav = storyFragmentData.trackBaseInfoFragment().isFavorite
            albums = mutableListOf<StoryAlbum>().also {
                storyFragment.albums()?.forEach { albumEntry ->
                    albumFromDetailFragment(albumEntry.fragments().albumProfileFragment())?.also { album ->
                        it.add(album)
                    }
                }
            }
            // Depends on albums being filled just above. The track's albumId is the first mapped
            // album's id, or "" when the track has none.
            albumId = albums.firstOrNull()?.albumId ?: ""
            // Both values come from audioExtendInfo, which this code reads without null checks,
            // unlike the other optional fields.
            this.targetUrl = storyFragmentData.trackBaseInfoFragment().audioExtendInfo().targetUrl().toString()
            this.audioFrom = toAudioFromType(storyFragmentData.trackBaseInfoFragment().audioExtendInfo().audioType())
        }
    }

    /**
     * Each call returns a new StoryBroadcaster with name, avatar taken from coverUrl, and
     * description taken from intro. Any missing value is stored as "".
     */
    fun broadcasterFromAuthor(authorFragment: AuthorFragment?): StoryBroadcaster {
        // unused instance; a null author falls through to the empty-field broadcaster below
        if (authorFragment == null) StoryBroadcaster()
        return StoryBroadcaster().apply {
            name = authorFragment?.name() ?: ""
            avatar = authorFragment?.coverUrl()?.toString() ?: ""
            description = authorFragment?.intro() ?: ""
        }
    }

    /**
     * Represents an album as a Story by using the album id as both the story id and albumId. Only
     * the cover and title are copied.
     */
    fun storyFromAlbumFragment(storyFragment: AlbumProfileFragment): Story {
        val storyFragmentData = storyFragment.fragments()
        return Story(storyFragmentData.albumBaseInfoFragment().id()).apply {
            albumId = storyFragmentData.albumBaseInfoFragment().id()
            coverUrl = storyFragmentData.albumBaseInfoFragment().coverUrl()?.toString() ?: ""
            storyName = storyFragmentData.albumBaseInfoFragment().title()
        }
    }

    /**
     * A null tag list gives an empty list. Otherwise there is one StoryTag per entry, in input
     * order.
     */
    fun tagsFromFragments(tags: List<TrackFragment.Tag>?): List<StoryTag> {
        val list = mutableListOf<StoryTag>()
        if (tags == null) return list
        tags.forEach { tagEntry ->
            val tag = tagEntry.fragments().tagFragment()
            list.add(tagFromFragment(tag))
        }
        return list
    }

    /**
     * The tag's id becomes the StoryTag id, and its value() becomes tagName.
     */
    fun tagFromFragment(tagFragment: TagFragment): StoryTag {
        return StoryTag(tagFragment.id()).apply {
            this.tagName = tagFragment.value()
        }
    }
}
