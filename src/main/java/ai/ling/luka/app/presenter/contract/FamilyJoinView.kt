/*
 * Family-join view with presenter type LifecycleContract16: shows the join target, family id, and
 * start, empty, error and success states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget

interface FamilyJoinView : BaseView<LifecycleContract16>, HintView{
    fun showJoinStart()
    fun showJoinTarget(familyList: ApplyJoinTarget)
    fun showJoinEmpty()
    fun showJoinError()
    fun showJoinSuccess()
    fun showFamilyId(familyId: String)
}
