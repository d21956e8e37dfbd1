/*
 * Presenter contract that loads skills for a card list id; forceUpdate defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface SkillListView: BasePresenter {
    fun loadSkills(skillCardListId: String, forceUpdate: Boolean = false)
}
