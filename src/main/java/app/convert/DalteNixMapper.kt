/*
 * Converts API fragment objects into the app's UI entities for books (DalteNix), book groups,
 * modes, voices, pages, authors, tags and publishers. Group mappers call the book mappers, book
 * mappers call the mode mappers, and mode mappers call the voice mappers. Pages, profiles and
 * payment flags are filled in along the way. Most public mappers return null for a null fragment,
 * while null entries inside a list become placeholders with an empty id, so the list keeps the
 * server's count and order. After each entity is constructed, later steps change it: they copy
 * modeId onto voices, mark official reading voices, set robot-read flags and set isChecked, so the
 * order of steps inside each mapper matters.
 */
package app.convert

import ai.ling.api.type.PageTypeEnum
import ai.ling.api.type.PaymentInfoStatusEnum
import ai.ling.api.type.DalteNixModeEnum
import ai.ling.api.type.VoiceModeEnum
import ai.ling.luka.app.model.entity.ui.BookBrand
import ai.ling.luka.app.model.entity.ui.BookPress
import ai.ling.luka.app.model.entity.ui.BookVersion
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.Category
import ai.ling.luka.app.model.entity.ui.DeepReadBookExtend
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixAuthor
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixModeType
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.DalteNixProfile
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.SynoLor
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.repo.BookShelfRepo
import app.fragment.AuthorFragment
import app.fragment.BrandFragment
import app.fragment.DalteNixBaseInfoFragment
import app.fragment.DalteNixDetailInfoFragment
import app.fragment.DalteNixGroupBaseFragment
import app.fragment.DalteNixGroupDetailFragment
import app.fragment.DalteNixListBaseFragment
import app.fragment.DalteNixListBaseInfoFragment
import app.fragment.DalteNixModeFragment2
import app.fragment.DalteNixModeFragment3
import app.fragment.DalteNixPageFragment
import app.fragment.DalteNixVoiceFragment
import app.fragment.DalteNixVoiceFragment2
import app.fragment.PressFragment
import app.fragment.RecommendedBookInfoFragment
import app.fragment.RecommendedPictureBooksFragment
import app.fragment.SynoLorBaseInfoFragment
import app.fragment.TagFragment
import org.joda.time.DateTime

object DalteNixMapper {
    /**
     * Each listed API constant maps to the BookVoiceMode of the same name. Any other constant of
     * the enum falls back to READING, so every voice gets a non-null mode.
     */
    private fun toBookVoiceMode(mode: VoiceModeEnum): BookVoiceMode = when (mode) {
        VoiceModeEnum.READING -> BookVoiceMode.READING
        VoiceModeEnum.PREMIUM -> BookVoiceMode.PREMIUM
        VoiceModeEnum.SINGING -> BookVoiceMode.SINGING
        VoiceModeEnum.BILINGUAL -> BookVoiceMode.BILINGUAL
        VoiceModeEnum.DEEP_READING -> BookVoiceMode.DEEP_READING
        VoiceModeEnum.LISTEN_AND_REPEAT -> BookVoiceMode.LISTEN_AND_REPEAT
        else -> BookVoiceMode.READING
    }

    /**
     * Builds a light official voice from the base voice fragment: brand, point-read and
     * follow-read support, and mode only. Unlike toOfficialDalteNixVoice, it sets no preview URLs,
     * prices or payment flags, and it returns null for a null fragment.
     */
    private fun toDalteNixVoice(dalteNixVoiceFragment: DalteNixVoiceFragment?): DalteNixVoice? {
        return dalteNixVoiceFragment?.let {
            OfficialDalteNixVoice(it.id()).apply {
                voiceBrandName = it.source()
                isPointReadSupported = it.isPointRead()
                isFollowReadSupported = it.isFollowRead()
                modeName = it.modeName()
                mode = toBookVoiceMode(it.mode())
            }
        }
    }

