/*
 * Builds "volume set <volume>", passing the integer as given.
 */
package ai.ling.luka.app.model.push.commad

data class DeviceVolumeSetCommand(val volume: Int) : IDeviceCommand {
    override fun getCommand(): String {
        return "volume set $volume"
    }
}
