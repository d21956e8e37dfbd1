/*
 * Pages through a listen-more story list. loadListenMore asks SkillCardRepo for the page described
 * by currentPage, and the result arrives as an EventBus event that either replaces or extends the
 * shown list. startPage and currentPage are the state shared by the two halves: each load copies
 * currentPage into startPage, and a failed result copies it back. stories holds everything shown
 * so far.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.StoryBlock
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.SkillCardRepo
import ai.ling.luka.app.presenter.contract.ListenMoreView
import ai.ling.luka.app.presenter.contract.StoryListView

class ListenMoreListPresenter(private var view: StoryListView) : ListenMoreView {

    private val startPage = PageInfo()
    private val currentPage = PageInfo()
    private val stories = arrayListOf<StoryBlock>()

    override fun loadListenMore(storyMoreListId: String, forceUpdate: Boolean) {
        // Every load snapshots the page, and a forced one restarts from the first page. A failed
        // request rolls back to that snapshot.
        startPage.refreshWith(currentPage)
        if (forceUpdate) {
            currentPage.reset()
        }

        // The same currentPage object is passed on, so the handler's isFirstPage and noMore checks
        // read whatever state it holds when the event arrives.
        SkillCardRepo.getSkillCardList(storyMoreListId, SkillCardRepo.HomepageBlockEnum.LISTEN_MORE, currentPage)
    }

    /**
     * No thread mode is given, so EventBus runs this on the thread that posted the event, and the
     * view calls below run there too.
     */
    @Subscribe
    fun onGetListenMoreListRequestResult(responseEvent: ResponseEvent<List<StoryBlock>>) {
        // ResponseEvent's type argument is erased, so this check is what limits the handler to
        // listen-more results.
        if (responseEvent.eventType != EventType.HOMEPAGE_LISTEN_MORE_LIST) return

        if (responseEvent.error == null) {
            responseEvent.data?.let {
                // A first page clears the cached stories and replaces the list; any later page is
                // appended.
                if (currentPage.isFirstPage()) {
                    stories.clear()
                    view.showStoryList(it)
                } else {
                    view.showListenMore(it)
                }
                stories.addAll(it)

                // On the last page this is called right after the stories are shown, marking the
                // end of the list.
                if (currentPage.noMore) view.showStoryListEmpty()
            }
        } else {
            // A failure restores the page saved at the last load, so the next request retries
            // from there.
            currentPage.refreshWith(startPage)

            // A null error message reaches the view as an empty string.
            view.showStoryListError(responseEvent.error?.message ?: "")
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
