package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.RankingListRepo
import ai.ling.luka.app.presenter.contract.ContractDetailView
import ai.ling.luka.app.presenter.contract.StoryContentView
import org.greenrobot.eventbus.ThreadMode

class RankingListCopyrightPresenter(private var view: StoryContentView): ContractDetailView {

    fun onDestroy() {
        unregisterEventBus()
    }

    fun queryRankingListCopyright() {
        view.showHint("")
        RankingListRepo.queryRankingListCopyright()
    }

    fun joinRankingList() {
        view.showHint("")
        RankingListRepo.joinRankingListCopyright()
    }

    fun cancelRankingList() {
        view.showHint("")
        RankingListRepo.cancelRankingListCopyright()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryRankingListCopyrightResult(result: ResponseEvent<String>) {
        if (result.eventType != EventType.RANKING_LIST_COPYRIGHT_RULE_QUERY) {
            return
        }
        // The hint is hidden for success and failure alike.
        view.hideHint()
        result.error?.let {
            view.showContentFailure(it.message?:"")
        } ?: kotlin.run {
            // A successful query with null data shows an empty string.
            view.showContent(result.data?:"")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinRankingListResult(result: ResponseEvent<String>) {
        if (result.eventType != EventType.RANKING_LIST_COPYRIGHT_RULE_JOIN) {
            return
        }
        view.hideHint()
        result.error?.let {
            view.showContentError(it.message?:"")
        } ?: kotlin.run {
            view.showContentLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelRankingListResult(result: ResponseEvent<String>) {
        if (result.eventType != EventType.RANKING_LIST_COPYRIGHT_RULE_CANCLE) {
            return
        }
        view.hideHint()
        result.error?.let {
            view.showContentError(it.message?:"")
        } ?: kotlin.run {
            view.showContentEmpty()
        }
    }
}
