/*
 * Declares the per-model values a network-setup screen reads: fixed identity, region, language,
 * Wi-Fi credentials and token, plus mutable networking mode, progress, status and media resource
 * ids. The three default methods only return stored properties, so an implementation needs to
 * supply just the properties.
 */
package ai.ling.luka.app.provider

import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.SkuModel

/**
 * 配网页面按设备型号取用的资源与文案（[SkuResourceProviders.setupProviders] 选定实现）。
 * 资源 id 成员：progress 配网进度图，status 设备状态图，wifiGuideRes Wi-Fi 引导视频（或声波页图标），
 * qrConnectVideoRes 二维码配网页的视频，radarStateVideoRes 进入配网状态的视频；没有时为 -1
 */
interface SkuConfigProvider {
    /** 绑定流程（设备需绑定到账号） */
    val isBindFlow: Boolean

    val skuModel: SkuModel

    var networkingMode: NetworkingMode

    var progress: Int

    val region: String

    val deviceModel: String

    val language: String

    val deviceName: String

    val ssid: String

    val password: String

    val skuId: String

    var status: Int

    val token: String

    var wifiGuideRes: Int

    var qrConnectVideoRes: Int

    var radarStateVideoRes: Int

    /**
     * Returns isBindFlow unless an implementation overrides it.
     */
    fun isBindDeviceRequired(): Boolean = isBindFlow

    fun wifiGuideVideoRes(): Int = wifiGuideRes

    /**
     * Returns qrConnectVideoRes, not radarStateVideoRes.
     */
    fun rawResId(): Int = qrConnectVideoRes
}
