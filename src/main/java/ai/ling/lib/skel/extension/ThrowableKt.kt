/*
 * Gives the throwable's message, or its toString when the message is null.
 */
package ai.ling.lib.skel.extension

fun Throwable.getReadableMessage(): String {
    return message ?: toString()
}
