/*
 * Reports each trackAudioPlay call to AnalysisManager as the AudioPlayPageAction event, the same
 * event whatever action and story are passed.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AudioPlayActionType
import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.Story
import analytics.AnalysisManager

class AudioPlayTracker: BasePresenter {
    fun trackAudioPlay(action: AudioPlayActionType, story: Story) {
        AnalysisManager.track(AnalysisEventPool2.AudioPlayPageAction)
    }
}
