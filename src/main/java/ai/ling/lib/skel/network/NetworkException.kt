/*
 * An IOException subtype that is built from either a detail message or a cause.
 */
package ai.ling.lib.skel.network

import java.io.IOException

open class NetworkException : IOException {
    constructor(detailedMessage: String) : super(detailedMessage)

    constructor(cause: Throwable) : super(cause)
}
