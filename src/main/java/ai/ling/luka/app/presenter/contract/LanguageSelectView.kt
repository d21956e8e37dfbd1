/*
 * View that lists DeviceLang choices, with a loading state and a flag that toggles a hint; its
 * presenter type is BaseFragmentView.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DeviceLang

interface LanguageSelectView: BaseView<BaseFragmentView>, HintView {
    fun showLanguages(langs: List<DeviceLang>)
    fun showHint(showHint: Boolean)

    fun showLoading()

}
