/*
 * View for a SkillListView presenter: it receives SkillBlock lists through showSkills or
 * showMoreSkills, plus loading and error states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.SkillBlock

interface SkillListDataView : BaseView<SkillListView> {
    fun showLoading()
    fun showSkills(skills: List<SkillBlock>)
    fun showMoreSkills(skills: List<SkillBlock>)
    fun showError(errorMsg: String)
}
