/*
 * Callback that takes a chosen voice and opens a centered dialog suggesting an upgrade; confirming
 * starts the device upgrade screen. The dialog text comes from string resources read through the
 * voice-change dialog, and the dialog is shown on that dialog's fragment manager.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import org.jetbrains.anko.internals.AnkoInternals

internal class ShowVoiceConfirmDialog(val voiceDialog: DalteNixVoiceChangeDialog, val layout: DalteNixDetailLayout) :
    ((OfficialDalteNixVoice) -> Unit) {
    override fun invoke(voice: OfficialDalteNixVoice) {
        val dialog = CenterCommonDialog().apply {
            content = voiceDialog.getAppString(R.string.ai_ling_luka_book_voice_dialog_upgrade_content)
            cancelText = voiceDialog.getAppString(R.string.ai_ling_luka_book_voice_dialog_upgrade_cancel)
            confirmText = voiceDialog.getAppString(R.string.ai_ling_luka_book_voice_dialog_upgrade_confirm)

            setOnConfirmClick {
                // requireActivity() throws if the dialog is no longer attached when confirm is
                // clicked, and the started activity receives no extras.
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    DeviceUpgradeActivity::class.java,
                    emptyArray<Pair<String, Any?>>()
                )
            }
        }
        dialog.show(voiceDialog.fragmentManager)
    }
}
