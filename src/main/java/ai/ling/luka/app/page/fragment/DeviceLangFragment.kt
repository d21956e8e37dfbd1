/*
 * Lets the user pick the device language. `loadData` subscribes the presenter and asks it to load
 * data, and the list arrives through `showLanguages`. `saveLanguage` sends the chosen language.
 * The presenter's result callbacks show a toast and close the host activity. The subscription is
 * released in `onDestroyView`.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.page.layout.LanguageSelectLayout
import ai.ling.luka.app.presenter.DeviceGeneralSettingPresenter
import ai.ling.luka.app.presenter.contract.LanguageSelectView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

class DeviceLangFragment :
        BaseFragment(),
        LanguageSelectView {
    private val langLayout: LanguageSelectLayout by lazy { LanguageSelectLayout() }

    private val langPresenter: DeviceGeneralSettingPresenter by lazy { DeviceGeneralSettingPresenter(this) }

    init {
        createUi {
            context?.let {
                addView(
                    langLayout.createView(it),
                    ViewGroup.LayoutParams(matchParent, matchParent)
                )
            }
        }
    }

    /**
     * The hint text is ignored; this calls the base spinner, because this class overrides
     * `showLoading` for failures.
     */
    override fun showHint(extraHint: String) {
        super.showLoading()
    }

    override fun loadData() {
        super.loadData()
        langPresenter.subscribe()
        // The presenter is subscribed first, so its callbacks can reach this view.
        langPresenter.loadFamilyMembers()
    }

    /**
     * The presenter reports a failed language switch through showLoading.
     */
    override fun showLoading() {
        ToastUtils.show(getAppString(R.string.setting_message_hint))
        // On failure the host activity closes, so the user must reopen it to try again.
        activity?.finish()
    }

    override fun showLanguages(langs: List<DeviceLang>) {
        langLayout.setLangs(langs)
    }

    override fun showHint(showHint: Boolean) {
        // The activity closes whether or not the success toast is shown.
        if (showHint) ToastUtils.show(getAppString(R.string.user_feedback_receive))
        activity?.finish()
    }

    fun saveLanguage() {
        AnalysisManager.logEvent(AnalysisEventPool2.DeviceLanguageSetting)
        // The selected language is read from the layout when saving.
        langPresenter.changeLang(langLayout.selectedLang)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        langPresenter.unsubscribe()
    }

    /**
     * Uses the base class `hideLoading`, which this class does not override.
     */
    override fun hideHint() {
        hideLoading()
    }
}