    /**
     * Null image and voice URLs become empty strings, and a null page number becomes 0. For
     * example, a PAGE fragment with no number gives pageNum 0 and pageType 1.
     */
    private fun toDalteNixPage(dalteNixPageFragment: DalteNixPageFragment): DalteNixPage {
        return DalteNixPage(dalteNixPageFragment.id()).apply {
            pageImageUrl = dalteNixPageFragment.imageUrl()?.toString().orEmpty()
            pageContent = dalteNixPageFragment.content().orEmpty()
            pageNum = dalteNixPageFragment.pageNumber() ?: 0
            // Page types map to numeric codes: COVER gives 0, PAGE gives 1, BACK_COVER gives 3,
            // and any other value, including null, gives 2.
            pageType = when (dalteNixPageFragment.pageType()) {
                PageTypeEnum.COVER -> 0
                PageTypeEnum.PAGE -> 1
                PageTypeEnum.BACK_COVER -> 3
                else -> 2
            }
            currentVoiceUrl = dalteNixPageFragment.currentVoiceUrl()?.toString().orEmpty()
            // currentPageId is taken from the same fragment id that was passed to the constructor.
            currentPageId = dalteNixPageFragment.id()
            cropScale = dalteNixPageFragment.cropScale()
        }
    }

    /**
     * Returns null for a null fragment. The name is copied as given, while a null intro or cover
     * URL becomes an empty string.
     */
    fun toDalteNixAuthor(authorFragment: AuthorFragment?): DalteNixAuthor? {
        return authorFragment?.let {
            DalteNixAuthor(it.id()).apply {
                authorName = it.name()
                authorDescription = it.intro().orEmpty()
                authorAvatar = it.coverUrl()?.toString().orEmpty()
            }
        }
    }

    fun toBookBrand(brandFragment: BrandFragment?): BookBrand? {
        return brandFragment?.let {
            BookBrand(it.id(), it.name())
        }
    }

    fun toBookPress(pressFragment: PressFragment?): BookPress? {
        return pressFragment?.let {
            BookPress(it.id(), it.name())
        }
    }

    /**
     * The version comes from the press fragment's edition. A null press gives null, and a press
     * with no edition gives a version holding an empty string.
     */
    fun toBookVersion(pressFragment: PressFragment?): BookVersion? {
        return pressFragment?.let {
            BookVersion(pressFragment.edition().orEmpty())
        }
    }

    fun toStoryTag(tagFragment: TagFragment?): StoryTag? {
        return tagFragment?.let {
            StoryTag(it.id()).apply {
                tagName = it.value()
            }
        }
    }

    /**
     * Maps a mode from the second mode fragment, using the light voice mapper for both the current
     * voice and the voice list. officialReadingVoiceId is assigned before the list is built,
     * because each voice is compared against it during the mapping.
     */
    private fun toDalteNixMode(dalteNixModeFragment: DalteNixModeFragment2): DalteNixMode {
        return DalteNixMode(dalteNixModeFragment.id()).apply {
            modeName = dalteNixModeFragment.name()
            dalteNixModeFragment.currentVoice()?.fragments()?.dalteNixVoiceBaseFragment()?.let {
                toDalteNixVoice(it)?.let { voice ->
                    voice.modeId = modeId
                    currentVoice = voice
                }
            }
            officialReadingVoiceId = dalteNixModeFragment.officialReadingVoiceId().orEmpty()
            bookVoices = dalteNixModeFragment.voices()?.map {
                // A null voice entry becomes an official voice with an empty id, so bookVoices
                // keeps the server's count.
                val voice = toDalteNixVoice(it?.fragments()?.dalteNixVoiceBaseFragment())
                    ?: OfficialDalteNixVoice("")
                (voice as? OfficialDalteNixVoice)?.isOfficialReadingVoice = (voice.voiceId == officialReadingVoiceId)
                voice
            } ?: listOf()
            for (voice in bookVoices) {
                // this@apply names the mode being built, so the right-hand side is the mode's
                // modeId, copied onto every listed voice.
                voice.modeId = this@apply.modeId
            }
            // Only RECORD_MODE gives CUSTOM. Every other mode type, null included, gives OFFICIAL.
            modeType = if (dalteNixModeFragment.modeType() == DalteNixModeEnum.RECORD_MODE) {
                DalteNixModeType.CUSTOM
            } else {
                DalteNixModeType.OFFICIAL
            }
        }
    }

