/*
 * Serves a TCP port. For each connection it parses one command, and for WAIT_PHOTO_TAKEN it sends
 * back the bytes of the file named by the first argument.
 */
package ai.ling.lib.skel.socket

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.serialport.CommandParser
import ai.ling.lib.skel.serialport.TextCommand

import java.io.File
import java.net.ServerSocket

import org.jetbrains.anko.doAsync

object SocketListener {

    /**
     * Bound when the object is first accessed; if the port is taken, initialization throws.
     */
    val serverSocket = ServerSocket(5050)

    init {
        doAsync {
            while (true) {
                try {
                    // Connections are handled one at a time on a background thread.
                    val socket = serverSocket.accept()
                    Logger2.info(this, "Socket: accepted, socket=$socket")
                    socket.getInputStream().use { ins ->
                        Logger2.info(this, "Socket: use input stream")
                        val command = CommandParser.parseInputStream(ins)
                        if (command.textCommand === TextCommand.WAIT_PHOTO_TAKEN) {
                            socket.getOutputStream().use { out ->
                                val path = command.arguments.firstOrNull()
                                // A missing or blank path closes the stream with nothing written.
                                if (!path.isNullOrBlank()) {
                                    out.write(File(path).readBytes())
                                }
                                Logger2.info(this, "Socket: wrote $path to output stream")
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.error(this, e)
                    // Pauses after any error so that repeated failures do not spin.
                    Thread.sleep(1000)
                }
            }
        }
    }
}
