/*
 * Loads a book through DalteNixRepo in coroutines on the main thread, caches the last book, and
 * turns its pages and its current mode's voices into view entities. fetchDetail always refetches,
 * while fetchVoiceList reuses the cache for the same book id. syncToDevice reads the cached book's
 * mode before asking the repo to change the device voice. The change result arrives later on
 * EventBus and onResponse reports it, so the presenter must be registered through start.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.BookPageEntity
import ai.ling.luka.app.repo.entity.IsFirstTimeRecordEntity
import ai.ling.luka.app.repo.entity.UiBookVoiceEntity
import ai.ling.luka.app.unit.toBookEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A picture book's pages and voices; the device can be told which voice to read it with
 */
class BookDetailPresenter(private val view: BookDetailContract.View) : BookDetailContract.Presenter {

    /**
     * Coroutines launched here run on the main thread, so view calls after the suspend point need
     * no thread switch.
     */
    private val scope = MainScope()
    private val repo = DalteNixRepo()
    /**
     * Only the most recent book is kept; loading another id replaces it.
     */
    private var book: DalteNix? = null

    /**
     * Returns the cached book for the same id; otherwise it fetches the book and caches the
     * result, including null.
     */
    private suspend fun loadBook(bookId: String): DalteNix? =
        book?.takeIf { it.bookId == bookId } ?: repo.getDalteNixDetailByBookId(bookId).also { book = it }

    override fun fetchDetail(childId: String, bookId: String, recordId: String, pageType: Int, hasRecordId: Boolean) {
        scope.launch {
            val dalteNix = try {
                // Clearing the cache first makes every detail request go to the server.
                book = null
                loadBook(bookId)
            } catch (e: Exception) {
                view.showError(e.message ?: "")
                return@launch
            }
            // A null result is shown as an error with an empty message.
            if (dalteNix == null) {
                view.showError("")
                return@launch
            }
            val pages = dalteNix.bookPages.map {
                BookPageEntity(it.pageId, it.pageNum, it.pageType, it.pageContent, it.currentVoiceUrl, it.pageImageUrl)
            }
            view.showBookDetail(BookDetailEntity(dalteNix.toBookEntity(), pages, voicesOf(dalteNix)))
        }
    }

    /**
     * The voices of the book's current mode; its current voice is the selected one
     */
    private fun voicesOf(dalteNix: DalteNix): MutableList<UiBookVoiceEntity> {
        val mode = dalteNix.currentMode
        return mode.bookVoices.map {
            // Only official voices carry a brand name, download URLs and follow-read support;
            // other voices fall back to their modeName, an empty URL and false.
            val official = it as? OfficialDalteNixVoice
            // A blank brand name also falls back to modeName. Selection compares voiceId with the
            // mode's current voice, so with no current voice the comparison is made against null.
            UiBookVoiceEntity(
                bookId = dalteNix.bookId,
                name = official?.voiceBrandName?.ifBlank { null } ?: it.modeName,
                tag = it.voiceId,
                downloadUrl = official?.voiceUrls?.firstOrNull() ?: "",
                isSelected = it.voiceId == mode.currentVoice?.voiceId,
                canFollow = official?.isFollowReadSupported ?: false
            )
        }.toMutableList()
    }

    override fun fetchVoiceList(bookId: String) {
        scope.launch {
            val dalteNix = try {
                loadBook(bookId)
            } catch (e: Exception) {
                view.onVoiceListFailed(ErrorEntity(ErrorCodes.serverMessageCode(), e.message ?: ""))
                return@launch
            }
            if (dalteNix == null) {
                view.onVoiceListFailed(ErrorEntity(ErrorCodes.serverMessageCode()))
            } else {
                view.showVoiceList(voicesOf(dalteNix))
            }
        }
    }

    override fun syncToDevice(bookId: String, voiceTag: String, hasRecordId: Boolean) {
        // The mode comes from the cached book only when it is the same book; after fetchDetail for
        // book A, syncing book B sends an empty mode id.
        val modeId = book?.takeIf { it.bookId == bookId }?.currentMode?.modeId ?: ""
        // No result comes back here; it arrives later as a CHANGE_DEVICE_PLAY_VOICE event.
        repo.changeDeviceVoice(bookId, modeId, voiceTag)
    }

    /**
     * First time as long as the record guide was never shown on this phone
     */
    override fun checkFirstTimeRecord() =
        view.onFirstTimeRecordChecked(IsFirstTimeRecordEntity(!AppRepository.isRecordGuideShown()))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.CHANGE_DEVICE_PLAY_VOICE) {
            return
        }
        // The view learns of sync success or failure only through this handler.
        if (event.error == null) {
            view.onSyncSucceed()
        } else {
            view.onSyncFailed(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
        }
    }
}