    /**
     * Maps a mode whose voices can be official or user-generated. For each voice, the official
     * branch is chosen when the official voice fragment is present, and otherwise the voice is
     * handed to UserGenerateBookMapper. Every official voice gets lang set to the mode's name.
     * Returns null for a null fragment.
     */
    fun toDalteNixMode(dalteNixModeFragment: DalteNixModeFragment3?): DalteNixMode? {
        return dalteNixModeFragment?.let {
            DalteNixMode(it.id()).apply {
                modeName = it.name()
                // This is assigned first, because the loop further down compares each official
                // voice against this value.
                officialReadingVoiceId = dalteNixModeFragment.officialReadingVoiceId().orEmpty()
                if (dalteNixModeFragment.currentVoice()?.fragments()?.dalteNixVoiceFragment() != null) {
                    toOfficialDalteNixVoice(
                        dalteNixModeFragment.currentVoice()?.fragments()?.dalteNixVoiceFragment()
                    )?.let { voice ->
                        voice.modeId = modeId
                        currentVoice = voice
                        voice.lang = it.name()
                        voice.isOfficialReadingVoice =
                            (it.officialReadingVoiceId() == voice.voiceId)
                    }
                } else {
                    // This runs when the current voice has no official fragment. Because the
                    // result is nullable, currentVoice can end up null in this branch.
                    val voice = UserGenerateBookMapper.toBookVoiceFromData(
                        dalteNixModeFragment.currentVoice()?.fragments()?.userGenerateBookVoiceFragment(),
                        true
                    )
                    voice?.modeId = modeId
                    currentVoice = voice
                }
                // Each null result is replaced with an empty-id placeholder of the matching kind,
                // official or user-generated, so the count is kept. A null voice list gives an
                // empty list.
                bookVoices = dalteNixModeFragment.voices()?.map {
                    val fragment = it.fragments()
                    if (fragment.dalteNixVoiceFragment() != null) {
                        (toOfficialDalteNixVoice(fragment.dalteNixVoiceFragment())
                            ?: OfficialDalteNixVoice("")).apply {
                            lang = dalteNixModeFragment.name()
                        }
                    } else {
                        UserGenerateBookMapper.toBookVoiceFromData(fragment.userGenerateBookVoiceFragment(), true)
                            ?: UserGenerateBookVoice("")
                    }
                }.orEmpty()
                // All voices receive the mode's modeId, but only official voices get
                // isOfficialReadingVoice. User-generated voices keep whatever their own mapper
                // set.
                for (voice in bookVoices) {
                    voice.modeId = this@apply.modeId
                    if (voice is OfficialDalteNixVoice) {
                        voice.isOfficialReadingVoice = (voice.voiceId == officialReadingVoiceId)
                    }
                }
                // As in the other mode mapper, RECORD_MODE gives CUSTOM and everything else gives
                // OFFICIAL.
                modeType = if (dalteNixModeFragment.modeType() == DalteNixModeEnum.RECORD_MODE) {
                    DalteNixModeType.CUSTOM
                } else {
                    DalteNixModeType.OFFICIAL
                }
            }
        }
    }

    fun toSynoLor(synoLorBaseInfoFragment: SynoLorBaseInfoFragment?): SynoLor? {
        return synoLorBaseInfoFragment?.let {
            SynoLor(it.id()).apply {
                // The cover URL is converted with toString and no null fallback, unlike the
                // empty-string defaults used elsewhere.
                coverUrl = it.coverUrl().toString()
                title = it.title()
            }
        }
    }

    /**
     * Always returns a profile, even for a null fragment; in that case both texts are empty and
     * the author is null. Only the first author is used, so a book with three authors shows only
     * the first one.
     */
    fun toDalteNixProfile(bookFragment: DalteNixDetailInfoFragment?): DalteNixProfile {
        return DalteNixProfile().apply {
            editorRecommend = bookFragment?.recommendation().orEmpty()
            contentIntro = bookFragment?.introduction().orEmpty()
            author = toDalteNixAuthor(bookFragment?.author()?.firstOrNull()?.fragments()?.authorFragment())
        }
    }

