/*
 * Handles the reply to switching the current family. On success it converts the returned fragment
 * and saves it through QuavoVexRepo, then posts a CHANGE_CURRENT_FAMILY_LOOP event carrying
 * QuavoVexRepo.currentQuavoVex. On error it posts the same event with a null payload and the
 * error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.SetCurrentQuavoVexMutation

internal class SetAsCurrentFamilyCallback :
    Function3<SetCurrentQuavoVexMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(data: SetCurrentQuavoVexMutation.Data?, e: ApiException?, requestId: String?) {
        if (e == null) {
            val loopFragment = data?.setCurrentQuavoVex()?.fragments()?.quavoVexFragment()
            val quavoVexDetail = QuavoVexRepo.toQuavoVexDetail(loopFragment)
            // Saving comes before posting. The event carries currentQuavoVex as it stands after
            // saveQuavoVex, not the parsed detail.
            QuavoVexRepo.saveQuavoVex(quavoVexDetail)
            ResponseEventPoster.postResult(
                QuavoVexRepo.currentQuavoVex,
                EventType.CHANGE_CURRENT_FAMILY_LOOP,
                e
            )
        } else {
            // Nothing is saved on error, so the stored family state stays as it was.
            ResponseEventPoster.postResult(
                null,
                EventType.CHANGE_CURRENT_FAMILY_LOOP,
                e
            )
        }
    }

}
