/*
 * Renders "audio loop set" followed by the chosen mode's flag, such as "--random".
 */
package ai.ling.luka.app.model.push.commad

data class PlayerModeSetCommand(val mode: DevicePlayerMode) : IDeviceCommand {
    override fun getCommand(): String {
        return "audio loop set ${mode.mode}"
    }
}
