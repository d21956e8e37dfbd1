/*
 * Declares the book detail screen's view and presenter; each presenter request is answered through
 * a matching pair of view callbacks.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.IsFirstTimeRecordEntity
import ai.ling.luka.app.repo.entity.UiBookVoiceEntity

interface BookDetailContract {

    /**
     * fetchDetail answers with showBookDetail or showError, fetchVoiceList with showVoiceList or
     * onVoiceListFailed, and syncToDevice with onSyncSucceed or onSyncFailed.
     */
    interface View : BaseView<Presenter> {
        fun showBookDetail(content: BookDetailEntity)
        fun showError(errMsg: String)
        fun onRetry()
        fun showVoiceList(voices: MutableList<UiBookVoiceEntity>)
        fun onVoiceListFailed(error: ErrorEntity)
        fun onSyncSucceed()
        fun onSyncFailed(error: ErrorEntity)
        fun onFirstTimeRecordChecked(isFirstTime: IsFirstTimeRecordEntity)
        fun onFirstTimeRecordFailed(error: ErrorEntity)
    }

    /**
     * start must come before syncToDevice, because the sync result comes back as an event.
     */
    interface Presenter : BasePresenter {
        fun fetchDetail(childId: String, bookId: String, recordId: String, pageType: Int, hasRecordId: Boolean)
        fun fetchVoiceList(bookId: String)
        fun syncToDevice(bookId: String, voiceTag: String, hasRecordId: Boolean)
        fun checkFirstTimeRecord()
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
