/*
 * Pages through the favourite stories by calling StoryRepo again from each FAVORITES event until
 * no page is left, collecting them in stories, and then hands the view one list. pageInfo and
 * stories are the shared state, and both are reset on each start. Deletion goes through
 * TrackRepository on its own observer and does not reload the list.
 */
package ai.ling.luka.app.unit.favorite

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.TrackRepository
import ai.ling.luka.app.repo.entity.StoryEntity
import ai.ling.luka.app.rx.ResultObserver
import ai.ling.luka.app.unit.toStoryEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The child's favourite stories, every page gathered into one list; chosen ones are taken out of the favourites
 */
class FavoritePresenterImpl(private val view: FavoriteContract.FavoriteView) : FavoriteContract.FavoritePresenter {

    private var pageInfo = PageInfo()
    /**
     * Holds every page gathered since the last start, and is cleared there so that a restart does
     * not add the stories a second time.
     */
    private val stories = ArrayList<StoryEntity>()

    /**
     * Each start loads the list again from its first page
     */
    override fun start() {
        registerEventBus()
        pageInfo = PageInfo()
        stories.clear()
        StoryRepo.getFavStories(pageInfo)
    }

    override fun stop() = unregisterEventBus()

    override fun release() = unregisterEventBus()

    override fun deleteStories(ids: List<String>) {
        TrackRepository.deleteTracks(ids).subscribe(ResultObserver({ view.onStoriesDeleted() }, { view.onStoriesDeleteFailed() }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavorites(event: ResponseEvent<Pair<Int, List<Story>?>>) {
        if (event.eventType != EventType.FAVORITES) {
            return
        }
        val page = event.data?.second
        // An error on any page stops the paging; pages already gathered are kept but are not
        // shown.
        if (event.error != null || page == null) {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        stories.addAll(page.map { it.toStoryEntity() })
        // getFavStories has moved pageInfo on to the next page
        if (pageInfo.hasNextPage) StoryRepo.getFavStories(pageInfo) else view.showStories(ArrayList(stories))
    }
}
