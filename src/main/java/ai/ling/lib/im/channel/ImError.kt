/*
 * Error of an IM channel, holding only a numeric code.
 */
package ai.ling.lib.im.channel

data class ImError(val code: Int)
