package ai.ling.lib.im.channel.nim

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the NetEase IM cloud, whose SDK is not served: accounts logged in in this process
 * (the app through [NimImChannel], a device stand-in through [join]) hand custom messages to each
 * other. A message to an account that is not logged in is dropped, as a device that is offline
 * never answers. Messages arrive on the main thread, as the SDK's observers do.
 */
object NimHub {

    fun interface Peer {
        fun onMessage(fromAccount: String, message: String)
    }

    private val peers = ConcurrentHashMap<String, Peer>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Logs [account] in; a later login of the same account replaces this one. */
    fun join(account: String, peer: Peer) {
        peers[account] = peer
    }

    fun leave(account: String, peer: Peer) {
        peers.remove(account, peer)
    }

    fun isOnline(account: String): Boolean = peers.containsKey(account)

    fun deliver(fromAccount: String, toAccount: String, message: String) {
        handler.post { peers[toAccount]?.onMessage(fromAccount, message) }
    }
}
