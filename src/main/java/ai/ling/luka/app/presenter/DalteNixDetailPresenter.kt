/*
 * Presents a picture-book group detail screen: user actions are checked against login, child and
 * robot state in PreferenceStore, then handed to DalteNixRepo, and the outcomes return later as
 * ResponseEvent objects on the main thread through EventBus handlers. Each handler filters on
 * eventType, hides the hint, and pushes data or errors to the view. The view is held weakly by
 * convention: after detachView every view call uses ?. and does nothing. encodedBookId is the one
 * piece of state carried across a request, written by changeDevicePlayVoice and read when its
 * result arrives, so subscribe must have run before any request is made.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.BookType
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixModeType
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.HintView
import ai.ling.luka.app.presenter.contract.DalteNixGroupDetailView
import ai.ling.luka.app.presenter.contract.DalteNixGroupView
import app.settings.PreferenceStore
import io.realm.RealmList
import org.greenrobot.eventbus.ThreadMode

class DalteNixDetailPresenter(private var view: DalteNixGroupDetailView?) : DalteNixGroupView {
    private var currentGroup: DalteNixGroup? = null
    /**
     * Created on first use, so a presenter that is never asked to do anything builds no repo.
     */
    private val bookRepo: DalteNixRepo by lazy { DalteNixRepo() }

    /**
     * Only needed once a voice change succeeds, when it sends the shelf command to the device.
     */
    private val deviceConfigChangedPresenter: RobotCommandPresenter by lazy { RobotCommandPresenter() }

    /**
     * Holds the id from the latest changeDevicePlayVoice call until its result arrives; a second
     * call before the first result overwrites it, so both results would send this latest id.
     */
    private var encodedBookId: String = ""

    /**
     * Must pair with unsubscribe, otherwise the four handlers below keep receiving events after
     * the screen is gone.
     */
    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    override fun detachView() {
        view = null
    }

    fun fetchBookGroupDetail(bookGroupId: String) {
        bookRepo.getDalteNixGroupDetailByGroupId(bookGroupId)
    }

    /**
     * Early exits re-enable the group control because the request path below disables it; login is
     * checked before child, so a logged-out user always gets showGroupEmpty.
     */
    fun addToBookshelf(bookGroupId: String) {
        with(PreferenceStore) {
            if (!isLoggedIn()) {
                view?.setGroupEnabled(true)
                view?.showGroupEmpty()
                return
            }
            if (!hasChild()) {
                view?.setGroupEnabled(true)
                view?.showGroupClear()
                return
            }
        }

        (view as? HintView)?.showHint("")
        // The control is disabled and marked selected before the request, reflecting the add ahead
        // of the server's answer.
        view?.setGroupEnabled(false)
        view?.setGroupSelected(true)

        bookRepo.addBookToBookshelf(bookGroupId)
    }

    /**
     * 播放绘本
     */
    fun playBook() {
        // Makes no request: it only routes to one of four view states, checked in the order login,
        // child, robot.
        with(PreferenceStore) {
            if (!isLoggedIn()) {
                view?.showGroupEmpty()
                return
            }
            if (!hasChild()) {
                view?.showGroupClear()
                return
            }
            if (!hasRobot()) {
                view?.showGroupRemoved()
            } else {
                view?.showGroupDeleted()
            }
        }
    }

    /**
     * 改变设备播放音色
     */
    fun changeDevicePlayVoice(groupId: String, bookId: String, modeId: String, voiceId: String, encodedBookId: String) {
        with(PreferenceStore) {
            if (!isLoggedIn()) {
                view?.showGroupEmpty()
                return
            }
            if (!hasChild()) {
                view?.showGroupClear()
                return
            }
            if (!hasRobot()) {
                view?.showGroupLoading()
                return
            }
        }
        (view as? HintView)?.showHint("")

        // Stored before the request so changeDevicePlayVoiceResult can include it in the device
        // command.
        this.encodedBookId = encodedBookId
        bookRepo.changeDeviceVoice(bookId, modeId, voiceId)
    }

    /**
     * 获取绘本详情的调用结果
     * @param bookResult 绘本详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBookResult(bookResult: ResponseEvent<DalteNixGroup>) {
        // EventBus matches handlers by runtime class, and generics are erased, so every
        // ResponseEvent reaches all four handlers; this check is what selects the right one.
        if (bookResult.eventType != EventType.GET_PICTURE_BOOK_GROUP_DETAIL) return

        (view as? HintView)?.hideHint()

        // A success with null data shows nothing, and the hint has already been hidden.
        bookResult.error.let {
            if (it == null) {
                bookResult.data?.let { bookGroup ->
                    saveUserGenerateVoices(bookGroup)

                    view?.showGroup(bookGroup)
                }
            } else {
                if (it is NetworkException) {
                    showNetworkErrorToast()
                } else {
                    view?.showGroupSaveError(it.message ?: "")
                }
            }
        }
    }

    /**
     * 保存用户语音
     * @param bookGroup 绘本组
     */
    private fun saveUserGenerateVoices(bookGroup: DalteNixGroup) {
        // Per book, one voice record is built from the book itself, and every
        // UserGenerateBookVoice inside CUSTOM modes is saved too; e.g. a book with one CUSTOM mode
        // holding two such voices causes two saveVoices calls covering three records.
        bookGroup.let {
            val groupId = it.groupId
            it.pictureBooks.forEach { book ->
                // 非用户生成语音无需保存
                saveVoices(listOf(buildUserGenerateVoice(groupId, book, PreferenceStore.getUserId())))

                val customModes = book.dalteNixModes
                    .filter { bookModes -> bookModes.modeType == DalteNixModeType.CUSTOM }
                if (customModes.isNotEmpty()) {
                    customModes.forEach { mode ->
                        saveVoices(mode.bookVoices.filterIsInstance<UserGenerateBookVoice>())
                    }
                }
            }
        }
    }

    /**
     * 移除绘本
     */
    fun removeFromBookshelf(bookGroupId: String) {
        with(PreferenceStore) {
            if (!isLoggedIn()) {
                view?.setGroupEnabled(true)
                view?.showGroupEmpty()
                return
            }

            if (!hasChild()) {
                view?.setGroupEnabled(true)
                view?.showGroupClear()
                return
            }
        }

        view?.setGroupEnabled(false)
        view?.setGroupSelected(false)
        (view as? HintView)?.showHint("")

        bookRepo.removeFromBookshelf(bookGroupId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addToBookshelfResult(addResult: ResponseEvent<String>) {
        if (addResult.eventType != EventType.ADD_TO_BOOKSHELF) return
        (view as? HintView)?.hideHint()

        addResult.error.let {
            if (it == null) {
                view?.showGroupRetry()
            } else {
                view?.showGroupError(it.message ?: "")
            }
        }
    }

    /**
     * 获取改变音色结果
     * @param changeResult 改变音色接口调用结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDevicePlayVoiceResult(changeResult: ResponseEvent<DalteNixGroup>) {
        // On success the order is: remember the group, update the view, command the device, then
        // save voices.
        if (changeResult.eventType != EventType.CHANGE_DEVICE_PLAY_VOICE) return
        (view as? HintView)?.hideHint()

        changeResult.error.let {
            if (it == null) {
                changeResult.data?.let { bookGroup ->
                    currentGroup = bookGroup

                    view?.showGroupUpdate(bookGroup)

                    // 发送设备命令
                    deviceConfigChangedPresenter.sendShelfCommand(PreferenceStore.getDeviceAccid(),
                        encodedBookId, BookType.Official, bookGroup.currentDalteNix.isRobotRead)

                    // 处理用户生成的语音
                    saveUserGenerateVoices(bookGroup)
                }
            } else {
                if (it is NetworkException) {
                    showNetworkErrorToast()
                } else {
                    // Non-network failures report code 0; the error message is not passed on.
                    view?.changeDevicePlayVoiceFailed(0)
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeFromBookshelfResult(removeResult: ResponseEvent<String>) {
        if (removeResult.eventType != EventType.REMOVE_FROM_BOOKSHELF) return

        (view as? HintView)?.hideHint()

        removeResult.error.let {
            if (it == null) {
                view?.hideGroupLoading()
            } else {
                view?.showPlayVoiceError(it.message ?: "")
            }
        }
    }

    /**
     * Tags every page of the book with the owner before adding them, so the book's own page
     * objects are changed as well.
     */
    private fun buildUserGenerateVoice(groupId: String, book: DalteNix, oId: String): UserGenerateBookVoice {
        return UserGenerateBookVoice(book.bookId)
            .apply {
                bookGroupId = groupId
                ownerId = oId

                bookName = book.bookName
                bookCover = book.coverUrl
                bookPressName = book.press?.pressName ?: ""
                bookPages = RealmList<DalteNixPage>().apply {
                    book.bookPages.forEach { page ->
                        page.ownerId = oId
                        // ownerId is set first because the key reads it: pageId "p1" with owner
                        // "u9" gives "p1u9", so one page gets a distinct key per user.
                        page.primaryKey = page.pageId + page.ownerId
                    }
                    this.addAll(book.bookPages)
                }

                // Book id plus owner, e.g. "b2" and "u9" give "b2u9", so the same book saved for
                // two users yields two records.
                this.primaryKey = bookId + ownerId
        }
    }

    /**
     * Network failures are reported by calling onTick on the view.
     */
    private fun showNetworkErrorToast() {
        // Views that do not implement CountdownView get no feedback for network errors.
        if (view != null && view is CountdownView) {
            (view as CountdownView).onTick()
        }
    }
}
