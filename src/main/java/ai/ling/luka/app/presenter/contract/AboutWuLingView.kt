/*
 * View side of an about screen: it receives either an AboutWuLingEntity or an error string.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity

interface AboutWuLingView : BaseView<ActivityContract> {
    fun showError(error: String)
    fun showAboutInfo(data: AboutWuLingEntity)
}
