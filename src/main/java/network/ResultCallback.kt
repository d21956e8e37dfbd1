/*
 * Receives a request's outcome: either the parsed data or an ErrorMsg.
 */
package network

import app.error.ErrorMsg

interface ResultCallback<T> {
    fun onResponse(responseData: T)

    fun onError(errorMsg: ErrorMsg)
}
