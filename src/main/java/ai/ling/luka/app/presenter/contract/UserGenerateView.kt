/*
 * Contract for generating user voice and book files with start, progress and failure calls. The
 * view itself creates the target File for each voice or book, and is told of generated items and
 * saved zip files.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import java.io.File

/**
 * BaseView's type argument is Any?, so no presenter contract type is fixed here.
 */
interface UserGenerateView : BaseView<Any?>, HintView {
    fun createVoiceFile(voice: UserGenerateBookVoice): File
    fun createBookFile(userGenerateBook: UserGenerateDalteNix): File
    fun showVoiceGenerated(bookVoice: UserGenerateBookVoice)
    fun showBookGenerated(book: UserGenerateDalteNix)
    fun showVoiceZipSaved(zipFile: File)
    fun showBookZipSaved(zipFile: File)
    fun showGenerateStart()
    fun updateGenerateProgress(progress: Int)
    fun showGenerateFailed()
}
