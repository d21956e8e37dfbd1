/*
 * An Exception built from a message with an optional cause, or from a cause alone.
 */
package ai.ling.lib.download

class DownloadException : Exception {
    constructor(errorMsg: String, e: Throwable? = null) : super(errorMsg, e)

    constructor(e: Throwable) : super(e)
}
