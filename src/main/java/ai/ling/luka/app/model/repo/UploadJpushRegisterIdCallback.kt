package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.quavovex.UploadJpushRegisterIdMutation

object UploadJpushRegisterIdCallback : (UploadJpushRegisterIdMutation.Data?, ApiException?, String?) -> Unit {
    /**
     * Result, error and request id are ignored, and no event is posted.
     */
    override fun invoke(result: UploadJpushRegisterIdMutation.Data?, ex: ApiException?, requestId: String?) {
    }

}
