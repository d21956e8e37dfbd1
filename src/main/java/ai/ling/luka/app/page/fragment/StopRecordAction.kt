/*
 * Page callback that stops the fragment's recorder without using the page argument.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

class StopRecordAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : (DalteNixPage) -> Unit {
    override fun invoke(it: DalteNixPage) {
        fragment.recorder.stopRecord()
    }
}
