/*
 * Loads bookshelf pages and voice details over GraphQL, maps the response nodes into UI entities
 * (groups, books, modes and voices with prices and payment flags), and posts each result through
 * ResponseEventPoster under its EventType. Every public call creates an executor from
 * ApiTaskExecutorManager with a response callback, then sends a query through updateData or a
 * mutation through fetchData. When createExecutor returns null, nothing is sent and no event is
 * posted. The two page loaders share paging state through the caller's PageInfo: each response
 * refreshes it, and the next call sends its endCursor. toGoodsPrice and toPriceTag turn payment
 * fragments into the price and tag fields that every mapped voice carries.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.api.type.PaymentInfoStatusEnum
import ai.ling.api.type.PaymentLabelEnum
import ai.ling.api.type.DalteNixModeEnum
import ai.ling.api.type.VoiceModeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.BookShelfListResult
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.ListenDalteNixWrapper
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixModeType
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.DalteNixHomepageRepo
import ai.ling.luka.app.model.repo.PopupRepo
import ai.ling.luka.app.model.repo.ResponseEventPoster
import com.apollographql.apollo.api.Input
import app.favorites.DalteNixVoicesQuery
import app.daltenix.ToggleDalteNixFollowReadStatusMutation
import app.fragment.PaymentInfoFragment
import app.convert.PageInfoMapper
import app.convert.DalteNixMapper
import org.joda.time.DateTime
import daltenix.BookShelfQuery
import daltenix.UpdateBookShelfVisitTimeMutation
import daltenix.UpdateDalteNixDeepReadingMutation

/**
 * Stateless singleton. All state lives in the PageInfo objects that callers pass in and in the
 * posted events, so calls from several screens do not affect one another here.
 */
object BookShelfRepo {
    /**
     * Returns the object itself, so callers that use the instance form get the same singleton.
     */
    val instance: BookShelfRepo
        get() = this


    /**
     * Builds one price from a payment fragment. A missing original or actual price becomes 0.0,
     * and the type is always LukaCoin. For example, originPrice null and actualPrice 12 give
     * origin 0.0, actual 12.0.
     */
    fun toGoodsPrice(paymentInfoFragment: PaymentInfoFragment): GoodsPrice {
        return GoodsPrice(
                origin = paymentInfoFragment.originPrice()?.toDouble() ?: 0.0,
                actual = paymentInfoFragment.actualPrice()?.toDouble() ?: 0.0,
                type = GoodsPrice.Type.LukaCoin
        )
    }

    /**
     * Maps a server payment label to a UI tag. A null label and any label not listed below both
     * give PriceTag.None, so a new server label shows as no tag instead of failing.
     */
    fun toPriceTag(
            priceLabel: PaymentLabelEnum?
    ): PriceTag {
        // The null check comes first because the parameter is nullable and the when below matches
        // only enum constants.
        if (priceLabel == null) {
            return PriceTag.None
        }
        // Exactly four labels get a visible tag. Every other constant falls to the else branch.
        return when (priceLabel) {
            PaymentLabelEnum.PREMIUM_PAYMENT -> PriceTag.Selected
            PaymentLabelEnum.FOLLOW_READ_PAYMENT -> PriceTag.FollowRead
            PaymentLabelEnum.LIMIT_TIME_DISCOUNT -> PriceTag.Discount
            PaymentLabelEnum.DEEP_READ_PAYMENT -> PriceTag.DeepRead
            else -> PriceTag.None
        }
    }

    /**
     * Converts the voice's server mode to the UI mode, with READING as the fallback for any
     * unlisted value. Only the voice mapping in getListenDalteNixVoices calls it.
     */
    private fun toBookVoiceMode(mode: VoiceModeEnum): BookVoiceMode {
        return when (mode) {
            VoiceModeEnum.READING -> BookVoiceMode.READING
            VoiceModeEnum.PREMIUM -> BookVoiceMode.PREMIUM
            VoiceModeEnum.SINGING -> BookVoiceMode.SINGING
            VoiceModeEnum.DEEP_READING -> BookVoiceMode.DEEP_READING
            VoiceModeEnum.BILINGUAL -> BookVoiceMode.BILINGUAL
            VoiceModeEnum.LISTEN_AND_REPEAT -> BookVoiceMode.LISTEN_AND_REPEAT
            else -> BookVoiceMode.READING
        }
    }

