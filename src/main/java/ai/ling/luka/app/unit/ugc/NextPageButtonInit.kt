/*
 * Sets up the next-page button, placing it at the vertically centered end with theme styling, and
 * gives it a click that advances while pages remain. After the last page, the click logs a finish
 * event. If a complete recording already exists, it asks whether to overwrite. Otherwise it
 * disables the button and asks the presenter to delete the book's record.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.common.BookCaptureFiles
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.request.BookRecord
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor

class NextPageButtonInit(
        private val layout: _RelativeLayout,
        private val center: RelativeLayout,
        private val ui: RecordFragmentUi
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        with(v) {
            with(layout) {
                // lparams runs inside with(layout) so the _RelativeLayout receiver builds
                // RelativeLayout params for this child.
                v.lparams {
                    addRule(CENTER_VERTICAL)
                    addRule(ALIGN_PARENT_END)
                    rightMargin = v.dip(30)
                }
            }
            padding = dip(14)
            textSize = TextSizes.mediumTextSize
            textColor = ResourceManager.color(AppColor.MAIN_THEME)

            onClick {
                // A smaller index means pages remain; for example index 3 of 5 pages moves on,
                // while index 5 of 5 falls through to the finish flow.
                if (ui.fragment.currentPageIndex < ui.fragment.bookPages.size) {
                    ui.fragment.goToNextPage()
                    return@onClick
                }

                // When bookDetail is null, analytics are skipped but the save flow below still
                // runs.
                ui.fragment.bookDetail?.let {
                    // Books with a uuid log the capture-finish event with cache and zip paths;
                    // others log the plain finish event with the analysis book id.
                    if (ui.fragment.hasBookUuid()) {
                        AnalysisTracker.track(AnalysisEventPool.CaptureBookRecordFinish,
                                AnalysisTracker.keyBookName to it.dalteNix.name,
                                AnalysisTracker.keyBookId to it.dalteNix.id,
                                AnalysisTracker.keyCacheDirPath to ui.fragment.cacheDirPath,
                                AnalysisTracker.keyZipPath to ui.fragment.zipPath,
                                AnalysisTracker.keyIsbn to it.dalteNix.isbn)
                    } else {
                        AnalysisTracker.track(AnalysisEventPool.FinishBookRecord,
                                AnalysisTracker.keyBookId to it.dalteNix.analysisBookId,
                                AnalysisTracker.keyBookName to it.dalteNix.name)
                    }
                }

                // With no current child the id becomes an empty string and is passed on as is.
                val childId = AppRepository.ChildRepository.currentChild()?.id ?: ""
                val folder = BookCaptureFiles.recordFolder(ui.fragment.book)
                // An existing complete recording leads to a prompt: confirming deletes the old
                // record through the presenter, and cancelling removes the whole book folder and
                // closes the activity.
                if (BookCaptureFiles.hasCompleteRecord(folder, ui.fragment.bookPages)) {
                    Logger.log("已经有一份${ui.fragment.book.name}完整的录音了")
                    (ui.fragment.activity as RecordActivity)
                            .showConfirmDialog(
                                    message = getString(R.string.audio_record_dialog_title_overwrite),
                                    cb = {
                                        Logger.log("用户确认覆盖，删除服务端和本地的旧数据")
                                        ui.fragment.presenter.deleteBookRecord(childId, BookRecord(childId, ui.fragment.book.id))
                                    },
                                    cancelCb = {
                                        BookCaptureFiles.bookFolder(ui.fragment.book).deleteRecursively()
                                        ui.fragment.activity.finish()
                                    })
                    // Returning here keeps the direct delete below from running before the user
                    // answers.
                    return@onClick
                }

                // Disabling the button blocks repeat taps while the delete request runs.
                ui.fragment.nextPageButton.enabled = false
                // Uses the same childId and BookRecord as the overwrite confirmation, so both
                // paths continue through the presenter.
                ui.fragment.presenter.deleteBookRecord(childId, BookRecord(childId, ui.fragment.book.id))
            }
            addClickEffect(this)
        }
    }
}
