// Stand-in transport of the device stand-in (DeviceStandIn) for the models that talk over MQTT (mini, JFLY,
// BOX): a Paho client on a local broker (MosquittoBroker) subscribed to <topic><its accid>, publishing to
// <topic><target>, as the app's MqttImChannel does with the user's topic.
package device

import com.google.gson.JsonParser
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

class MqttDeviceLink(private val brokerUrl: String, private val topic: String) : DeviceLink {

    private var client: MqttAsyncClient? = null

    override fun open(device: DeviceStandIn) {
        val client = MqttAsyncClient(brokerUrl, device.accid, MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun messageArrived(topic: String, message: MqttMessage) {
                val text = String(message.payload)
                // The sender's address is the from_id of the message (or of the piece's whole).
                val from = try {
                    JsonParser.parseString(text).asJsonObject["from_id"]?.asString
                } catch (e: RuntimeException) {
                    null
                } ?: return
                device.receive(from, text)
            }

            override fun connectionLost(cause: Throwable?) {}

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        client.connect(MqttConnectOptions()).waitForCompletion(10_000)
        client.subscribe(topic + device.accid, 0).waitForCompletion(10_000)
        this.client = client
    }

    override fun close() {
        val client = client ?: return
        this.client = null
        // Paho refuses a disconnect from its own callback thread (a shutdown command arrives there).
        Thread {
            try {
                client.disconnect().waitForCompletion(5_000)
                client.close()
            } catch (e: MqttException) {
                // the broker is gone already
            }
        }.start()
    }

    override fun send(to: String, message: String) {
        client?.publish(topic + to, message.toByteArray(), 0, false)
    }

    override fun addressOf(user: Map<*, *>): String? = (user["mqtt"] as? Map<*, *>)?.get("clientId") as? String
}

/**
 * Stand-in for the IM vendor's MQTT broker: Debian's mosquitto on [port] of 127.0.0.1 (a free one when 0),
 * anonymous, nothing kept on disk. [start] returns its `tcp://` URL.
 */
class MosquittoBroker(private val port: Int = 0) {

    private var process: Process? = null

    fun start(): String {
        val port = if (port != 0) port else ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val config = File.createTempFile("mosquitto", ".conf")
        config.writeText("listener $port 127.0.0.1\nallow_anonymous true\npersistence false\n")
        config.deleteOnExit()
        val exe = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        val process = ProcessBuilder(exe, "-c", config.path).redirectErrorStream(true)
            .redirectOutput(File(config.path + ".log")).start()
        this.process = process
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                Socket("127.0.0.1", port).close()
                return "tcp://127.0.0.1:$port"
            } catch (e: IOException) {
                check(process.isAlive && System.currentTimeMillis() < deadline) {
                    "mosquitto did not start: " + File(config.path + ".log").readText()
                }
                Thread.sleep(50)
            }
        }
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}
