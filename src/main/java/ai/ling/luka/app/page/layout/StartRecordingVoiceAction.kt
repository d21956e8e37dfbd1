/*
 * Logs a record event, then opens the voice recording screen in custom mode for the book and
 * closes the dialog's host activity.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import org.jetbrains.anko.startActivity

class StartRecordingVoiceAction(private val userGenerateDalteNix: UserGenerateDalteNix,
                                private val dialog: CenterCommonDialog) : () -> Unit {

    override fun invoke() {
        // The event is logged even when the dialog has no activity and no navigation happens.
        AnalysisManager.logEvent(AnalysisEventPool2.DalteNixRecordAction)
        dialog.apply {
            activity?.startActivity<UserGenerateBookVoiceActivity>(
                    "key_user_generate_book_voice_type" to UserGenerateBookVoiceType.CUSTOM,
                    "picture_book_id" to (userGenerateDalteNix.bookId ?: ""))
            activity?.finish()
        }
    }
}
