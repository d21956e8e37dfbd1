/*
 * A singleton function that accepts an ErrorMsg and does nothing with it.
 */
package ai.ling.lib.download

import app.error.ErrorMsg

internal object StartDownloadErrorNoOp : (ErrorMsg) -> Unit {
    override fun invoke(errorMsg: ErrorMsg) = Unit
}
