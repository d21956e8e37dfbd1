/*
 * Thrown by CommandParser when a packet's length field is below one.
 */
package ai.ling.lib.skel.serialport

class CommandParseException(val msg: String) : Exception(msg)
