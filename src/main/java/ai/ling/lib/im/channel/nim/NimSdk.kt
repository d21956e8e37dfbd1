package ai.ling.lib.im.channel.nim

import android.content.Context
import app.im.channel.ImManager

/**
 * 网易云信渠道：initialize 在应用启动时调用一次，install 为 ImManager 装上云信渠道
 */
object NimSdk {

    internal var appKey: String? = null
        private set

    fun initialize(imManager: ImManager, context: Context, appKey: String) {
        this.appKey = appKey
    }

    /**
     * Keeps the installed channel while it serves the same app key, so a reconnect does not leave
     * a second login of the account behind.
     */
    fun install(imManager: ImManager, context: Context, config: NimConfig) {
        val current = imManager.channel
        if (current is NimImChannel && current.config == config) return
        current?.disconnect()
        imManager.channel = NimImChannel(config)
    }
}
