/*
 * Turns a ResponseEvent into exactly one callback per call, either success or error.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.model.entity.event.ResponseEvent

class ResponseEventHandler {
    fun <T> handleEvent(responseEvent: ResponseEvent<T>,
                        onGetDataSuccess: (t: T) -> Unit,
                        onError: (error:String) -> Unit) {

        // An event with neither error nor data still fails with an empty message, as does an error
        // whose message is null.
        if (responseEvent.error == null) {
            if (responseEvent.data != null) {
                onGetDataSuccess(responseEvent.data!!)
            } else {
                onError("")
            }
        } else {
            onError(responseEvent.error?.message ?: "")
        }

    }
}
