/*
 * Loads the "want read" and "already read" bookshelf lists page by page through BookShelfRepo and
 * shows them in a popup view. Results arrive later as EventBus events on the main thread.
 * loadBookshelf picks a list by source type. It sends a request only when the load is forced, the
 * cached list is empty or a start cursor is pending; otherwise it shows the cached list again. The
 * result handler sets each book's display flags, appends the page to that list's cache, and shows
 * it either as a first page or as more books. Per-list loading flags block overlapping requests,
 * and subscribe must run before any results can be received.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.BookShelfListResult
import ai.ling.luka.app.model.entity.ui.BookType
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.isFollowReadSupported
import ai.ling.luka.app.model.repo.BookShelfRepo
import ai.ling.luka.app.presenter.contract.BookshelfView
import ai.ling.luka.app.presenter.contract.PopupView2
import config.AppConfig
import org.greenrobot.eventbus.ThreadMode

/**
 * The view is nullable so that after detachView every view call is skipped through the safe-call
 * operator.
 */
class BookShelfPresenter(private var view: PopupView2?) :
    BookshelfView {

    /**
     * Each flag is set when a request goes out and cleared by that list's result handler or by any
     * error; while it is set, further loads only show a hint.
     */
    private var wantReadLoading = false
    private var alreadyReadLoading = false

    init {
        view?.setPresenter(this)
    }

    private val deviceConfigChangedPresenter by lazy { RobotCommandPresenter() }

    private val settings = RobotFeatureChecker()

    /**
     * Both caches build up across pages and are cleared on a source type switch or a forced
     * reload.
     */
    private var wantReadList = mutableListOf<DalteNixGroup>()

    private var alreadyReadList = mutableListOf<DalteNixGroup>()

    /**
     * One paging state is shared by both lists; a non-blank startCursor makes every load send a
     * request.
     */
    private var pageInfo = PageInfo()

    /**
     * Starting at $UNKNOWN makes the first loadBookshelf call count as a source type change.
     */
    private var sourceType = BookshelfSourceTypeEnum.`$UNKNOWN`

    override fun subscribe() {
        registerEventBus()
    }

    /**
     * The outcome arrives in toggleDalteNixFollowReadStatusResult.
     */
    override fun setBookFollow(bookId: String, isOn: Boolean) {
        view?.showHint("")
        BookShelfRepo.toggleDalteNixFollowReadStatus(bookId, isOn)
    }

    override fun isListenDalteNixSupported(): Boolean  =
        settings.isListenDalteNixSupported()

    override fun loadBookshelf(
        forceUpdate: Boolean,
        bookshelfSourceTypeEnum: BookshelfSourceTypeEnum
    ) {
        // The change is computed before sourceType is overwritten, so switching from WANT_READ to
        // ALREADY_READ empties the already-read cache.
        val sourceTypeChanged = sourceType != bookshelfSourceTypeEnum
        sourceType = bookshelfSourceTypeEnum
        when (bookshelfSourceTypeEnum) {
            BookshelfSourceTypeEnum.WANT_READ -> {
                loadWantRead(forceUpdate, sourceTypeChanged)
                // Only the want-read path hides the popup here; already-read visibility is set in
                // handleAlreadyReadResult.
                view?.setPopupVisible(false)
            }
            BookshelfSourceTypeEnum.ALREADY_READ -> {
                loadAlreadyRead(forceUpdate, sourceTypeChanged)
            }
            else -> {
            }
        }
    }

    fun isSettingEnabled() = settings.isListenDalteNixAvailable()

    private fun loadAlreadyRead(forceUpdate: Boolean, sourceTypeChanged: Boolean) {
        if (sourceTypeChanged) {
            alreadyReadList.clear()
        }
        // Example: not forced, 10 cached books and a blank startCursor means the 10 books are
        // shown again with no request.
        if (forceUpdate || alreadyReadList.isEmpty() || pageInfo.startCursor.isNotBlank()) {
            if (alreadyReadLoading) {
                view?.showHint("")
            } else {
                alreadyReadLoading = true
                // A forced load drops the cache and resets paging, so the request starts from the
                // first page and its result is shown as a fresh list.
                if (forceUpdate) {
                    if (alreadyReadList.isEmpty())
                        view?.showHint("")
                    alreadyReadList.clear()
                    pageInfo = PageInfo()
                }
                BookShelfRepo.getDalteNix(pageInfo, BookshelfSourceTypeEnum.ALREADY_READ)
            }
        } else {
            view?.showPopupBooks(alreadyReadList)
        }
    }

    private fun loadWantRead(forceUpdate: Boolean, sourceTypeChanged: Boolean) {
        if (sourceTypeChanged) {
            wantReadList.clear()
        }
        if (forceUpdate || wantReadList.isEmpty() || pageInfo.startCursor.isNotBlank()) {
            if (wantReadLoading) {
                view?.showHint("")
            } else {
                wantReadLoading = true
                if (forceUpdate) {
                    if (wantReadList.isEmpty())
                        view?.showHint("")
                    wantReadList.clear()
                    pageInfo = PageInfo()
                }
                BookShelfRepo.getDalteNix(pageInfo, BookshelfSourceTypeEnum.WANT_READ)
            }
        } else {
            view?.showPopupBooks(wantReadList)
        }
    }

    override fun updateBookShelfVisitTime() {
        BookShelfRepo.updateBookShelfVisitTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBookShelfListResult(bookResult: ResponseEvent<BookShelfListResult>) {
        if (bookResult.eventType != EventType.GET_BOOK_SHELF_LIST)
            return
        val error = bookResult.error
        view?.hideHint()
        if (error == null) {
            // A success event without data returns after the hint is hidden.
            val data = bookResult.data ?: return
            when (data.bookshelfSourceTypeEnum) {
                BookshelfSourceTypeEnum.WANT_READ -> {
                    handleWantReadResult(data.bookResult)
                }
                BookshelfSourceTypeEnum.ALREADY_READ -> {
                    handleAlreadyReadResult(data.bookResult)
                }
                else -> {
                }
            }
            // Popups from the response are shown for either source type, but only when non-empty.
            data.popups?.let {
                if (it.isNotEmpty()) {
                    view?.showPopups(it)
                }
            }
        } else {
            // An error response clears both loading flags, so either list can be requested again.
            wantReadLoading = false
            alreadyReadLoading = false
            view?.showPopupError(error.message ?: "")
        }
    }

    private fun handleAlreadyReadResult(bookResult: List<DalteNixGroup>) {
        alreadyReadLoading = false
        bookResult.forEach {
            val book = it.currentDalteNix
            // Books with NORMAL or FAKE_OFF_SHELF status are readable, only REAL_OFF_SHELF counts
            // as really off shelf, and the toggle appears only for follow-read-supported books
            // that are not really off shelf.
            book.readable = (book.status == ResourceStatus.NORMAL
                    || book.status == ResourceStatus.FAKE_OFF_SHELF)
            book.realOffShelf = book.status == ResourceStatus.REAL_OFF_SHELF

            book.shouldShowToggleButton =
                (book.isFollowReadSupported() && !(book.realOffShelf))
        }
        // The page is shown when follow-read is open or the view is gone. If it is closed, books
        // are only cached and the method returns before the visibility and hidePopupLoading
        // updates.
        if (view?.isFollowReadOpen() != false) {
            if (alreadyReadList.isEmpty()) {
                if (bookResult.isEmpty())
                    view?.showPopupLoading()
                else
                    view?.showPopupBooks(bookResult)
            } else {
                view?.showMorePopupBooks(bookResult)
            }
            alreadyReadList.addAll(bookResult)
        } else {
            alreadyReadList.addAll(bookResult)
            return
        }

        // The popup shows only when the setting is enabled and at least one already-read book is
        // cached.
        view?.setPopupVisible(isSettingEnabled() && alreadyReadList.isNotEmpty())

        // A null hasNextPage is not treated as the last page, so the loading footer stays.
        if (pageInfo.hasNextPage == false) {
            view?.hidePopupLoading()
        }
    }

    private fun handleWantReadResult(bookResult: List<DalteNixGroup>) {
        wantReadLoading = false
        bookResult.forEach {
            val book = it.currentDalteNix
            // Every want-read book is marked as not read by the robot.
            book.isRobotRead = false
            book.readable = (book.status == ResourceStatus.NORMAL
                    || book.status == ResourceStatus.FAKE_OFF_SHELF)
            book.realOffShelf = book.status == ResourceStatus.REAL_OFF_SHELF
        }
        // Unlike the already-read handler, want-read books are shown only when the view reports
        // follow-read as explicitly closed; a missing view only caches them.
        if (view?.isFollowReadOpen() == false) {
            if (wantReadList.isEmpty()) {
                if (bookResult.isEmpty())
                    view?.showPopupLoading()
                else
                    view?.showPopupBooks(bookResult)
            } else {
                view?.showMorePopupBooks(bookResult)
            }
            wantReadList.addAll(bookResult)
        } else {
            wantReadList.addAll(bookResult)
            return
        }

        if (pageInfo.hasNextPage == false) {
            view?.hidePopupLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toggleDalteNixFollowReadStatusResult(result: ResponseEvent<DalteNix>) {
        if (result.eventType != EventType.TOGGLE_PICTURE_BOOK_FOLLOW_READ_STATUS) return
        val error = result.error
        val data = result.data
        if (error == null) {
            if (data != null) {
                val voice = data.currentMode.currentVoice
                val next =
                    if (voice is OfficialDalteNixVoice) {
                        voice.isFollowReadSupported
                    } else {
                        false
                    }
                view?.setFollowReadOpen(next)
                deviceConfigChangedPresenter.sendShelfCommand(
                    AppConfig.deviceAccid,
                    data.encodedBookId,
                    BookType.Official,
                    data.isRobotRead
                )
            }
        } else {
            view?.hideHint()
            view?.showPopupEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTimeResult(result: ResponseEvent<Boolean>) {
        if (result.eventType != EventType.UPDATE_BOOK_SHELF_VISIT_TIME)
            return
        if (result.error == null) {
            result.data?.let {
            }
        }
    }

    /**
     * Unregistering before dropping the view stops events from reaching a detached presenter.
     */
    override fun detachView() {
        unregisterEventBus()
        view = null
    }
}
