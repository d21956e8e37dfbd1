/*
 * Light state push fields: on/off, brightness, auto-off flag, off time.
 */
package ai.ling.luka.app.model.push

class DeviceLightStateMessage {
    var light_on = false
    var light_brightness = 0
    var light_is_auto_turn_off = false
    var light_turn_off_time = "20: 00"
}
