/*
 * Toggles recording when a voice item is clicked: an idle status starts recording through the
 * fragment, and a recording status stops it through the layout.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.page.layout.UserGenerateBookComplianceVoiceLayout

class VoiceItemClickAction(private val layout: UserGenerateBookComplianceVoiceLayout, private val fragment: UserGenerateBookComplianceVoiceFragment) : (DalteNixPage) -> Unit{
    override fun invoke(it: DalteNixPage) {
        if (layout.recordStatus == RecordStatus.IDLE) {
            fragment.startRecord()
        } else if (layout.recordStatus == RecordStatus.RECORDING) {
            layout.onStopRecord(it)
            // The status is set after onStopRecord, so a later click is ignored.
            layout.recordStatus = RecordStatus.FINISHED
        }
    }
}
