/*
 * Drives MessageManager over NimHub, with the test joined to the hub as the device, and checks
 * both directions. A message from the device must reach the receiver's LiveData and be answered
 * with a receipt. A sender command must leave as a command payload, and the device's receipt to it
 * must reach the command's callback. Each step idles the main looper so that posted work runs
 * before the asserts.
 */
package ai.ling.messenger

import ai.ling.lib.im.channel.ImError
import ai.ling.lib.im.channel.Status
import ai.ling.lib.im.channel.nim.NimHub
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperConfiguration
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.NimAccountModel
import android.os.Looper
import app.im.channel.ConnectCallback
import app.im.channel.ImUserInfo
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageChannelTest {

    private val appAccid = "app-accid"
    private val deviceAccid = "device-accid"

    @Test
    fun devicePayloadReachesTheReceiverAndACommandLeavesWithItsPayload() {
        val context = RuntimeEnvironment.getApplication()
        val toDevice = mutableListOf<String>()
        // Every message the hub passes to the device's account is recorded in order.
        NimHub.join(deviceAccid) { _, message -> toDevice.add(message) }

        // Initialisation and the wrapper configuration come before connect; the configuration
        // names the app's account as sender and ends with the device's account.
        MessageManager.initNim(context, "app-key")
        MessageManager.messageModelConfiguration = MessageWrapperConfiguration(
            appAccid, MessengerDefines.SenderType.Android, "user-1", "1.0.0", 3, deviceAccid
        )
        MessageManager.connect(NimAccountModel(appAccid, "token", "app-key"),
            MessengerDefines.MessengerChannel.Nim, context, object : ConnectCallback {
                override fun <T : ImUserInfo> onSuccess(userInfo: T) {}
                override fun <T : ImUserInfo> onFailure(userInfo: T, error: ImError) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.Connected, MessageManager.statusLiveData.value)

        // The device reports its volume; the receiver publishes it and the app answers with a receipt.
        NimHub.deliver(deviceAccid, appAccid, """{"id":"d-1","from_id":"$deviceAccid","from_device":"lukababy",
            "type":"volume_changed","resp_to_id":"","value":{"volume":7,"max_volume":15}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, MessageManager.receiver.getVolumeChanged().value?.volumeValue)
        // single() also checks that the receipt is the only message sent so far.
        val receipt = JsonParser.parseString(toDevice.single()).asJsonObject
        assertEquals("receipt", receipt["type"].asString)
        assertEquals("d-1", receipt["resp_to_id"].asString)

        // A volume command leaves on the channel as the command payload, and the device's receipt
        // comes back to its callback.
        var receiptStatus: Int? = null
        MessageManager.sender.setVolume(deviceAccid, 30, object : MessageCallback {
            override fun onReceipt(receipt: MessageWrapperModel) {
                receiptStatus = ReceiptParser.parse(receipt)?.status
            }
            override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // last() skips the receipt already recorded and takes the command.
        val command = JsonParser.parseString(toDevice.last()).asJsonObject
        assertEquals("command", command["type"].asString)
        assertEquals(appAccid, command["from_id"].asString)
        assertEquals("volume set 30", command["value"].asJsonObject["command"].asString)

        // The receipt carries the command's own id as resp_to_id, tying it to this command's
        // callback.
        NimHub.deliver(deviceAccid, appAccid, """{"id":"d-2","from_id":"$deviceAccid","type":"receipt",
            "resp_to_id":"${command["id"].asString}","value":{"status":0,"msg":""}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Status 0 in the receipt is expected to parse to the Success code.
        assertEquals(MessengerDefines.MessageCode.Success.code, receiptStatus)
    }
}
