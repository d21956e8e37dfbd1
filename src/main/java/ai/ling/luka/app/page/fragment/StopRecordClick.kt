/*
 * Page callback that tells the view model recording has ended by passing false to setRecording.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

internal class StopRecordClick(private val fragment: UserGenerateBookVoiceFragment) : Function1<DalteNixPage, Unit>{
    override fun invoke(page: DalteNixPage) {
        fragment.viewModel.setRecording(false)
    }
}
