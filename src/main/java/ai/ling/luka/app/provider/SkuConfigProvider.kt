package ai.ling.luka.app.provider

import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.SkuModel

interface SkuConfigProvider {
    /**
     * tempUserId is read-only here, while the three SKU counts and networkingMode are writable.
     */
    val tempUserId: String
    //SKU的第一级
    var firstCount: Int

    //SKU的第二级
    var secondCount: Int

    //SKU的第三级
    var thirdCount: Int

    var networkingMode: NetworkingMode

    val deviceName: String

    val deviceType: String

    val skuModel: SkuModel

    val status: Int

    val wifiInfo: String

    val wifiName: String

    val wifiPassword: String

    val isNetworking: Boolean

    val retryCount: Int

    fun getRegion(): String

    fun getLanguage(): String
}
