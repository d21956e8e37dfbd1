/*
 * Told the new status each time a channel's status changes value.
 */
package app.im.channel

import ai.ling.lib.im.channel.Status

interface StatusListener {
    fun onStatusChanged(newStatus: Status)
}
