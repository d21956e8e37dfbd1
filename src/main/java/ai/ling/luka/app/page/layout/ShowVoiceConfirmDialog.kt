package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import org.jetbrains.anko.internals.AnkoInternals

internal class ShowVoiceConfirmDialog(val voiceDialog: DalteNixVoiceChangeDialog, val layout: DalteNixDetailLayout) :
    ((OfficialDalteNixVoice) -> Unit) {
    override fun invoke(it: OfficialDalteNixVoice) {
        val dialog = CenterCommonDialog().apply {
            content = voiceDialog.getAppString(2131821029)
            cancelText = voiceDialog.getAppString(2131821027)
            confirmText = voiceDialog.getAppString(2131821028)

            setOnConfirmClick {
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
