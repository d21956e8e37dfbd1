/*
 * Shared labels telling data from the serial port apart from client data, with a numeric tag for
 * each.
 */
package ai.ling.lib.skel.serialport

object SerialConstants {
    val serialPortSource = "data_from_serial_port"
    val clientSource = "data_from_client"
    val unknownSource = 0x00
    val serialPortDataTag = 0x01
    val clientDataTag = 0x02
}
