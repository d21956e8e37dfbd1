/*
 * Adds and removes favorite stories for the account's child and passes the results to a story list
 * view. addFav and deleteFav check login and child state, show a hint, and hand the repository two
 * id lists split by voice type. The results come back later as ResponseEvents on the main thread,
 * which reach this class only after subscribe has registered the bus. On success each handler
 * updates the view and then tells the device through the messenger, as an incremental change or as
 * a full list sync depending on the robot SKU.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.ContentDetailView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.sendFavoriteChanged
import ai.ling.messenger.sendFavoriteListSync
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.PreferenceStore

class FavStoryPresenter(private val view: StoryListPagingView) : ContentDetailView {

    override fun subscribe() {
        registerBus()
    }

    override fun unsubscribe() {
        unregisterBus()
    }

    /**
     * Login is checked before child presence, so a logged-out user sees onNotLoggedIn even with no
     * child; neither case reaches the repository.
     */
    fun addFav(stories: List<Story>) {
        val store = PreferenceStore.instance
        if (!store.isLoggedIn()) {
            view.onNotLoggedIn()
            return
        }
        if (!store.hasChild()) {
            view.onNoChild()
            return
        }

        view.showHint("")
        // Stories go in as two id lists, Listen first and Book second, and stories of any other
        // voice type are dropped. Example: [A Listen, B Book, C Listen] becomes ([A, C], [B]).
        StoryRepo.addVoicesToFav(
            stories.filter { it.voiceType == VoiceType.Listen }.map { it.storyId },
            stories.filter { it.voiceType == VoiceType.Book }.map { it.storyId }
        )
    }

    fun deleteFav(stories: List<Story>) {
        val store = PreferenceStore.instance
        if (!store.isLoggedIn()) {
            view.onNotLoggedIn()
            return
        }
        if (!store.hasChild()) {
            view.onNoChild()
            return
        }

        view.showHint("")
        StoryRepo.deleteStoriesFromFav(
            stories.filter { it.voiceType == VoiceType.Listen }.map { it.storyId },
            stories.filter { it.voiceType == VoiceType.Book }.map { it.storyId }
        )
    }

    private fun registerBus() = registerEventBus()

    private fun unregisterBus() = unregisterEventBus()

    private fun notifyFavoriteChanged(action: MessengerDefines.FavoriteChangedAction, storyIds: List<String>) {
        // SKUs other than jfly or box get a full list sync with no action or ids. Only jfly and
        // box SKUs get the action with the changed story ids.
        if (!RobotFeatureChecker().isJflyOrBoxSku()) {
            MessageManager.sender.sendFavoriteListSync(
                PreferenceStore.instance.deviceAccid,
                null
            )
            return
        }
        MessageManager.sender.sendFavoriteChanged(
            PreferenceStore.instance.deviceAccid,
            action,
            storyIds,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favResult(favResult: ResponseEvent<List<Story>?>) {
        // Both handlers take ResponseEvent<List<Story>?>, so each one receives the events of both
        // operations; the event type check keeps only its own.
        if (favResult.eventType != EventType.FAV_STORY) {
            return
        }
        view.hideHint()
        // On error the message is shown, or an empty string when it has none, and the device is
        // not notified. With no error and null data, only the hint is hidden.
        favResult.error.let {
            if (it != null) {
                view.showStoriesError(it.message ?: "")
                return
            }
            favResult.data?.let { stories ->
                view.showStoriesMore(stories)
                notifyFavoriteChanged(
                    MessengerDefines.FavoriteChangedAction.Add,
                    stories.map { s -> s.storyId }
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFavResult(deleteResult: ResponseEvent<List<Story>?>) {
        if (deleteResult.eventType != EventType.DELETE_FAV_STORY) {
            return
        }
        view.hideHint()
        // A failed delete ends the list instead of showing an error. A successful delete replaces
        // the list with the returned stories as a first page.
        deleteResult.error.let {
            if (it != null) {
                view.showStoriesEnd()
                return
            }
            deleteResult.data?.let { stories ->
                view.showStoriesFirstPage(stories)
                notifyFavoriteChanged(
                    MessengerDefines.FavoriteChangedAction.Delete,
                    stories.map { s -> s.storyId }
                )
            }
        }
    }
}
