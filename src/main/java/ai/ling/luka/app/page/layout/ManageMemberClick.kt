package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.FamilyMember

internal object ManageMemberClick : (FamilyMember) -> Unit {
    override fun invoke(p1: FamilyMember) {
        // - do nothing
    }
}
