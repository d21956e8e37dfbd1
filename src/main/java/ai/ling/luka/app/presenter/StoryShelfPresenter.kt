/*
 * Adds stories to favorites and tells the device about the change. syncStories checks login and
 * child state, then sends story ids to StoryRepo.addVoicesToFav. The FAV_STORY event that follows
 * hides the loading state and, on success, updateFavorites messages the device through
 * MessageManager using the stored device accid.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.DownloadView
import ai.ling.luka.app.presenter.contract.StoryFavoriteContract
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.sendFavoriteChanged
import ai.ling.messenger.sendFavoriteListSync
import org.greenrobot.eventbus.ThreadMode
import app.settings.PreferenceStore

class StoryShelfPresenter(private val view: DownloadView) : StoryFavoriteContract {

    /**
     * When RobotFeatureChecker().isJflyOrBoxSku() is true, the device gets an Add change carrying
     * the new ids; otherwise it is asked to sync the whole favorite list, and the ids are not
     * sent.
     */
    private fun updateFavorites(favIds: List<String>) {
        if (RobotFeatureChecker().isJflyOrBoxSku()) {
            MessageManager.sender.sendFavoriteChanged(
                PreferenceStore.instance.deviceAccid,
                MessengerDefines.FavoriteChangedAction.Add,
                favIds,
                null
            )
        } else {
            MessageManager.sender.sendFavoriteListSync(
                PreferenceStore.instance.deviceAccid,
                null
            )
        }
    }

    fun syncStories(stories: List<Story>) {
        val preferenceStore = PreferenceStore.instance
        if (!preferenceStore.isLoggedIn) {
            view.onPause()
        } else if (!preferenceStore.hasChild()) {
            view.onStop()
        } else {
            view.showLoading("")
            // Stories are split by voiceType: Listen ids go in the first list and Book ids in the
            // second, while any other type is left out of both.
            val favVoiceIds = stories
                .filter { it.voiceType == VoiceType.Listen }
                .map { it.storyId }
            val favSongIds = stories
                .filter { it.voiceType == VoiceType.Book }
                .map { it.storyId }
            StoryRepo.addVoicesToFav(favVoiceIds, favSongIds)
        }
    }

    fun syncStory(story: Story) {
        syncStories(listOf(story))
    }

    override fun subscribe() {
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favResult(favResult: ResponseEvent<List<Story>>) {
        if (favResult.eventType != EventType.FAV_STORY) {
            return
        }
        view.hideLoading()
        // With no error but null data, only the loading state is hidden.
        favResult.error?.let {
            view.showError(it.message ?: "")
        } ?: run {
            favResult.data?.let {
                view.onFavoriteSuccess()
                val favIds = it.map { story -> story.storyId }
                updateFavorites(favIds)
            }
        }
    }
}
