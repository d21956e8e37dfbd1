/*
 * Renders a player timer command; when isCancel is true, time is ignored and "--cancel" is sent.
 */
package ai.ling.luka.app.model.push.commad

data class PlayerTimerCommand(
    val time: Int = 0,
    val isCancel: Boolean,
) : IDeviceCommand {
    override fun getCommand(): String {
        return if (isCancel) "player timer --cancel" else "player timer --time $time"
    }
}
