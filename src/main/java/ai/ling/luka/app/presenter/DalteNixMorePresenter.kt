package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixBlock
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.SkillCardRepo
import ai.ling.luka.app.presenter.contract.DalteNixBlockView
import ai.ling.luka.app.presenter.contract.PresenterAwareContract
import org.greenrobot.eventbus.Subscribe

class DalteNixMorePresenter(private var view: DalteNixBlockView) : PresenterAwareContract {

    private val pageInfo = PageInfo()
    private val backupPageInfo = PageInfo()
    private val blocks = mutableListOf<DalteNixBlock>()

    override fun onStart() = onLoad(true)

    override fun onLoad(forceUpdate: Boolean) {
        // Only a forced update restarts from the first page. Otherwise the current paging is
        // requested again. Either way it is saved first, for a failure to roll back to.
        backupPageInfo.refreshWith(pageInfo)
        if (forceUpdate) {
            pageInfo.reset()
        }
        SkillCardRepo.getSkillCardList(
            view.getBookTitle(),
            SkillCardRepo.HomepageBlockEnum.PICTURE_BOOK_MORE,
            pageInfo
        )
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and calls this on the thread that posted
     * the event.
     */
    @Subscribe()
    fun onGetDalteNixMoreListRequestResult(responseEvent: ResponseEvent<List<DalteNixBlock>>) {
        if (responseEvent.eventType != EventType.HOMEPAGE_PICTURE_BOOK_MORE_LIST) {
            return
        }
        if (responseEvent.error == null) {
            responseEvent.data?.let {
                if (pageInfo.isFirstPage()) {
                    // blocks mirrors the view: it is cleared on the first page and extended on
                    // every page.
                    blocks.clear()
                    if (it.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showRefreshData(it)
                    }
                } else {
                    view.showMoreData(it)
                }
                blocks.addAll(it)
                if (pageInfo.noMore) {
                    view.showEnd()
                }
            }
        } else {
            // PagedListView: showLoading shows the network hint, hideLoading ends a failed load-more,
            // showEnd marks the last page
            if (responseEvent.error is NetworkException) {
                view.showLoading()
            } else {
                // Checked before the rollback below, so it reflects the page that failed.
                if (pageInfo.isFirstPage()) {
                    view.showRetry()
                } else {
                    view.hideLoading()
                }
            }
            // Any error, including a network error, rolls paging back to the backup of this load.
            pageInfo.refreshWith(backupPageInfo)
        }
    }


    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
