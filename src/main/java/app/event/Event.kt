package app.event

import java.util.UUID

open class Event<out T>(private val content: T) {

    @Suppress("MemberVisibilityCanBePrivate")
    private val uuid: String = UUID.randomUUID().toString()

    private var handled = false

    /**
     * The first call returns the content and marks it handled; every later call returns null.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else {
        handled = true
        content
    }

    /**
     * The content, whether handled or not; callers read it both as a property and as a call.
     */
    val peekContent: T get() = content

    fun peekContent(): T = content
}
