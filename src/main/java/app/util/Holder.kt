/*
 * Wraps one value of any type, including null, in an immutable data class.
 */
package app.util

data class Holder<T>(val value: T)
