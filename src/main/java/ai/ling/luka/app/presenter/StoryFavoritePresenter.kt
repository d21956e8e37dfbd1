/*
 * Adds stories to favorites through StoryRepo and reports the FAV_STORY result to the view on the
 * main thread. Results are handled only while the app's current activity is a WebViewActivity.
 * subscribe registers the handler with EventBus.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.ErrorView
import ai.ling.luka.app.presenter.contract.StoryFavoriteContract
import ai.ling.luka.app.unit.webview.WebViewActivity
import org.greenrobot.eventbus.ThreadMode

class StoryFavoritePresenter(private var view: ErrorView) : StoryFavoriteContract {
    fun updateFavorites(stories: List<String>) {
        // The outcome comes back as a FAV_STORY event handled by favResult.
        StoryRepo.addVoicesToFav(stories)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favResult(favResult: ResponseEvent<List<Story>>) {
        if (favResult.eventType != EventType.FAV_STORY) return
        // Results that arrive while another activity is in front are dropped entirely, and the
        // hint is left as it was.
        if (PbrApplication.instance.currentActivity !is WebViewActivity) return

        view.hideHint()

        val error = favResult.error
        if (error != null) {
            // A null error message reaches the view as an empty string.
            view.showError(error.message ?: "")
            return
        }

        // A success with null data hides the hint but shows no success.
        favResult.data?.let { view.showFavoriteSuccess() }
    }

    override fun subscribe() {
        registerEventBus()
    }
}
