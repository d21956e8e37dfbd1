/*
 * Reports a connect's result, handing back the given user info, plus an error on failure.
 */
package app.im.channel

import ai.ling.lib.im.channel.ImError

interface ConnectCallback {
    fun <T : ImUserInfo> onSuccess(
        userInfo: T
    )

    fun <T : ImUserInfo> onFailure(
        userInfo: T,
        error: ImError
    )
}
