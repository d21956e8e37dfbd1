package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.DeviceLang

/**
 * The device language page: change the language, and load the family members it is shown to.
 */
interface LanguageSelectPresenter : BasePresenter {
    fun changeLang(lang: DeviceLang)

    fun loadFamilyMembers()
}
