// Stand-in transport of the device stand-in (DeviceStandIn): its NetEase IM login, on the in-process hub
// (ai.ling.lib.im.channel.nim.NimHub) that the app's NIM channel uses; what arrives comes on the main thread.
package device

import ai.ling.lib.im.channel.nim.NimHub

class NimDeviceLink : DeviceLink {

    private var account = ""
    private var peer: NimHub.Peer? = null

    override fun open(device: DeviceStandIn) {
        account = device.accid
        val peer = NimHub.Peer { from, message -> device.receive(from, message) }
        this.peer = peer
        NimHub.join(account, peer)
    }

    override fun close() {
        peer?.let { NimHub.leave(account, it) }
        peer = null
    }

    override fun send(to: String, message: String) = NimHub.deliver(account, to, message)

    override fun addressOf(user: Map<*, *>): String? = (user["netease"] as? Map<*, *>)?.get("accid") as? String
}
