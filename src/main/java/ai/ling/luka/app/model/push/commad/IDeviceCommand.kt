/*
 * Contract for command objects that render themselves as device command text.
 */
package ai.ling.luka.app.model.push.commad

interface IDeviceCommand {
    fun getCommand(): String
}
