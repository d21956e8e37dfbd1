/*
 * Checks the stored account state before a story is played or favorites are removed, and loads
 * story details and favorite deletions through StoryRepo. The request methods show a hint and
 * start the repo call. Replies come back as events on the main thread once subscribe has
 * registered this object, and each handler hides the hint before acting. onViewDetached
 * unregisters.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.StoryListView2
import ai.ling.luka.app.presenter.contract.VoiceListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.PreferenceStore

class StoryPresenter(private val view: StoryListView2) : VoiceListView {

    /**
     * The checks run in order and stop at the first failure, which is reported to the view. For a
     * logged-in user with no child, only onNoChild is called and the robot is not checked.
     */
    fun canPlayStory(story: Story): Boolean {
        val store = PreferenceStore.instance
        return when {
            !store.isLoggedIn() -> {
                view.onNotLoggedIn()
                false
            }
            !store.hasChild() -> {
                view.onNoChild()
                false
            }
            !store.hasRobot() -> {
                view.onNoRobot()
                false
            }
            else -> true
        }
    }

    fun deleteFavorites(storyIds: List<String>) {
        val store = PreferenceStore.instance
        // Removal checks only login and child, and needs no robot. When a check fails, no request
        // is sent and no hint is shown.
        when {
            !store.isLoggedIn() -> {
                view.onNotLoggedIn()
            }
            !store.hasChild() -> {
                view.onNoChild()
            }
            else -> {
                view.showHint("")
                StoryRepo.deleteStoriesFromFav(storyIds)
            }
        }
    }

    fun requestStoryInfo(storyId: String) {
        view.showHint("")
        StoryRepo.getStoryDetailById(storyId)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFavResult(deleteResult: ResponseEvent<List<Story>>) {
        if (deleteResult.eventType != EventType.DELETE_FAV_STORY) {
            return
        }

        view.hideHint()
        // On success the view gets the story list carried in the event. Any error shows the album
        // empty state.
        if (deleteResult.error == null) {
            deleteResult.data?.let { stories ->
                view.showStoryList(stories)
            }
        } else {
            view.showAlbumEmpty()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showStoryDetail(responseEvent: ResponseEvent<Story>) {
        if (responseEvent.eventType != EventType.GET_STORY_INFO) {
            return
        }

        view.hideHint()
        if (responseEvent.error == null) {
            responseEvent.data?.let { story ->
                val store = PreferenceStore.instance
                // A missing login or a missing robot shows the empty list state, and this does not
                // skip the play step below.
                if (!store.isLoggedIn() || !store.hasRobot()) {
                    view.showStoryListEmpty()
                }
                // A story with no albums is not played.
                story.albums.firstOrNull()?.let { album -> view.playStoryInAlbum(story, album) }
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun onViewDetached() {
        unregisterEventBus()
    }
}
