/*
 * Handles a tap on a story's play button: with no network it shows an error and stops; otherwise
 * it pauses the shared audio player, passes the story id to the item's play callback and logs a
 * StoryListen event.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.view.StoryPlayButton
import ai.ling.lib.skel.utils.NetworkUtils
import android.view.View
import org.jetbrains.anko._RelativeLayout

internal class PlayClickListener(
    private val button: StoryPlayButton,
    private val layout: _RelativeLayout,
    private val storyItemView: StoryItemView) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (!NetworkUtils.isConnected(button.context)) {
            storyItemView.showNetworkError()
            return
        }
        AudioMediaManagerSingleton.pause()
        // Requires a bound story; story!! throws when the item has none.
        storyItemView.onPlayBtnClick.invoke(storyItemView.story!!.id)
        // The title key joins album name and story title with a hyphen, so album "Fables" and
        // title "Fox" give "Fables-Fox"; a null categoryId is logged as an empty string.
        AnalysisTracker.track(AnalysisEventPool.StoryListen, *arrayOf(
            AnalysisTracker.storyIdKey() to storyItemView.story!!.id,
            AnalysisTracker.categoryIdKey() to (storyItemView.story!!.categoryId ?: ""),
            AnalysisTracker.titleKey() to "${storyItemView.albumName}-${storyItemView.story!!.title}"))
    }
}
