/*
 * Answers region and login questions on each call from PreferenceStore and AccountFeatures,
 * keeping no state of its own; the aliased properties hand out the config objects.
 */
package ai.ling.luka.app.repo

import ai.ling.luka.app.repo.config.AccountFeatures as Features
import ai.ling.luka.app.repo.config.ConfigHolder as Holder
import app.settings.PreferenceStore

/**
 * 按账号所在的服务器地区打开或关闭的功能
 */
object ServerStateChecker {

    /**
     * Without the rename this getter and the ConfigHolder property below would both compile to
     * getConfigHolder on the JVM.
     */
    @get:JvmName("configHolderValue")
    val configHolder get() = Holder

    val ConfigHolder get() = Holder

    val AccountFeatures get() = Features

    /**
     * 韩国服务器的自制绘本不选标签
     */
    fun isTagless() = PreferenceStore.isKoreaRegion

    /**
     * 受限账号只能查看消息，不能发送
     */
    fun isRestricted() = !PreferenceStore.isLoggedIn

    object Server {
        val instance get() = this

        fun isWeChatSupported() = Features.isWechat()

        /**
         * Always the inverse of isWeChatSupported.
         */
        fun isWeChatHidden() = !Features.isWechat()
    }
}
