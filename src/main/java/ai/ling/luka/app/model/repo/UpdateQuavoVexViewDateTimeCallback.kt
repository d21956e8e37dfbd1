/*
 * Handles the reply to updating a member's visit time. When no error arrived, it converts the
 * returned fragment and saves it through QuavoVexRepo. No event is posted either way.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.quavovex.UpdateQuavoVexViewDateTimeMutation

internal class UpdateQuavoVexViewDateTimeCallback :
    Function3<UpdateQuavoVexViewDateTimeMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: UpdateQuavoVexViewDateTimeMutation.Data?,
        e: ApiException?,
        requestId: String?
    ) {
        if (e == null) {
            // If data is null, null reaches toQuavoVexDetail, and the save below still runs.
            val loopFragment = data?.updateQuavoVexMemberVisitTime()?.fragments()?.quavoVexFragment()
            val quavoVexDetail = QuavoVexRepo.toQuavoVexDetail(loopFragment)
            QuavoVexRepo.saveQuavoVex(quavoVexDetail)
        }
    }

}
