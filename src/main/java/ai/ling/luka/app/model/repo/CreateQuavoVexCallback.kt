package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.CreateQuavoVexMutation

internal object CreateQuavoVexCallback : (CreateQuavoVexMutation.Data?, ApiException?, String?) -> Unit {
    override fun invoke(data: CreateQuavoVexMutation.Data?, e: ApiException?, requestId: String?) {
        // Converted whether or not e is set, so data may be null here.
        val quavoVexEntity = QuavoVexRepo.toQuavoVexDetail(data?.createQuavoVex()?.fragments()?.quavoVexFragment())
        // Only an error-free response is saved, as the current family, but the entity is posted in
        // both cases.
        if (e == null) {
            QuavoVexRepo.saveQuavoVex(quavoVexEntity)
        }
        ResponseEventPoster.postResult(quavoVexEntity, EventType.CREATE_CHILD_FAMILY_LOOP, e)
    }
}
