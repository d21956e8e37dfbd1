/*
 * Pairs a drawer view and presenter that add nothing to their base types.
 */
package ai.ling.luka.app.unit.maindrawer

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView

interface MainDrawerContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter
}
