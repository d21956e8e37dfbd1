/*
 * Relays framed commands between a native UART and one bound client via Messengers. onCreate opens
 * the port and starts ReaderThread, which parses commands from the input stream and posts them to
 * ServiceHandler. The handler forwards them to the registered replyMessenger and writes client
 * payloads back to the port. replyMessenger is set by the first message and cleared on unbind, and
 * it decides whether a launch command starts the factory-test activity.
 */
package ai.ling.lib.skel.serialport.service

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.serialport.CommandParseException
import ai.ling.lib.skel.serialport.CommandParser
import ai.ling.lib.skel.serialport.SerialConstants
import ai.ling.lib.skel.serialport.SerialPortManager
import ai.ling.lib.skel.serialport.Word

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger

import com.netposa.jni.MUtils

import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Bridges the device serial port and a bound client through [Messenger]s.
 */
class SerialPortService : Service() {

    /** Serial Port */
    private val portName = ""
    private val baudRate = 115_200
    /**
     * The two streams wrap this descriptor, so all three share one lifetime and stay null if
     * opening fails.
     */
    private var fileDescriptor: FileDescriptor? = null
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    private var readerThread: ReaderThread? = null

    /** Reply Messenger */
    private var replyMessenger: Messenger? = null
    /**
     * ReaderThread reads this to choose between starting the factory-test activity and forwarding
     * to the client.
     */
    private fun hasReplyMessenger() = replyMessenger != null

    /**
     * Streams and the reader thread are created only after uartOpen returns a descriptor, so a
     * failure leaves every field null and no reader runs.
     */
    private fun openSerialPort() {
        fileDescriptor = MUtils.uartOpen(portName, baudRate)
        fileDescriptor ?: throw IOException("Failed to open Serial Port $portName")
        Logger2.info(this, "Serial port opened. fd = $fileDescriptor")

        inputStream = FileInputStream(fileDescriptor)
        outputStream = FileOutputStream(fileDescriptor)

        readerThread = ReaderThread().also { it.start() }
    }

    /**
     * Handles the messages sent to [serviceMessenger].
     */
    inner class ServiceHandler : Handler() {

        /**
         * Dispatches on what; any other code is ignored.
         */
        override fun handleMessage(msg: Message) {
            when {
                msg.what == SerialConstants.unknownSource -> {
                    // Registers the sender as the client; a message without replyTo clears it.
                    replyMessenger = msg.replyTo
                }
                msg.what == SerialConstants.clientSource -> {
                    // Passes the message on unchanged, and drops it silently when no client is
                    // registered.
                    replyMessenger?.send(msg)
                }
                msg.what == SerialConstants.serialPortSource -> {
                    // Writes and flushes the bytes at once; a missing array or unopened port makes
                    // this a no-op.
                    msg.data.getByteArray(SerialConstants.clientDataTag)?.let {
                        outputStream?.write(it)
                        outputStream?.flush()
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so messages posted from
     * ReaderThread are handled one at a time on that thread.
     */
    private val handler = ServiceHandler()
    private val serviceMessenger = Messenger(handler)
    override fun onBind(intent: Intent): IBinder {
        Logger2.info(this, "onBind, intent=$intent")
        return serviceMessenger.binder
    }

    /**
     * Errors are only logged, so the service stays bound without a port and later writes do
     * nothing.
     */
    override fun onCreate() {
        super.onCreate()
        Logger2.info(this, "onCreate")
        try {
            openSerialPort()
        } catch (e: Throwable) {
            Logger2.error(this, e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info(this, "onDestroy")
        inputStream?.close() // will stop the while loop
        outputStream?.close()
        SerialPortManager.startSerialPortService()
    }

    /**
     * Clearing the client lets a later launch command start the activity again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        replyMessenger = null
        return super.onUnbind(intent)
    }

    /**
     * Reads commands from the serial port.
     */
    inner class ReaderThread : Thread() {

        init {
            this.name = "SerialPortReader"
        }

        override fun run() {
            Logger2.info(this, "Serial port reader thread started.")
            try {
                while (true) {
                    inputStream?.let { ins ->
                        try {
                            CommandParser.parseInputStream(ins).let { command ->

                                Logger2.info(this, "received: $command")

                                // The activity is started only while no client is bound; otherwise
                                // even this command is forwarded.
                                if (!hasReplyMessenger() && command.word === Word.LAUNCH_FACTORY_TEST_APP) {
                                    try {
                                        Logger2.info(this, "===starting FactoryTestMainActivity from SerialPortService===")
                                        startActivity(Intent().apply {
                                            action = "ai.ling.intent.action.START_FACTORY_TEST"
                                            addCategory(Intent.CATEGORY_DEFAULT)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or // Use this flag for activity from a service.
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        })
                                    } catch (e: Throwable) {
                                        Logger2.error(this, e)
                                    }
                                } else {
                                    // The command is re-encoded with toBytes and routed through
                                    // handler as clientSource, so it reaches the client on the
                                    // handler's thread.
                                    Message.obtain().let { message ->
                                        message.what = SerialConstants.clientSource
                                        message.data.putByteArray(SerialConstants.serialPortDataTag, command.toBytes())
                                        handler.sendMessage(message)
                                    }
                                }
                            }
                        } catch (e: CommandParseException) {
                            // A malformed command is logged and reading continues with the next
                            // one.
                            Logger2.error(this, e)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any other exception ends the thread for good.
                Logger2.error(this, e)
            }
        }
    }
}
