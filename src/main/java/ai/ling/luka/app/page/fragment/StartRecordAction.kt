/*
 * Page callback that starts recording in the fragment, whatever page it receives.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

class StartRecordAction(private val fragment: UserGenerateBookComplianceVoiceFragment) :  (DalteNixPage) -> Unit {
    override fun invoke(page: DalteNixPage) {
        fragment.startRecord()
    }
}
