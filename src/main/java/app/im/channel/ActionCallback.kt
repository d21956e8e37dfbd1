/*
 * Reports the success or failure of a send, with no details.
 */
package app.im.channel

interface ActionCallback {
    fun onSuccess()

    fun onFailure()
}