    /**
     * Loads one page of the bookshelf for sourceType and posts a BookShelfListResult under
     * GET_BOOK_SHELF_LIST. The result holds the groups, the popups and the source type. The error
     * from the callback is posted as well, so on failure listeners get an empty group list and
     * null popups together with e.
     */
    fun getDalteNix(pageInfo: PageInfo, sourceType: BookshelfSourceTypeEnum) {
        // The callback receives nullable data. Every read below goes through safe calls, so a
        // failed response still reaches postResult with an empty list.
        val executor = ApiTaskExecutorManager.createExecutor<BookShelfQuery.Data>(responseBlk = { data, e, _ ->
            data?.bookshelves()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            val bookShelfPopups = if (data?.bookshelves()?.nodes().isNullOrEmpty()) {
                null
            } else {
                PopupRepo.toPopupsFromQueryFragments(
                        data?.bookshelves()?.popup()
                )
            }
            val lastVisitTime = kotlin.runCatching {
                DateTime(data?.bookshelves()?.viewerLastVisitedAt())
            }.getOrDefault(DateTime.now())
            val result = mutableListOf<DalteNixGroup>()
            for (node in data?.bookshelves()?.nodes() ?: listOf()) {
                // Any failure to parse a node's creation time falls back to now. A group with such
                // a time then always counts as new under the three-day rule.
                val createTime = kotlin.runCatching { DateTime(node.createdAt()) }
                        .getOrDefault(DateTime.now())
                // Nodes without a group are skipped entirely, so the result can hold fewer groups
                // than the page has nodes.
                node.dalteNixGroup()?.let { nodeGroup ->
                    val group = DalteNixGroup(nodeGroup.id()).apply {
                        publishedAt = createTime
                    }
                    // The book id is read again from nodeGroup rather than from nodeBook. Both
                    // refer to the same currentDalteNix value.
                    nodeGroup.currentDalteNix().let { nodeBook ->
                        val book = DalteNix(nodeGroup.currentDalteNix().id()).apply {
                            // Only the ALREADY_READ source marks books as robot-read. Every other
                            // source leaves the flag false.
                            isRobotRead = sourceType == BookshelfSourceTypeEnum.ALREADY_READ
                            encodedBookId = nodeBook.encodedBookId() ?: ""
                            bookName = nodeBook.name()
                            coverUrl = nodeBook.coverUrl()?.toString() ?: ""
                            status = ResourceStatusMapper.toResourceStatus(nodeBook.status())
                            // If the publish time cannot be parsed, it falls back to now, the same
                            // as the creation time.
                            publishedAt = kotlin.runCatching {
                                DateTime(nodeBook.publishedAt())
                            }.getOrDefault(DateTime.now())
                            val nodeCurrentMode = nodeBook.currentDalteNixMode()
                            // This mode has an empty id and only currentVoice filled in. When the
                            // voice is not an AsDalteNixVoice1, currentVoice stays unset.
                            val mode = DalteNixMode("")
                            when (val nodeCurrentVoice = nodeCurrentMode?.currentVoice()) {
                                is BookShelfQuery.AsDalteNixVoice1 -> OfficialDalteNixVoice(
                                        nodeCurrentVoice.id()
                                ).apply {
                                    // The listen and read statuses are read once from the same
                                    // payment fragment and compared below. A status that is
                                    // neither FREE nor PAID leaves both its free flag and its paid
                                    // flag false.
                                    val listenPaidStatus = nodeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                    val readPaidStatus = nodeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                    // Each voice gets exactly one price, appended to its prices
                                    // list.
                                    prices.add(toGoodsPrice(
                                            nodeCurrentVoice.paymentInfo().fragments().paymentInfoFragment()
                                    ))
                                    isListenFree = listenPaidStatus == PaymentInfoStatusEnum.FREE
                                    isReadFree = readPaidStatus == PaymentInfoStatusEnum.FREE
                                    isUserPaidListenAuth = listenPaidStatus == PaymentInfoStatusEnum.PAID
                                    isUserPaidReadAuth = readPaidStatus == PaymentInfoStatusEnum.PAID
                                    // The tag comes from the same fragment's priceLabel. A null
                                    // label gives PriceTag.None.
                                    this.priceTag = toPriceTag(nodeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                    this.isFollowReadSupported = nodeCurrentVoice.isFollowRead()
                                    this.isPointReadSupported = nodeCurrentVoice.isPointRead()
                                }.let {
                                    mode.currentVoice = it
                                }
                            }
                            currentMode = mode
                            // Builds every mode of the book with its id and official reading voice
                            // id, using an empty string when that id is null. A null mode list
                            // gives an empty list.
                            dalteNixModes = nodeBook.dalteNixModes()?.map { nodeMode ->
                                val nodeModeOfficialVoiceId = nodeMode.officialReadingVoiceId()
                                        ?: ""
                                DalteNixMode(nodeMode.id()).apply {
                                    this.officialReadingVoiceId =
                                            nodeMode.officialReadingVoiceId() ?: ""
                                    // Voices that are not AsDalteNixVoice are dropped, so this
                                    // list can be shorter than the server's.
                                    this.bookVoices = nodeMode.voices()?.mapNotNull { v ->
                                        when (v) {
                                            is BookShelfQuery.AsDalteNixVoice -> OfficialDalteNixVoice(
                                                    v.id()
                                            ).apply {
                                                val listenPaidStatus = v.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                                val readPaidStatus = v.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                                prices.add(toGoodsPrice(
                                                        v.paymentInfo().fragments().paymentInfoFragment()
                                                ))
                                                // A voice is the official reading voice when its id
                                                // equals the mode's official id. When the server
                                                // sends no official id, the comparison is against an
                                                // empty string.
                                                isOfficialReadingVoice = v.id() ==
                                                        nodeModeOfficialVoiceId
                                                this.isListenFree =
                                                        listenPaidStatus == PaymentInfoStatusEnum.FREE
                                                this.isReadFree =
                                                        readPaidStatus == PaymentInfoStatusEnum.FREE
                                                this.isUserPaidListenAuth =
                                                        listenPaidStatus == PaymentInfoStatusEnum.PAID
                                                this.isUserPaidReadAuth =
                                                        readPaidStatus == PaymentInfoStatusEnum.PAID
                                                this.priceTag = toPriceTag(v.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                                this.isFollowReadSupported = v.isFollowRead()
                                                this.isPointReadSupported = v.isPointRead()
                                            }
                                            else -> null
                                        }
                                    } ?: listOf()
                                }
                            } ?: listOf()

                        }
                        // Stores the book on the group. The book is not added to pictureBooks
                        // here.
                        group.currentDalteNix = book
                    }
                    // a group is new when published after the last visit or within the last three days
                    group.publishedAt?.let {
                        // Example: a book published five days ago with the last visit yesterday
                        // fails both tests and is not new. A book published two days ago has
                        // publishedAt plus three days in the future, so it is new whatever the
                        // last visit. The let always runs, because publishedAt was set from
                        // createTime above.
                        group.isNew = it > lastVisitTime || it.plusDays(3) > DateTime.now()
                    }
                    // Every node that has a group adds exactly one group, in server order.
                    result.add(group)
                }
            }

            ResponseEventPoster.postResult(
                    BookShelfListResult(
                            result,
                            bookShelfPopups,
                            sourceType
                    ),
                    EventType.GET_BOOK_SHELF_LIST,
                    e
            )
        })
        // The query arguments are positional and must match the query's variable order. Only the
        // cursor and sourceType change between calls, and the cursor comes from the PageInfo
        // refreshed by the previous response.
        executor?.updateData(
                BookShelfQuery(
                        Input.fromNullable(21),
                        Input.fromNullable(pageInfo.endCursor),
                        Input.fromNullable(0),
                        Input.fromNullable(""),
                        Input.fromNullable(sourceType)
                )
        )
    }

    /**
     * Switches follow-reading on or off for one book and posts the mapped detail of the book
     * returned by the mutation, together with any error, under
     * TOGGLE_PICTURE_BOOK_FOLLOW_READ_STATUS.
     */
    fun toggleDalteNixFollowReadStatus(bookId: String, isOn: Boolean) {
        val executor = ApiTaskExecutorManager.createExecutor<ToggleDalteNixFollowReadStatusMutation.Data>(responseBlk = { data, e, _ ->
            ResponseEventPoster.postResult(
                    DalteNixMapper.toDetailDalteNix(data?.updateDalteNixFollowReading()?.currentDalteNix()?.fragments()?.dalteNixDetailInfoFragment()),
                    EventType.TOGGLE_PICTURE_BOOK_FOLLOW_READ_STATUS,
                    e)
        })
        // Sent through fetchData like the other mutations in this object, while the two page
        // queries use updateData.
        executor?.fetchData(
                ToggleDalteNixFollowReadStatusMutation(bookId, isOn),
        )
    }

    /**
     * Loads one page of already-read books together with their full voice and mode details. Posts
     * a ListenDalteNixWrapper with the total count and the groups.
     */
    fun getListenDalteNixVoices(pageInfo: PageInfo) {
        // Like getDalteNix, this refreshes the caller's PageInfo before mapping. A missing
        // totalCount is posted as 0.
        val executor = ApiTaskExecutorManager.createExecutor<DalteNixVoicesQuery.Data>(responseBlk = { data, e, _ ->
            data?.bookshelves()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            val totalCount = data?.bookshelves()?.totalCount() ?: 0
            val result = mutableListOf<DalteNixGroup>()
            for (node in data?.bookshelves()?.nodes() ?: listOf()) {
                // Nodes without a group are skipped, so totalCount can be larger than the number
                // of posted groups.
                node.dalteNixGroup()?.let { nodeGroup ->
                    val group = DalteNixGroup(nodeGroup.id())
                    nodeGroup.currentDalteNix().let { nodeBook ->
                        val book = DalteNix(nodeGroup.currentDalteNix().id()).apply {
                            // Unlike getDalteNix, this sets no publish time and no robot-read or
                            // new flags. It adds the listen-voice support flag and full voice
                            // details instead.
                            isSupportListenVoice = nodeBook.isSupportListenVoice()
                            encodedBookId = nodeBook.encodedBookId() ?: ""
                            bookName = nodeBook.name()
                            coverUrl = nodeBook.coverUrl()?.toString() ?: ""
                            status = ResourceStatusMapper.toResourceStatus(nodeBook.status())
                            val nodeCurrentMode = nodeBook.currentDalteNixMode()
                            // With no current mode, the mode gets an empty id and is treated as
                            // CUSTOM, because a null modeType falls to the else branch.
                            val mode = DalteNixMode(nodeCurrentMode?.id() ?: "").apply {
                                modeType = when (nodeCurrentMode?.modeType()) {
                                    DalteNixModeEnum.OFFICIAL_MODE -> DalteNixModeType.OFFICIAL
                                    else -> DalteNixModeType.CUSTOM
                                }
                                val nodeCurrentVoice = nodeCurrentMode?.currentVoice()
                                officialReadingVoiceId =
                                        nodeCurrentMode?.officialReadingVoiceId() ?: ""
                                // The current voice is built only when the server sent one.
                                // Otherwise currentVoice keeps its default.
                                if (nodeCurrentVoice != null) {
                                    currentVoice = OfficialDalteNixVoice(
                                            nodeCurrentVoice.fragments().dalteNixVoiceFragment()?.id() ?: ""
                                    ).apply {
                                        // When the voice fragment is missing, the apply block
                                        // returns early. The voice keeps an empty id and default
                                        // flags, and gets no price.
                                        val dalteNixVoiceFragment = nodeCurrentVoice.fragments().dalteNixVoiceFragment()
                                                ?: return@apply
                                        val listenPaidStatus = dalteNixVoiceFragment.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                        val readPaidStatus = dalteNixVoiceFragment.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                        // One price is appended from the voice's payment fragment,
                                        // as for every other voice built in this object.
                                        prices.add(toGoodsPrice(
                                                dalteNixVoiceFragment.paymentInfo().fragments().paymentInfoFragment()
                                        ))
                                        isOfficialReadingVoice =
                                                voiceId == officialReadingVoiceId
                                        isListenFree =
                                                listenPaidStatus == PaymentInfoStatusEnum.FREE
                                        isReadFree =
                                                readPaidStatus == PaymentInfoStatusEnum.FREE
                                        isUserPaidListenAuth =
                                                listenPaidStatus == PaymentInfoStatusEnum.PAID
                                        isUserPaidReadAuth =
                                                readPaidStatus == PaymentInfoStatusEnum.PAID
                                        // This mapping, unlike getDalteNix, also copies the voice
                                        // tag, version, brand source, mode, mode name and
                                        // language.
                                        voiceTag = dalteNixVoiceFragment.voiceTag()
                                        voiceVersion = dalteNixVoiceFragment.voiceVersion()
                                        priceTag = toPriceTag(dalteNixVoiceFragment.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                        this.isFollowReadSupported = dalteNixVoiceFragment.isFollowRead()
                                        this.isPointReadSupported = dalteNixVoiceFragment.isPointRead()
                                        this.voiceBrandName = dalteNixVoiceFragment.source()
                                        this.mode = toBookVoiceMode(dalteNixVoiceFragment.mode())
                                        this.modeName = dalteNixVoiceFragment.modeName()
                                        // The language is the current mode's name, not a field of
                                        // the voice.
                                        lang = nodeCurrentMode.name()
                                    }
                                }
                                // Voices whose mapper result is null are dropped. The surviving
                                // ones are marked official by comparing their id with
                                // officialReadingVoiceId.
                                bookVoices = nodeCurrentMode?.voices()?.mapNotNull {
                                    DalteNixMapper.toOfficialDalteNixVoice(it.fragments().dalteNixVoiceFragment())
                                            ?.apply {
                                                isOfficialReadingVoice =
                                                        voiceId == officialReadingVoiceId
                                            }

                                } ?: listOf()
                            }
                            currentMode = mode
                            // Maps every mode with its own current voice and full voice list. A
                            // null mode list gives an empty list.
                            this.dalteNixModes = nodeBook.dalteNixModes()?.map { nodeMode ->
                                DalteNixMode(nodeMode.id()).apply {
                                    // Only OFFICIAL_MODE gives OFFICIAL. Any other value,
                                    // including null, is treated as CUSTOM.
                                    modeType = when (nodeMode.modeType()) {
                                        DalteNixModeEnum.OFFICIAL_MODE -> DalteNixModeType.OFFICIAL
                                        else -> DalteNixModeType.CUSTOM
                                    }
                                    officialReadingVoiceId = nodeMode.officialReadingVoiceId() ?: ""
                                    val nodeModeCurrentVoice = nodeMode.currentVoice()?.fragments()?.dalteNixVoiceFragment()
                                    // A mode whose current voice or fragment is missing gets a
                                    // null currentVoice, not an empty placeholder.
                                    currentVoice = if (nodeModeCurrentVoice != null) {
                                        OfficialDalteNixVoice(
                                                nodeModeCurrentVoice.id()
                                        ).apply {
                                            val listenPaidStatus = nodeModeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                            val readPaidStatus = nodeModeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                            prices.add(toGoodsPrice(
                                                    nodeModeCurrentVoice.paymentInfo().fragments().paymentInfoFragment()
                                            ))
                                            // Compares against the mode's raw
                                            // officialReadingVoiceId, which can be null here,
                                            // instead of the empty-string default assigned above.
                                            isOfficialReadingVoice =
                                                    voiceId == nodeMode.officialReadingVoiceId()
                                            isListenFree =
                                                    listenPaidStatus == PaymentInfoStatusEnum.FREE
                                            isReadFree =
                                                    readPaidStatus == PaymentInfoStatusEnum.FREE
                                            isUserPaidListenAuth =
                                                    listenPaidStatus == PaymentInfoStatusEnum.PAID
                                            isUserPaidReadAuth =
                                                    readPaidStatus == PaymentInfoStatusEnum.PAID
                                            voiceTag = nodeModeCurrentVoice.voiceTag()
                                            voiceVersion = nodeModeCurrentVoice.voiceVersion()
                                            priceTag = toPriceTag(nodeModeCurrentVoice.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                            this.isFollowReadSupported = nodeModeCurrentVoice.isFollowRead()
                                            this.isPointReadSupported = nodeModeCurrentVoice.isPointRead()
                                            this.voiceBrandName = nodeModeCurrentVoice.source()
                                            this.modeName = nodeModeCurrentVoice.modeName()
                                            this.mode = toBookVoiceMode(nodeModeCurrentVoice.mode())
                                            // The language again comes from the mode's name, so
                                            // every voice in one mode carries the same lang.
                                            lang = nodeMode.name()
                                        }
                                    } else {
                                        null
                                    }
                                    // Uses map, not mapNotNull, so this list keeps the same length
                                    // as the server's. A null entry becomes a voice with an empty
                                    // id, whereas getDalteNix drops voices that do not match.
                                    bookVoices = nodeMode.voices()?.map { bookVoice ->
                                        if (bookVoice != null) {
                                            val nodeModeVoice = bookVoice.fragments().dalteNixVoiceFragment()
                                            OfficialDalteNixVoice(
                                                    nodeModeVoice?.id() ?: ""
                                            ).apply {
                                                // A voice entry without a fragment keeps an empty
                                                // id, default flags and no price.
                                                if (nodeModeVoice != null) {
                                                    val listenPaidStatus = nodeModeVoice.paymentInfo().fragments().paymentInfoFragment().listenVoicePaidStatus()
                                                    val readPaidStatus = nodeModeVoice.paymentInfo().fragments().paymentInfoFragment().readVoicePaiedStatus()
                                                    prices.add(toGoodsPrice(
                                                            nodeModeVoice.paymentInfo().fragments().paymentInfoFragment()
                                                    ))
                                                    // The official check again uses the mode's raw
                                                    // nullable id, so a null id marks no voice as
                                                    // official.
                                                    isOfficialReadingVoice =
                                                            voiceId == nodeMode.officialReadingVoiceId()
                                                    this.isListenFree =
                                                            listenPaidStatus == PaymentInfoStatusEnum.FREE
                                                    this.isReadFree =
                                                            readPaidStatus == PaymentInfoStatusEnum.FREE
                                                    this.isUserPaidListenAuth =
                                                            listenPaidStatus == PaymentInfoStatusEnum.PAID
                                                    this.isUserPaidReadAuth =
                                                            readPaidStatus == PaymentInfoStatusEnum.PAID
                                                    voiceTag = nodeModeVoice.voiceTag()
                                                    voiceVersion = nodeModeVoice.voiceVersion()
                                                    priceTag = toPriceTag(nodeModeVoice.paymentInfo().fragments().paymentInfoFragment().priceLabel())
                                                    this.isFollowReadSupported =
                                                            nodeModeVoice.isFollowRead()
                                                    this.isPointReadSupported =
                                                            nodeModeVoice.isPointRead()
                                                    this.voiceBrandName = nodeModeVoice.source()
                                                    this.modeName = nodeModeVoice.modeName()
                                                    this.mode = toBookVoiceMode(nodeModeVoice.mode())
                                                    lang = nodeMode.name()
                                                }
                                            }
                                        } else {
                                            // Placeholder for a null server entry. It has an empty
                                            // id and no price.
                                            OfficialDalteNixVoice("")
                                        }
                                    } ?: listOf()
                                }
                            } ?: listOf()
                        }
                        group.currentDalteNix = book
                    }
                    // The current book is also added to the group's book list. getDalteNix does
                    // not do this.
                    group.pictureBooks.add(group.currentDalteNix)

                    // Each node that has a group adds one group, and its pictureBooks already
                    // holds the current book.
                    result.add(group)
                }
            }

            ResponseEventPoster.postResult(
                    ListenDalteNixWrapper(
                            totalCount,
                            result
                    ),
                    EventType.GET_LISTEN_PICTURE_BOOK_VOICE,
                    e
            )
        })
        // Always asks for the ALREADY_READ source with the same page size and cursor rule as
        // getDalteNix.
        executor?.updateData(
                DalteNixVoicesQuery(
                        Input.fromNullable(21),
                        Input.fromNullable(pageInfo.endCursor),
                        Input.fromNullable(0),
                        Input.fromNullable(""),
                        Input.fromNullable(BookshelfSourceTypeEnum.ALREADY_READ)
                )
        )
    }

    /**
     * Sends the bookshelf visit-time mutation and posts the nullable result field of the response
     * under UPDATE_BOOK_SHELF_VISIT_TIME, together with any error.
     */
    fun updateBookShelfVisitTime() {
        val executor = ApiTaskExecutorManager.createExecutor<UpdateBookShelfVisitTimeMutation.Data>(responseBlk = { data, e, _ ->
            ResponseEventPoster.postResult(
                    data?.updateBookshelfVisitTime?.result,
                    EventType.UPDATE_BOOK_SHELF_VISIT_TIME,
                    e
            )
        })
        // The mutation takes no arguments.
        executor?.fetchData(UpdateBookShelfVisitTimeMutation())

    }

    /**
     * Sends the deep-reading mutation and ignores the response data. The posted value is only true
     * when there is no error and false when there is one, under UPDATE_BOOK_DEEP_READ_MODE.
     */
    fun updateDalteNixDeepReading() {
        val executor = ApiTaskExecutorManager.createExecutor<UpdateDalteNixDeepReadingMutation.Data>(responseBlk = { _, e, _ ->
            ResponseEventPoster.postResult(
                    (e == null),
                    EventType.UPDATE_BOOK_DEEP_READ_MODE,
                    e
            )
        })
        // The mutation takes no arguments, and nothing is sent when createExecutor returns null.
        executor?.fetchData(UpdateDalteNixDeepReadingMutation())
    }
}
