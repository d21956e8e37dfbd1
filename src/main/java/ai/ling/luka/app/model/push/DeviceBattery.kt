/*
 * Pushed battery state: charge level and whether it is charging.
 */
package ai.ling.luka.app.model.push

class DeviceBattery {
    var batteryLevel = 0
    var charging = false
}
