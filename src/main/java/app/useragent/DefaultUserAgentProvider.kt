package app.useragent

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.extension.versionName
import app.settings.PreferenceStore

/**
 * 对于机器人，User-Agent 格式如下（开头带一个空格）：
 * Luka/<App_version> (DeviceType/<Device_type>; Model/<Device types under item tree>; Rom/<Rom version of robots>; App/<App version of robots>; Locale/<Accept language>; CurrentCountryCode/<The 2 digit country code of the current region>)
 * 没有机器人时只有 Locale 和 CurrentCountryCode 两项
 */
class DefaultUserAgentProvider : UserAgentProvider {
    /**
     * Built on every call, so robot and region changes appear in the next string.
     */
    override fun getUserAgent(): String {
        val misc = "Locale/${getLocale()}; CurrentCountryCode/${getCountryCode()}"

        // Without a robot, the device fields are left out rather than sent empty.
        return if (PreferenceStore.instance.hasRobot()) {
            " Luka/${getAppVersion()} (DeviceType/${getDeviceType()}; Model/${getModel()}; Rom/${getRom()}; App/${getChannel()}; $misc)"
        } else {
            " Luka/${getAppVersion()} ($misc)"
        }
    }

    fun getLocale() = ApolloClientManager.instance.acceptLanguage

    fun getAppVersion(): String {
        return versionName
    }

    fun getCountryCode() = PreferenceStore.instance.currentRegion

    fun getModel() = PreferenceStore.instance.deviceModel

    fun getRom() = PreferenceStore.instance.deviceRomVersion

    fun getDeviceType() = PreferenceStore.instance.sku.readableName

    /**
     * Fills the App/ field with deviceAppVersion from PreferenceStore.
     */
    fun getChannel() = PreferenceStore.instance.deviceAppVersion
}
