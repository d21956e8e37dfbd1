package ai.ling.luka.app.unit.search.history

/**
 * The search history is kept on the phone, so there is nothing to load from the server
 */
class HistoryPresenter(private val view: HistoryContract.View2) : HistoryContract.Presenter
