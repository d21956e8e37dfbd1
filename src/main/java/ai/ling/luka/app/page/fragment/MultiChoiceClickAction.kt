/*
 * Click handler that logs the AlbumAction analytics event first and then switches the fragment
 * into multi-choice mode.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import android.view.View
import analytics.AnalysisManager

    class MultiChoiceClickAction(private val fragment: StoryAlbumContainerFragment) : ((View?) -> Unit) {
        override fun invoke(view: View?) {
            AnalysisManager.logEvent(AnalysisEventPool2.AlbumAction)
            fragment.isMultiChoiceMode = true
        }
    }
