package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.InviteUserToQuavoVexMutation

internal class InviteFamilyMemberCallback(private val userId: String) :
    Function3<InviteUserToQuavoVexMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(data: InviteUserToQuavoVexMutation.Data?, e: ApiException?, requestId: String?) {
        // This runs whenever data is present, whatever e holds. It replaces currentQuavoVex and
        // sets newMember on the member whose userId matches the invited user.
        if (data != null) {
            val loopFragment = data.inviteUserToQuavoVex()?.fragments()?.quavoVexFragment()
            QuavoVexRepo.currentQuavoVex = QuavoVexRepo.toQuavoVexDetail(loopFragment)
            QuavoVexRepo.currentQuavoVex?.let { currentQuavoVex ->
                currentQuavoVex.familyMembers?.find { it.userId == userId }?.let { familyMember ->
                    familyMember.isNewMember = true
                }
            }
        }

        // If data was null, this posts the id of whatever loop was already current.
        ResponseEventPoster.postResult(
            QuavoVexRepo.currentQuavoVex?.familyId,
            EventType.INVITE_MEMBER,
            e
        )
    }

}
