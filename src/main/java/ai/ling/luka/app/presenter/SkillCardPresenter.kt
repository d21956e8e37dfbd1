/*
 * Loads a paged list of skill blocks for one skill card list and pushes each page to the view.
 * loadSkills sends the request with the shared pageInfo. The handler, registered by subscribe,
 * shows the blocks, keeps a running copy in skillBlocks and flags the last page.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.SkillCardRepo
import ai.ling.luka.app.presenter.contract.SkillListDataView
import ai.ling.luka.app.presenter.contract.SkillListView
import org.greenrobot.eventbus.Subscribe

class SkillCardPresenter(private var view: SkillListDataView) :
    SkillListView {

    /**
     * Holds the paging as it stood before the latest load and is restored on failure.
     */
    private val cachedPageInfo = PageInfo()
    private val pageInfo = PageInfo()
    /**
     * Holds every block received since the last first page, in order.
     */
    private val skillBlocks = mutableListOf<SkillBlock>()

    /**
     * Every load saves the current paging into cachedPageInfo (a forced update before resetting),
     * so a failed load can restore it.
     */
    override fun loadSkills(skillCardListId: String, forceUpdate: Boolean) {
        cachedPageInfo.refreshWith(pageInfo)
        if (forceUpdate) {
            pageInfo.reset()
        }
        SkillCardRepo.getSkillCardList(
            skillCardListId,
            SkillCardRepo.HomepageBlockEnum.SKILL_CARD,
            pageInfo
        )
    }

    @Subscribe
    fun onGetSkillCardListRequestResult(responseEvent: ResponseEvent<List<SkillBlock>>) {
        if (responseEvent.eventType != EventType.HOMEPAGE_SKILL_CARD_LIST) return

        if (responseEvent.error == null) {
            responseEvent.data?.also { blocks ->
                if (pageInfo.isFirstPage()) {
                    // A first page replaces the kept blocks, while later pages are appended and
                    // shown through showSkills.
                    skillBlocks.clear()
                    view.showMoreSkills(blocks)
                } else {
                    view.showSkills(blocks)
                }

                skillBlocks.addAll(blocks)

                // A success with null data skips all of this, including the last-page check.
                if (pageInfo.noMore) {
                    view.showLoading()
                }
            }
        } else {
            // Rolls paging back to the state saved at the last load.
            pageInfo.refreshWith(cachedPageInfo)

            // Example: a forced reload resets pageInfo and fails, so paging returns to the page
            // reached before the reset.
            view.showError(responseEvent.error?.message ?: "")
        }
    }

    override fun subscribe() = registerEventBus()
    override fun unsubscribe() {
        unregisterEventBus()
    }
}
