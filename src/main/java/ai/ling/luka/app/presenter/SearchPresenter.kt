/*
 * Keeps an in-memory, newest-first list of search keywords mirrored into shared preferences,
 * passes searches to the repository, and delivers results to the attached view through an event
 * bus. addHistory and clearHistory rewrite the whole stored list on every change. getHistory reads
 * storage only when the in-memory list is empty, then sorts by timestamp. subscribe must run
 * before results can arrive, and unsubscribe drops the view so later events reach no one.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchHistories
import ai.ling.luka.app.model.entity.ui.SearchHistory
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.repo.SearchRepo
import ai.ling.luka.app.presenter.contract.HistoryView
import ai.ling.luka.app.presenter.contract.SearchResultView
import org.greenrobot.eventbus.ThreadMode

class SearchPresenter(private var view: SearchResultView?) : HistoryView {
    private val historyKey = "key_search_history"     //历史记录的key

    private val maxHistorySize = 10
    private val histories = mutableListOf<SearchHistory>()

    override fun addHistory(history: SearchHistory) {
        // Duplicates are removed before the size check, so searching an existing term again moves
        // it to the front instead of evicting an entry; e.g. with 10 entries including "cat",
        // adding "cat" leaves 9, so nothing is dropped.
        histories.removeAll {
            it.keyword == history.keyword
        }
        if (histories.size >= maxHistorySize) {//最多只保留十条
            histories.removeAt(histories.size - 1)
        }
        histories.add(0, history)
        SharedPreferencesManager.instance.putObject(historyKey, SearchHistories(histories))
    }

    override fun search(searchType: SearchTypeEnum, keyWord: String) {
        SearchRepo.getSearchList(searchType, keyWord)
    }

    override fun subscribe(){
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
        view = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSearchListResult(searchList: ResponseEvent<List<SearchEntity>>) {
        // Every ResponseEvent of this generic shape reaches this handler, so events of any other
        // type are dropped here.
        if (searchList.eventType != EventType.GET_SEARCH_LIST) return
        searchList.error?.let {
            view?.showError(it.message ?: "")
        } ?: searchList.data?.let {
            view?.showSearchResults(it)
        }
    }

    override fun getHistory(): List<SearchHistory> {
        if (histories.isEmpty()){
            val temp = SharedPreferencesManager.instance.getObject<SearchHistories>(
                historyKey, SearchHistories::class.java) ?: SearchHistories(mutableListOf())
            histories.addAll(temp.histories)
        }
        if (histories.size > 1) histories.sortWith(TimestampComparator())
        return histories
    }

    override fun clearHistory() {
        histories.clear()
        SharedPreferencesManager.instance.putObject(historyKey, SearchHistories(mutableListOf()))
    }

    class TimestampComparator : Comparator<SearchHistory> {

        override fun compare(o1: SearchHistory?, o2: SearchHistory?): Int {
            // The arguments are swapped so larger timestamps sort first, and a null timestamp
            // sorts after all non-null ones.
            return compareValues(o2?.timestamp, o1?.timestamp)
        }

    }

    init {
        view?.setPresenter(this)
    }

}
