/*
 * Drives a picture-book preview player: it asks a repository for a book group, takes the result on
 * the main thread through an EventBus subscriber, stores the user's voice records, and turns the
 * chosen voice into an ordered list of per-page audio paths or URLs. setBookGroup has to run
 * before playback, because it fixes the page list, the current voice and the preview end index,
 * and it creates the player. Playback walks mPlayUrls by mCurrentPosition through playCurrentPage.
 * That method clamps the index, waits until the page image is cached and enforces the preview
 * limit, then hands the URL to the shared preview manager, whose completion callback moves on to
 * the next page. A Handler carries the retry, timeout and polling messages, and clearing its queue
 * cancels every pending step.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.api.type.PageTypeEnum
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.extension.isRecordingFinished
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.manager.PreviewManagerSingleton
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixModeType
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.LifecycleContract8
import ai.ling.luka.app.presenter.contract.DalteNixPlayerView
import ai.ling.luka.app.repo.entity.AudioEntity
import ai.ling.luka.app.utils.ClickThrottle
import app.settings.PreferenceStore

import android.os.Handler
import android.os.Message
import android.text.TextUtils

import io.realm.RealmList

import java.io.File

import org.greenrobot.eventbus.ThreadMode

class PreviewBookPresenter(view: DalteNixPlayerView?) : LifecycleContract8 {
    companion object {
        private const val MSG_PAGE_TIMEOUT = 0x10
        /**
         * 8000 ms; the timeout message re-arms itself each time it fires, so it keeps repeating
         * until the handler queue is cleared.
         */
        private const val PAGE_TIMEOUT_MS = 1000L * 8
        private const val MSG_RETRY_CHECK = 0x11
        private const val MSG_REMOVE_URL = 0x12
        private const val MSG_CHECK_PLAYING = 0x13
    }

    /**
     * release sets this to null, and every UI call uses a safe call, so those calls do nothing
     * afterwards.
     */
    var view: DalteNixPlayerView? = view
        private set

    private var mCurrentGroup: DalteNixGroup? = null
    private var mCurrentPosition = 0

    /** 当前页的位置 */
    var currentIndex: Int
        get() = mCurrentPosition
        set(value) {
            mCurrentPosition = value
        }
    /**
     * Assigned by setBookGroup or selectVoice; goToPosition reads it through playVoice, so calling
     * that before either one throws UninitializedPropertyAccessException.
     */
    private lateinit var currentBookVoice: DalteNixVoice
    /**
     * One entry per non-cover page, ordered by pageNum; an empty entry means the page has no audio
     * and is treated as silent.
     */
    private var mPlayUrls: ArrayList<String> = arrayListOf()
    private var mIsPlaying = false
    /**
     * Set in setBookGroup to previewPageNumber - 1 and used by playCurrentPage as the preview
     * cut-off.
     */
    private var endIndex = 0
    /**
     * Also read by the progress listener, which shows the ready state instead of progress while
     * this is empty.
     */
    private var mCurrentUrl = ""
    private val mPreview = PreviewManagerSingleton

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter;
     * MSG_RETRY_CHECK re-runs playCurrentPage and MSG_CHECK_PLAYING continues the polling in
     * checkPlayback.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_PAGE_TIMEOUT) {
                view?.showBuffering()
                schedulePageTimeout()
            } else if (msg.what == MSG_RETRY_CHECK) {
                playCurrentPage()
            } else if (msg.what == MSG_REMOVE_URL) {
            } else if (msg.what == MSG_CHECK_PLAYING) {
                checkPlayback()
            }
        }
    }
    /**
     * Image URLs reported through addCachedUrl; a page only starts playing once its pageImageUrl
     * is in this list.
     */
    private val bookSourcesUrl = ArrayList<String>()
    /**
     * Non-cover pages sorted by pageNum; it bounds updateControls and drives the cache check.
     */
    private var mPageList: ArrayList<DalteNixPage> = arrayListOf()
    private val dalteNixRepo: DalteNixRepo by lazy {
        DalteNixRepo()
    }

    /**
     * 将UserGenerateBookVoice存入数据库
     */
    private fun saveUserVoices(bookGroup: DalteNixGroup) {
        // For each book, stores a trial voice owned by the current user, then any user-recorded
        // voices found in CUSTOM modes.
        val pbGroup = bookGroup.groupId
        bookGroup.pictureBooks.forEach { book ->
            val tryOuts = listOf(createUserVoice(
                    pbGroup, book,
                    PreferenceStore.instance.getUserId()
            ))
            saveVoices(tryOuts)
            val customModes = book.dalteNixModes.filter { it.modeType == DalteNixModeType.CUSTOM }
            if (customModes.isNotEmpty()) customModes.forEach { mode ->
                // 筛选出用户录制的voice
                val customVoices = mode.bookVoices
                        .filterIsInstance<UserGenerateBookVoice>()
                // 存储包含用户声音的绘本到数据库
                saveVoices(customVoices.toMutableList())
            }
        }
    }

    /**
     * The keys join id and owner, so book "b1" with owner "u9" gets "b1u9"; onEach changes the
     * book's own page objects, setting owner and key before adding them to the RealmList.
     */
    private fun createUserVoice(groupId: String, book : DalteNix, oId : String): UserGenerateBookVoice {
        return UserGenerateBookVoice(book.bookId).apply {
            bookGroupId = groupId
            ownerId = oId
            bookName = book.bookName
            bookCover = book.coverUrl
            bookPressName = book.press?.pressName ?: ""
            bookPages = RealmList<DalteNixPage>().apply {
                addAll(book.bookPages.onEach {
                    it.ownerId = oId
                    it.primaryKey = it.pageId + it.ownerId
                })
            }
            primaryKey = bookId + ownerId
        }
    }

    /**
     * Once a URL is removed, isCurrentPageCached is false for pages using that image, so
     * playCurrentPage keeps retrying on them until it is added again.
     */
    fun unselectUrl(url: String?) {
        if (!url.isNullOrEmpty() && bookSourcesUrl.contains(url)) {
            bookSourcesUrl.remove(url)
            mHandler.sendEmptyMessage(MSG_REMOVE_URL)
        }
    }

    /**
     * mIsPlaying is true after a page completes or has no audio, and false once audio starts; when
     * true the current page is played again, otherwise playback is paused.
     */
    fun resumeOrStart() {
        if (mIsPlaying) {
            playCurrentPage()
        } else {
            stopPlayback()
        }
    }

    /**
     * When mIsPlaying is false, pending handler work is cancelled before resuming, so a queued
     * retry or auto-advance cannot cut into the resumed audio.
     */
    fun pauseOrResume() {
        if (mIsPlaying) {
            playCurrentPage()
        } else {
            mHandler.removeCallbacksAndMessages(null)
            mPreview.resumePlayback()
            view?.showResume()
        }
    }

    fun schedulePageTimeout() {
        val message = Message.obtain()
        message.what = MSG_PAGE_TIMEOUT
        mHandler.sendMessageDelayed(message, PAGE_TIMEOUT_MS)
    }

    /**
     * A user voice whose recording is finished but whose "<zipMd5>.zip" is not in the voice
     * directory is handed to the view instead of played; any other user voice plays from its page
     * paths, and an official voice first maps its URLs onto the pages.
     */
    fun playVoice(dalteNix: DalteNixVoice) {
        if (dalteNix is UserGenerateBookVoice) {
            val dir = getVoiceFinalDir(dalteNix.ownerId,
                    dalteNix)
            val zip = File(dir, dalteNix.zipMd5 + ".zip")
            if (dalteNix.isRecordingFinished) {
                if (!zip.exists()) {
                    view?.showVoice(dalteNix)
                } else {
                    loadVoicePages(dalteNix)
                }
            } else {
                loadVoicePages(dalteNix)
            }
        } else if (dalteNix is OfficialDalteNixVoice) {
            setOfficialVoiceUrls(dalteNix)
            playCurrentPage()
        }
    }

    fun setOfficialVoiceUrls(dalteNixVoice: OfficialDalteNixVoice) {
        // Only PAGE-type pages get voice URLs, matched by position: voiceUrls[0] goes to the
        // lowest pageNum. If voiceUrls has more entries than there are such pages, get(index)
        // throws.
        val currentPageList = mCurrentGroup?.currentDalteNix
                ?.bookPages
                ?.filter { it.pageType == PageTypeEnum.PAGE.ordinal }
                ?.sortedWith(Comparator { left, right ->
                    compareValues(left.pageNum, right.pageNum)
                })
        // Every page is cleared first, so pages not covered by this voice do not keep URLs from
        // the voice picked before.
        mCurrentGroup?.currentDalteNix
                ?.bookPages
                ?.forEach { it.currentVoiceUrl = "" }
        dalteNixVoice.voiceUrls.forEachIndexed { index, s ->
            currentPageList?.get(index)?.currentVoiceUrl = s
        }
        // Takes all non-cover pages, so non-PAGE pages add empty entries and stay silent; if
        // mCurrentGroup is null the chain yields null and the cast throws.
        mPlayUrls = mCurrentGroup?.currentDalteNix
                ?.bookPages
                ?.filter { it.pageType != PageTypeEnum.COVER.ordinal }
                ?.sortedWith(Comparator { left, right ->
                    compareValues(left.pageNum, right.pageNum)
                })
                ?.map { it.currentVoiceUrl }
                ?.toMutableList() as ArrayList<String>
    }

    /**
     * Stops current audio before switching, then plays the new voice at the current position.
     */
    fun selectVoice(dalteNix: DalteNixVoice) {
        stopPlayback()
        currentBookVoice = dalteNix
        view?.showPrevious()
        view?.showBuffering()
        playVoice(dalteNix)
    }

    fun loadVoicePages(dalteNix: UserGenerateBookVoice) {
        // Uses recordPath once fully downloaded and tempRecordPath otherwise; resolveCurrentUrl
        // later turns paths to missing files into empty strings.
        mPlayUrls = if (dalteNix.isFullyDownloaded()) {
            dalteNix.bookPages.filter { it.pageType != PageTypeEnum.COVER.ordinal }
                    .sortedWith(Comparator { left, right ->
                        compareValues(left.pageNum, right.pageNum)
                    })
                    .map { it.recordPath }
                    .toMutableList() as ArrayList<String>
        } else {
            dalteNix.bookPages.filter { it.pageType != PageTypeEnum.COVER.ordinal }
                    .sortedWith(Comparator { left, right ->
                        compareValues(left.pageNum, right.pageNum)
                    })
                    .map { it.tempRecordPath }
                    .toMutableList() as ArrayList<String>
        }
        playCurrentPage()
    }

    /**
     * Completion sets mIsPlaying and, unless the view reports isShowing, moves one page on; an
     * error replays the same page through playCurrentPage.
     */
    fun playAudioUrl(po: String, url: String) {
        mPreview.playAudio(AudioEntity(po, url))
        mPreview.setOnPreparing { view?.showPause() }
        mPreview.setOnStartPlay {
            mIsPlaying = false
            view?.showReady()
            view?.showResume()
        }
        mPreview.setOnPlayError { // 播放失败
            view?.showReady()
            view?.showPause()
            playCurrentPage()
        }
        mPreview.setOnPlayComplete { //播放完毕
            mIsPlaying = true
            view?.showPlayStart()
            view?.showNext()
            if (!view?.isShowing()!!) {
                mCurrentPosition++
                goToPosition(mCurrentPosition)
            }
        }
    }

    /**
     * Does nothing, not even a UI update, when the manager has no media player.
     */
    fun stopPlayback() {
        if (mPreview.getMediaPlayer() == null) return
        mHandler.removeCallbacksAndMessages(null)
        mPreview.pausePlayback()
        view?.showPlayStart()
    }

    /**
     * Throttled clicks are ignored; the position may step to -1 or past the end, and goToPosition
     * clamps it through updateControls.
     */
    fun turnPage(isLeft: Boolean) {
        if (ClickThrottle.isThrottled()) return
        if (isLeft) mCurrentPosition -= 1 else mCurrentPosition += 1
        goToPosition(mCurrentPosition)
    }

    /**
     * updateControls clamps the position before playVoice rebuilds the URLs and plays.
     */
    fun goToPosition(po: Int) {
        mCurrentPosition = po
        updateControls()
        playVoice(currentBookVoice)
    }

    /**
     * 请求绘本组详情，结果由 [getPreviewData] 接收
     */
    fun loadBookGroup(bookGroupId: String) {
        // The event type is passed so getPreviewData can ignore other responses of the same event
        // class.
        dalteNixRepo.getDalteNixGroupDetailByGroupId(bookGroupId, EventType.GET_PICTURE_BOOK_GROUP_DETAIL)
    }

    /**
     * Delivered on the main thread; a successful result is stored before the view shows the group,
     * and an error hides the controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPreviewData(bookResult: ResponseEvent<DalteNixGroup>) {
        if (bookResult.eventType != EventType.GET_PICTURE_BOOK_GROUP_DETAIL) return
        view?.hideHint()
        val error = bookResult.error
        if (error == null) {
            bookResult.data?.let {
                saveUserVoices(it)
                view?.showGroup(it)
            }
        } else {
            view?.hideControls()
        }
    }

    /**
     * Exceptions are swallowed; the player is only released when a group was set, that is, when
     * setBookGroup created one.
     */
    fun release() {
        try {
            view = null
            mPreview.removeProgressUpdates()
            if (mCurrentGroup != null) {
                mPreview.releasePlayer()
            }
            view?.showPlayEnd()
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }

    fun reloadCurrentBook() {
        // The cast throws ClassCastException when the current voice is an official one.
        loadVoicePages(currentBookVoice as UserGenerateBookVoice)
    }

    fun isCurrentPageCached(): Boolean {
        // Indexes by mCurrentPosition, so it throws if the position lies outside mPageList.
        val dalteNixPage = mPageList[mCurrentPosition]
        return bookSourcesUrl.contains(dalteNixPage.pageImageUrl)
    }

    fun removeFromBookshelf(bookGroupId : String) {
        dalteNixRepo.removeFromBookshelf(bookGroupId)
    }

    /**
     * Finds the instance inside the group whose voiceId matches the current mode's voice and falls
     * back to that voice itself; the !! throws when no current voice exists.
     */
    fun findCurrentVoice(dalteNixGroup: DalteNixGroup): DalteNixVoice {
        val currentVoiceId = dalteNixGroup.currentDalteNix.currentMode.currentVoice?.voiceId
        dalteNixGroup.pictureBooks.forEach { book ->
            book.dalteNixModes.forEach { mode ->
                mode.bookVoices.forEach { voice ->
                    if (voice.voiceId == currentVoiceId) {
                        return voice
                    }
                }
            }
        }

        return dalteNixGroup.currentDalteNix.currentMode.currentVoice!!
    }

    /**
     * 轮询直到开始播放，然后停止播放
     */
    fun checkPlayback() {
        // Polls every 50 ms until the player reports playing, then pauses it.
        if (mPreview.isPlaying()) {
            stopPlayback()
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_PLAYING, 50)
        }
    }

    /**
     * With 5 URLs a position of 7 clamps to 4. With endIndex 2, position 2 satisfies 2 >= 2 and 2
     * < 4, so it steps back to 1 and stops; the last index, 4, still plays because 4 < 4 fails.
     */
    fun playCurrentPage() {
        if (mPlayUrls.isEmpty()) return
        view?.setEnabled(true)
        if (mCurrentPosition <= 0) {
            mCurrentPosition = 0
        } else if (mCurrentPosition >= mPlayUrls.size - 1){
            mCurrentPosition = mPlayUrls.size - 1
        }
        if (mCurrentPosition >= endIndex && mCurrentPosition < mPlayUrls.size - 1) {
            mCurrentPosition -= 1
            updateControls()
            view?.showStop()
            mHandler.sendEmptyMessage(MSG_CHECK_PLAYING)
            return
        } else if (mCurrentPosition > mPlayUrls.size - 1) {
            mCurrentPosition = mPlayUrls.size - 1
            updateControls()
            view?.showStop()
            mHandler.sendEmptyMessage(MSG_CHECK_PLAYING)
            return
        }
        view?.showReady()
        // Resets the player, resolves the URL and clears all pending messages, including timeouts
        // and delayed advances.
        mPreview.resetPlayer()
        mCurrentUrl = resolveCurrentUrl()
        mHandler.removeCallbacksAndMessages(null)
        view?.showPosition(mCurrentPosition)
        // If the page image is not cached yet, this is tried again 200 ms later through
        // MSG_RETRY_CHECK, looping until addCachedUrl adds the image.
        if (!isCurrentPageCached()) {
            mHandler.sendEmptyMessageDelayed(MSG_RETRY_CHECK, 200)
            return
        }
        mHandler.removeMessages(MSG_RETRY_CHECK)
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            view?.showLoading()
            playAudioUrl(mCurrentPosition.toString(), mCurrentUrl)//开始播放音频
        } else {
            // A silent page counts as finished; unless the view reports isShowing, it moves on
            // after 3 seconds.
            mIsPlaying = true
            view?.showBuffering()
            if (!view?.isShowing()!!) {
                mHandler.postDelayed({
                    mCurrentPosition += 1
                    goToPosition(mCurrentPosition)
                }, 3000)
            }
        }
    }

    /**
     * Clamps the position into range; for user voices a path to a missing file becomes "", while
     * official URLs are returned unchanged.
     */
    fun resolveCurrentUrl(): String {
        if (mPlayUrls.isEmpty()) return ""
        if (mCurrentPosition > mPlayUrls.size - 1) mCurrentPosition = mPlayUrls.size - 1
        else if (mCurrentPosition < 0) mCurrentPosition = 0
        var url = mPlayUrls[mCurrentPosition]
        if (currentBookVoice is UserGenerateBookVoice) {
            if (!TextUtils.isEmpty(url))
                url = if (File(url).exists()) url
                else ""
        }
        return url
    }

    fun setBookGroup(dalteNixGroup: DalteNixGroup) {
        mCurrentGroup = dalteNixGroup
        dalteNixGroup.currentDalteNix.bookPages
                .filter { it.pageType != PageTypeEnum.COVER.ordinal }
                .sortedWith(Comparator { left, right ->
                    compareValues(left.pageNum, right.pageNum)
                })
                .let {
                    mPageList = arrayListOf<DalteNixPage>().apply {
                        addAll(it)
                    }
                }
        currentBookVoice = findCurrentVoice(dalteNixGroup)
        // previewPageNumber 3 gives endIndex 2.
        endIndex = dalteNixGroup.currentDalteNix.previewPageNumber - 1
        mPreview.createPlayer()
        // Shows the ready state while there is no URL or the time is not above zero, and progress
        // otherwise.
        mPreview.setProgressListener(object : PreviewManagerSingleton.ProgressListener {
            override fun onProgress(curTime: Long, durationTime: Long) {
                if (TextUtils.isEmpty(mCurrentUrl)) {
                    view?.showReady()
                } else if (curTime.toInt() <= 0) {
                    view?.showReady()
                } else {
                    view?.showProgress(curTime, durationTime, true)
                }
            }
        })
    }

    /**
     * Clamps the position to mPageList, flags the first and last page to the view and disables
     * input until playCurrentPage enables it again; with an empty mPageList the position ends at
     * -1.
     */
    fun updateControls() {
        if (mCurrentPosition <= 0) {
            mCurrentPosition = 0
            view?.showControls(true)
        } else {
            view?.showControls(false)
        }
        if (mCurrentPosition >= mPageList.size - 1) {
            mCurrentPosition = mPageList.size - 1
            view?.showMenu(true)
        } else {
            view?.showMenu(false)
        }
        view?.setEnabled(false)
    }

    override fun subscribe() {
        registerEventBus()
    }

    /**
     * Null, empty and duplicate URLs are ignored, so each image URL is stored once.
     */
    fun addCachedUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        if (bookSourcesUrl.contains(url)) return
        bookSourcesUrl.add(url)
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
