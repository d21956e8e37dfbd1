/*
 * Declares the about page's view and presenter, with no methods beyond their base interfaces.
 */
package ai.ling.luka.app.unit.aboutluka

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView

interface AboutContract {

    interface AboutView : BaseView<AboutPresenter>

    interface AboutPresenter : BasePresenter
}
