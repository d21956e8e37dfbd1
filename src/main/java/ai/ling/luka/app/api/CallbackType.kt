/*
 * Chooses whether executor callbacks run on the main or a sub thread.
 */
package ai.ling.luka.app.api

/**
 * 回调的时候，在主线程还是子线程
 *
 */
enum class CallbackType {
        SUB_THREAD,
        MAIN_THREAD
}
