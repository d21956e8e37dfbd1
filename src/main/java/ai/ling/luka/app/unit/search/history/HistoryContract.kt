/*
 * Pairs a history view and presenter that add nothing to their base types.
 */
package ai.ling.luka.app.unit.search.history

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView

interface HistoryContract {

    interface View2 : BaseView<Presenter>

    interface Presenter : BasePresenter
}