    /**
     * Builds the full book-detail entity, including profile, pages, tags, purchase links, the
     * current mode and every mode with its voices. Returns null for a null fragment.
     */
    fun toDetailDalteNix(dalteNixDetailInfoFragment: DalteNixDetailInfoFragment?): DalteNix? {
        return dalteNixDetailInfoFragment?.let {
            DalteNix(it.id()).apply {
                categories = it.categories()?.map { Category(it.id(), it.name()) }
                    ?: listOf()
                encodedBookId = dalteNixDetailInfoFragment.encodedBookId().orEmpty()
                isbn = dalteNixDetailInfoFragment.isbn()
                bookName = dalteNixDetailInfoFragment.name()
                coverUrl = dalteNixDetailInfoFragment.coverUrl()?.toString().orEmpty()
                pageNumber = dalteNixDetailInfoFragment.pageCount() ?: 0
                // The shared profile mapper fills the texts and the author, and readingGains is
                // then added from the deep-read extension.
                bookProfile = toDalteNixProfile(it).apply {
                    readingGains = it.deepReadBookExtend()?.readingGains().orEmpty()
                }
                // The extension object is always created; when the server sends no expansion
                // games, it holds an empty list.
                deepReadBookExtend = DeepReadBookExtend().apply {
                    bookExpansionGameImages =
                        dalteNixDetailInfoFragment.deepReadBookExtend()?.expandGame()?.map { it.toString() }
                            ?.toMutableList()
                            ?: mutableListOf()
                }
                // Each recommended book becomes a group through the private recommended-group
                // mapper, holding only the group id and a summary book.
                recommendedPictureBooks = dalteNixDetailInfoFragment.recommendedPictureBooks()?.map {
                    DalteNixMapper.toDalteNixGroup(it.fragments().recommendedPictureBooksFragment())
                } ?: emptyList()
                isDeepReadingBook = dalteNixDetailInfoFragment.isSupportDeepReading()
                isInBookshelf = dalteNixDetailInfoFragment.isInBookshelf()
                isFavBook = dalteNixDetailInfoFragment.isCollected()
                isTaken = dalteNixDetailInfoFragment.isRecordBook()
                status = ResourceStatusMapper.toResourceStatus(dalteNixDetailInfoFragment.status())
                // The brand, press and version mappers each return null when their fragment is
                // missing. Press and version both read the same press fragment.
                brand = toBookBrand(dalteNixDetailInfoFragment.brand()?.fragments()?.brandFragment())
                press = toBookPress(dalteNixDetailInfoFragment.press()?.fragments()?.pressFragment())
                version = toBookVersion(dalteNixDetailInfoFragment.press()?.fragments()?.pressFragment())
                // A null tag becomes StoryTag with an empty id, so the tag count matches the
                // server.
                tags = dalteNixDetailInfoFragment.tags()?.map {
                    toStoryTag(it.fragments().tagFragment()) ?: StoryTag("")
                }?.toMutableList() ?: mutableListOf()
                // Null URLs become empty strings, and blank strings are then dropped. For example,
                // the entries "u1", null and " " leave only "u1".
                purchaseUrls = dalteNixDetailInfoFragment.purchaseAddresses()?.map {
                    it.fragments().purchaseAddressFragment().url()?.toString().orEmpty()
                }.orEmpty().filter { it.isNotBlank() }
                // currentMode is replaced only when the fragment maps to a mode; otherwise the
                // entity keeps its default.
                toDalteNixMode(dalteNixDetailInfoFragment.currentDalteNixMode()?.fragments()?.dalteNixModeFragment())?.let {
                    currentMode = it
                }
                dalteNixModes = dalteNixDetailInfoFragment.dalteNixModes()?.map {
                    // A null mode becomes a placeholder with an empty id, so dalteNixModes
                    // keeps the server's count and order.
                    toDalteNixMode(it.fragments().dalteNixModeFragment()) ?: DalteNixMode("")
                }.orEmpty()
                // Every page is stamped with this book's id so the page can be traced back to its
                // book.
                bookPages = dalteNixDetailInfoFragment.visiblePages()?.map {
                    toDalteNixPage(it.fragments().dalteNixPageFragment())
                        .apply {
                            bookId = dalteNixDetailInfoFragment.id()
                        }
                } ?: listOf()
                previewPageNumber = dalteNixDetailInfoFragment.previewPageNumber()
                isSupportListenVoice = dalteNixDetailInfoFragment.isSupportListenVoice()
                isRobotRead = dalteNixDetailInfoFragment.isRobotRead()
                // This must run after isRobotRead and isSupportListenVoice are assigned above.
                // Only voices in dalteNixModes get these flags; the voices in currentMode are
                // left unchanged.
                for (mode in dalteNixModes) {
                    for (voice in mode.bookVoices) {
                        if (voice is OfficialDalteNixVoice) {
                            voice.deviceRead = isRobotRead
                            voice.isSupportListenVoice = isSupportListenVoice
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a book from the base-info fragment without a mode list; the group mapper adds modes
     * afterwards. currentMode is synthesized with an empty id and holds only the official reading
     * voice id and a light current voice. Unlike the detail mapper, no robot-read flags are copied
     * onto voices.
     */
    fun toDalteNix(dalteNixFragment: DalteNixBaseInfoFragment?): DalteNix? {
        return dalteNixFragment?.let {
            DalteNix(it.bookId()).apply {
                // A book without a group gets an empty bookGroupId.
                bookGroupId = dalteNixFragment.dalteNixGroup()?.id().orEmpty()
                // Categories are mapped without a null check, so this fragment is expected to
                // always supply a list.
                categories = dalteNixFragment.categories().map { category -> Category(category.id(), category.name()) }
                encodedBookId = dalteNixFragment.encodedBookId().orEmpty()
                isbn = dalteNixFragment.isbn()
                bookName = dalteNixFragment.name()
                coverUrl = dalteNixFragment.coverUrl()?.toString().orEmpty()
                pageNumber = dalteNixFragment.pageCount() ?: 0
                bookProfile = DalteNixProfile().apply {
                    editorRecommend = it.recommendation().orEmpty()
                    contentIntro = it.introduction().orEmpty()
                    readingGains = dalteNixFragment.deepReadBookExtend()?.readingGains().orEmpty()
                }
                deepReadBookExtend = DeepReadBookExtend().apply {
                    bookExpansionGameImages =
                        dalteNixFragment.deepReadBookExtend()?.expandGame()?.map { expandGameImage ->
                            expandGameImage.toString()
                        }?.toMutableList()
                            ?: mutableListOf()
                }
                recommendedPictureBooks = dalteNixFragment.recommendedPictureBooks()?.map {
                    DalteNixMapper.toDalteNixGroup(it.fragments().recommendedPictureBooksFragment())
                } ?: emptyList()
                isDeepReadingBook = dalteNixFragment.isSupportDeepReading()
                isInBookshelf = dalteNixFragment.isInBookshelf()
                isFavBook = dalteNixFragment.isCollected()
                isRobotRead = dalteNixFragment.isRobotRead()
                isTaken = dalteNixFragment.isRecordBook()
                status = ResourceStatusMapper.toResourceStatus(dalteNixFragment.status())
                currentMode = DalteNixMode("").apply {
                    officialReadingVoiceId = dalteNixFragment.currentDalteNixMode()?.officialReadingVoiceId().orEmpty()
                    currentVoice = toDalteNixVoice(
                        dalteNixFragment.currentDalteNixMode()?.currentVoice()?.fragments()?.dalteNixVoiceBaseFragment()
                    )
                }
                bookPages = dalteNixFragment.visiblePages()?.map {
                    toDalteNixPage(it.fragments().dalteNixPageFragment()).apply {
                        bookId = dalteNixFragment.bookId()
                    }
                } ?: listOf()
                // publishedAt is set only when the server sends a value, through Joda's DateTime
                // constructor.
                dalteNixFragment.publishedAt()?.let {
                    publishedAt = DateTime(it)
                }
            }
        }
    }

    /**
     * A recommended group holds only its id and a summary book built by toDalteNixFromInfo.
     */
    private fun toDalteNixGroup(recommendedPictureBooksFragment: RecommendedPictureBooksFragment) =
        DalteNixGroup(recommendedPictureBooksFragment.id()).apply {
            currentDalteNix =
                toDalteNixFromInfo(recommendedPictureBooksFragment.currentDalteNix().fragments().recommendedPictureBooksInfoFragment())
        }

    /**
     * Builds a group from its base fragment. The book and the group's publishedAt are set only
     * when the book maps to a non-null value, and the date is read from the group fragment, not
     * from the book.
     */
    fun toDalteNixGroup(dalteNixGroupFragment: DalteNixGroupBaseFragment?): DalteNixGroup? {
        return dalteNixGroupFragment?.let {
            DalteNixGroup(it.id()).apply {
                toDalteNix(dalteNixGroupFragment.currentDalteNix().fragments().dalteNixBaseInfoFragment())?.let { book ->
                    currentDalteNix = book
                    it.publishedAt()?.let { date ->
                        publishedAt = DateTime(date)
                    }
                }
                // The modes go onto whatever book the group currently holds.
                currentDalteNix.dalteNixModes = dalteNixGroupFragment.currentDalteNix().dalteNixModes()?.map {
                    // A null mode becomes DalteNixMode with an empty id, so the mode count is
                    // kept.
                    toDalteNixMode(it.fragments().dalteNixModeBaseFragment()) ?: DalteNixMode("")
                } ?: listOf()
            }
        }
    }

    /**
     * Builds a group detail in which every sibling book is mapped as a full detail book.
     * pictureBooks is filled only when the current book maps to a non-null value, and a null
     * sibling becomes DalteNix with an empty id.
     */
    fun toDalteNixGroupDetail(dalteNixGroupDetailFragment: DalteNixGroupDetailFragment?): DalteNixGroup? {
        return dalteNixGroupDetailFragment?.let {
            DalteNixGroup(it.id()).apply {
                toDetailDalteNix(dalteNixGroupDetailFragment.currentDalteNix().fragments().dalteNixDetailInfoFragment())?.let { currentBook ->
                    currentDalteNix = currentBook
                    pictureBooks =
                        dalteNixGroupDetailFragment.pictureBooks().map {
                            toDetailDalteNix(it.fragments().dalteNixDetailInfoFragment()) ?: DalteNix("")
                        }.toMutableList()
                    // Marks which voice is selected on each sibling book. A voice is checked only
                    // when both its voiceId and its modeId match the book's current voice and
                    // current mode. For example, with current mode m1 and current voice v2, v2
                    // under m1 is checked and v2 under m2 is not. currentDalteNix is a separate
                    // object, so it is not marked by this loop.
                    for (book in pictureBooks) {
                        val modeId = book.currentMode.modeId
                        val voiceId = book.currentMode.currentVoice?.voiceId
                        for (mode in book.dalteNixModes) {
                            for (voice in mode.bookVoices) {
                                voice.isChecked =
                                    (voice.voiceId == voiceId) && (voice.modeId == modeId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a complete official voice, including preview URLs, version, tag, price tag, one goods
     * price and payment flags. All payment data comes from the one payment-info fragment.
     */
    fun toOfficialDalteNixVoice(dalteNixVoiceFragment: DalteNixVoiceFragment2?): OfficialDalteNixVoice? {
        return dalteNixVoiceFragment?.let {
            OfficialDalteNixVoice(it.id()).apply {
                voiceUrls = dalteNixVoiceFragment.previewVoiceUrls().map { url -> url.toString() }.toMutableList()
                voiceBrandName = dalteNixVoiceFragment.source()
                isPointReadSupported = it.isPointRead()
                isFollowReadSupported = it.isFollowRead()
                modeName = it.modeName()
                mode = toBookVoiceMode(it.mode())
                voiceVersion = it.voiceVersion()
                voiceTag = it.voiceTag()
                priceTag = BookShelfRepo.toPriceTag(it.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                // Each status sets its flags as follows: FREE sets the matching isFree flag, PAID
                // sets the matching isUserPaid flag, and any other status leaves both false. For
                // example, listen FREE with read PAID gives isListenFree and isUserPaidReadAuth
                // true, and the other two flags false.
                val listenStatus = it.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                val readStatus = it.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                // This appends one price to whatever list the newly built voice starts with.
                prices.add(BookShelfRepo.toGoodsPrice(it.paymentInfo().fragments().paymentInfoFragment()))
                isListenFree = (listenStatus == PaymentInfoStatusEnum.FREE)
                isReadFree = (readStatus == PaymentInfoStatusEnum.FREE)
                isUserPaidListenAuth = (listenStatus == PaymentInfoStatusEnum.PAID)
                isUserPaidReadAuth = (readStatus == PaymentInfoStatusEnum.PAID)
            }
        }
    }

    /**
     * Builds a summary book for recommendations. readable is true only when the status maps to
     * ResourceStatus.NORMAL.
     */
    fun toDalteNixFromInfo(dalteNixFragment: RecommendedBookInfoFragment) =
        DalteNix(dalteNixFragment.id()).apply {
            encodedBookId = dalteNixFragment.encodedBookId().orEmpty()
            bookName = dalteNixFragment.name()
            coverUrl = dalteNixFragment.coverUrl()?.toString().orEmpty()
            status = ResourceStatusMapper.toResourceStatus(dalteNixFragment.status())
            readable = (status == ResourceStatus.NORMAL)
        }

    /**
     * Builds a list-item book whose modes have empty ids and hold only official voices, each with
     * full payment flags. Returns null for a null fragment.
     */
    fun toSimpleDalteNix(dalteNixFragment: DalteNixListBaseInfoFragment?): DalteNix? {
        return dalteNixFragment?.let {
            DalteNix(it.id()).apply {
                encodedBookId = it.encodedBookId().orEmpty()
                bookName = it.name()
                coverUrl = it.coverUrl()?.toString().orEmpty()
                status = ResourceStatusMapper.toResourceStatus(it.status())
                dalteNixModes = it.dalteNixModes()?.map { mode ->
                    DalteNixMode("").apply {
                        officialReadingVoiceId = mode.officialReadingVoiceId().orEmpty()
                        // Only entries of the AsDalteNixVoice type are kept, so this list can
                        // be shorter than the server's voice list. These voices get no modeId, and
                        // their mode has an empty id.
                        bookVoices = mode.voices()
                            ?.filterIsInstance<DalteNixListBaseInfoFragment.AsDalteNixVoice>()
                            ?.map { voice ->
                                OfficialDalteNixVoice(voice.id()).apply {
                                    isOfficialReadingVoice = (mode.officialReadingVoiceId() == voice.id())
                                    isPointReadSupported = voice.isPointRead()
                                    isFollowReadSupported = voice.isFollowRead()
                                    modeName = voice.modeName()
                                    this.mode = toBookVoiceMode(voice.mode())
                                    voiceBrandName = voice.source()
                                    // The payment rules match toOfficialDalteNixVoice: FREE sets
                                    // the free flag, PAID sets the paid flag, and any other status
                                    // sets neither. Preview URLs, voiceVersion and voiceTag are
                                    // not set here.
                                    val listenStatus = voice.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                    val readStatus = voice.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                    prices.add(BookShelfRepo.toGoodsPrice(voice.paymentInfo().fragments().paymentInfoFragment()))
                                    isListenFree = (listenStatus == PaymentInfoStatusEnum.FREE)
                                    isReadFree = (readStatus == PaymentInfoStatusEnum.FREE)
                                    isUserPaidListenAuth = (listenStatus == PaymentInfoStatusEnum.PAID)
                                    isUserPaidReadAuth = (readStatus == PaymentInfoStatusEnum.PAID)
                                    priceTag = BookShelfRepo.toPriceTag(voice.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                }
                            } ?: listOf()
                    }
                } ?: listOf()
            }
        }
    }

    /**
     * Builds a list-item group with only its id and current book. As in the base group mapper,
     * publishedAt comes from the group fragment and is set only when the book maps to a non-null
     * value.
     */
    fun toSimpleDalteNixGroup(dalteNixGroupFragment: DalteNixListBaseFragment?): DalteNixGroup? {
        return dalteNixGroupFragment?.let {
            DalteNixGroup(it.id()).apply {
                toSimpleDalteNix(dalteNixGroupFragment.currentDalteNix().fragments().dalteNixListBaseInfoFragment())?.let { book ->
                    currentDalteNix = book
                    it.publishedAt()?.let { date ->
                        publishedAt = DateTime(date)
                    }
                }
            }
        }
    }
}
