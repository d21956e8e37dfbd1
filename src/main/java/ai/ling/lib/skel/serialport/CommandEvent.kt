/*
 * Event publisher carrying a single Command, which it keeps private.
 */
package ai.ling.lib.skel.serialport

import app.common.EventPublisher

class CommandEvent(private val command: Command) : EventPublisher()
