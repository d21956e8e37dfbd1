/*
 * Server settings read on demand from ApolloClientManager and PreferenceStore, plus aliases to
 * AccountFeatures.
 */
package ai.ling.luka.app.repo.config

import ai.ling.luka.app.api.graphql.ApolloClientManager
import app.settings.PreferenceStore

/**
 * 服务器相关配置：H5 页面的根地址（与 GraphQL 服务同一主机）和按地区关闭的功能
 */
object ConfigHolder {

    /**
     * Renamed so that it and the AccountFeatures property below don't both compile to
     * getAccountFeatures.
     */
    @get:JvmName("accountFeaturesValue")
    val accountFeatures get() = AccountFeatures

    val AccountFeatures get() = ai.ling.luka.app.repo.config.AccountFeatures

    /**
     * 以 "/" 结尾，页面路径直接拼在后面
     */
    fun baseUrl() = ApolloClientManager.baseUrl.trimEnd('/') + "/"

    /**
     * Constant false.
     */
    fun isDialogBlocked() = false

    /**
     * 国内设备只有中文，不提供设备语言设置
     */
    fun isLanguageDisabled() = PreferenceStore.isChinaRegion
}
