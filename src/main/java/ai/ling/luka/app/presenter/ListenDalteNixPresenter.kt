/*
 * Loads the user's picture book groups page by page for a listening screen and shows one voice row
 * per group. It also loads a single group's detail and changes the voice the device plays for a
 * book. Requests go to BookShelfRepo or DalteNixRepo with event types specific to this screen. The
 * answers come back as ResponseEvents on the main thread, which reach this class only after
 * subscribe has registered the bus. Each group passes through normalizeGroup before it is shown or
 * flattened, and pageInfo is shared between the loading calls and the page result handler.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.model.entity.ui.ListenDalteNixWrapper
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.BookShelfRepo
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.ListenDalteNixView
import ai.ling.luka.app.presenter.contract.ListenPlayView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenDalteNixPresenter(private val view: ListenDalteNixView) : ListenPlayView {
    private val dalteNixRepo = DalteNixRepo()
    /**
     * Passed to each voice page request and read by the result handler for its first page and
     * hasNextPage checks.
     */
    private var pageInfo = PageInfo()
    /**
     * Holds pageInfo as it was before the last refreshPage, so a failed refresh can restore it.
     */
    private var firstPageInfo = PageInfo()

    override fun subscribe() {
        registerBus()
    }

    override fun unsubscribe() {
        unregisterBus()
    }

    /**
     * firstPageInfo is refreshed from pageInfo before pageInfo is reset. The error path in
     * getDalteNixVoicesResult copies it back from firstPageInfo.
     */
    fun refreshPage() {
        firstPageInfo refreshWith pageInfo
        pageInfo.reset()
        BookShelfRepo.instance.getListenDalteNixVoices(pageInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDalteNixVoicesResult(
        event: ResponseEvent<ListenDalteNixWrapper>
    ) {
        if (event.eventType != EventType.GET_LISTEN_PICTURE_BOOK_VOICE) {
            return
        }

        if (event.error == null) {
            // Success with null data counts as an empty list and a total of 0. mapNotNull drops
            // groups that have no current voice after normalizing, so a page can show fewer rows
            // than the groups received.
            val dalteNixGroups = event.data?.dalteNixGroups ?: emptyList()
            if (pageInfo.isFirstPage()) {
                view.showVoiceTotal(event.data?.totalNumber ?: 0)
                view.showVoicesFirstPage(dalteNixGroups.mapNotNull { buildListenVoice(it.normalizeGroup()) })
            } else {
                view.showVoicesMore(dalteNixGroups.mapNotNull { buildListenVoice(it.normalizeGroup()) })
            }
            if (!pageInfo.hasNextPage) {
                view.showVoiceRetry()
            }
            return
        }
        // On error, if the saved copy is at the first page, pageInfo is restored from it and
        // loading is shown. Otherwise loading is hidden and pageInfo keeps its value.
        if (firstPageInfo.isFirstPage()) {
            pageInfo refreshWith firstPageInfo
            view.showVoiceLoading()
        } else {
            view.hideVoiceLoading()
        }
    }

    /**
     * Flattens the group's current book, mode and voice into one row. With no current voice there
     * is nothing to listen to, and no row.
     */
    private fun buildListenVoice(group: DalteNixGroup): ListenDalteNixVoice? {
        val book = group.currentDalteNix
        val mode = book.currentMode
        val voice = mode.currentVoice ?: return null
        return ListenDalteNixVoice(voice.voiceId).apply {
            bookGroupId = group.groupId
            bookId = book.bookId
            encodedBookId = book.encodedBookId
            status = book.status
            bookName = book.bookName
            bookCoverUrl = book.coverUrl
            modeId = mode.modeId
            officialReadingVoiceId = mode.officialReadingVoiceId
            // Elvis binds tighter than ==, so this compares officialReadingVoiceId with the
            // current voice id, using "" when that id is null.
            isOfficialReadingVoice = mode.officialReadingVoiceId == mode.currentVoice?.voiceId ?: ""
            isSupportListenVoice = book.isSupportListenVoice
            (mode.currentVoice as? OfficialDalteNixVoice)?.let {
                modeType = it.mode
                voiceSource = it.voiceBrandName
                voiceVersion = it.voiceVersion
                voiceTag = it.voiceTag
                isListenFree = it.isListenFree
                isReadFree = it.isReadFree
                prices = it.prices
                isUserPaidListenAuth = it.isUserPaidListenAuth
                isUserPaidReadAuth = it.isUserPaidReadAuth
                lang = it.lang
                modeName = it.modeName
                priceTag = it.priceTag
            }
        }
    }

    fun loadBookShelf() {
        // Requests with pageInfo as it stands, without the reset that refreshPage does.
        BookShelfRepo.instance.getListenDalteNixVoices(pageInfo)
    }

    fun getDalteNixGroupDetail(dalteNixGroupId: String) {
        view.showHint("")
        dalteNixRepo.getDalteNixGroupDetailByGroupId(
            dalteNixGroupId,
            EventType.GET_PICTURE_BOOK_GROUP_DETAIL_FOR_LISTEN
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDalteNixGroupDetailResult(
        response: ResponseEvent<DalteNixGroup>
    ) {

        if (response.eventType != EventType.GET_PICTURE_BOOK_GROUP_DETAIL_FOR_LISTEN) {
            return
        }
        view.hideHint()
        if (response.error == null) {
            // On success the whole normalized group is shown. Success with null data shows nothing
            // beyond hiding the hint.
            response.data?.normalizeGroup()?.let {
                view.showDalteNixGroup(it)
            }
        } else {
            view.showVoiceEnd()
        }
    }

    fun changeBookVoice(bookId: String, modeId: String, voiceId: String) {
        view.showHint("")
        dalteNixRepo.changeDeviceVoice(
            bookId,
            modeId,
            voiceId,
            EventType.CHANGE_DEVICE_PLAY_VOICE_FOR_LISTEN
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBookVoiceResult(response: ResponseEvent<DalteNixGroup>) {
        if (response.eventType != EventType.CHANGE_DEVICE_PLAY_VOICE_FOR_LISTEN) {
            return
        }
        view.hideHint()
        if (response.error == null) {
            // The returned group is normalized and flattened into one row for addVoice. No row is
            // added when the group has no current voice after normalizing.
            response.data?.normalizeGroup()?.let(::buildListenVoice)?.let {
                view.addVoice(it)
            }
        } else {
            // A failed voice change shows the empty state instead of an error message.
            view.showVoiceEmpty()
        }
    }

    private fun registerBus() = registerEventBus()

    private fun unregisterBus() = unregisterEventBus()
}
