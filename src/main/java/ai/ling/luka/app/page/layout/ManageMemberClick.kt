/*
 * Member-click handler that takes a family member and does nothing with it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.FamilyMember

internal object ManageMemberClick : (FamilyMember) -> Unit {
    override fun invoke(member: FamilyMember) {
        // - do nothing
    }
}
