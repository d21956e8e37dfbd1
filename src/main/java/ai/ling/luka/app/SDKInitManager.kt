/*
 * Initialises analytics, push, messaging, WeChat and device-status managers through one lazily
 * created singleton; initSdk does the work only on its first call, and initAfterAgreement is the
 * same entry point for use after the user agrees.
 */
package ai.ling.luka.app

import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.share.WeChatHelper
import ai.ling.messenger.MessageManager
import analytics.AnalysisManager
import cn.jpush.android.api.JPushInterface
import tracking.ServiceAnalysisSink

/**
 * 第三方 SDK 与全局管理器的初始化
 * 简体中文环境下需在用户同意协议后（[initAfterAgreement]）才初始化
 */
class SDKInitManager private constructor() {

    private var initialized = false

    fun initSdk() {
        if (initialized) {
            return
        }
        // The flag is set before any SDK call, so any later or nested call returns at once.
        initialized = true
        val app = PbrApplication.app
        // 数据统计
        AnalysisManager.setAnalysisImpl(ServiceAnalysisSink)
        // 推送
        JPushInterface.init(app)
        // 网易云信
        MessageManager.initNim(app, "YOUR_NIM_APP_KEY")
        // 微信分享与支付
        WeChatHelper.wxAppId = "YOUR_WX_APP_ID"
        // 设备状态与儿童防走失
        RobotManager.start()
        ChildSecurityAlarmManager.registerEventBus()
    }

    fun initAfterAgreement() = initSdk()

    companion object {
        val instance: SDKInitManager by lazy { SDKInitManager() }
    }
}
