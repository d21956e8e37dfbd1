/*
 * When a page is selected, stops any playback or recording, passes the page's record and temporary
 * paths to the layout, and may then move the fragment to the next page.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.page.layout.UserGenerateBookComplianceVoiceLayout

class PageSelectedAction(private val fragment: UserGenerateBookComplianceVoiceFragment, private val layout: UserGenerateBookComplianceVoiceLayout) : (DalteNixPage) -> Unit {
    override fun invoke(it: DalteNixPage) {
        if (this.fragment.player.isPlaying()) {
            this.fragment.player.pause()
        }

        if (this.fragment.recorder.isRecording()) {
            // 手动停止
            this.fragment.recorder.stopRecord()
        }

        // The recording is stopped first, so the layout gets the paths only after the recording
        // has ended.
        layout.recordToFile(it.recordPath, it.tempRecordPath)
        // The fragment advances only when showAll is false and another page exists.
        if (!it.showAll && fragment.hasNextPage()) {
            fragment.goNextPage()
        }
    }
}
