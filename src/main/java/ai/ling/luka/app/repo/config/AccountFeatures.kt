/*
 * Answers feature questions from three sources read on each call: the stored region in
 * PreferenceStore, the default Locale, and the application's display metrics converted to dp.
 * Nothing is cached, so a locale or configuration change shows up on the next call.
 */
package ai.ling.luka.app.repo.config

import ai.ling.luka.app.PbrApplication
import app.settings.PreferenceStore
import java.util.Locale

/**
 * 账号所在地区与界面相关的功能开关：由用户所在地区、App 语言和屏幕大小决定
 */
object AccountFeatures {

    fun isChinaServer() = PreferenceStore.isChinaRegion

    /**
     * 国内账号绑定微信，其它地区绑定 Facebook
     */
    fun isWechat() = isChinaServer()

    fun isChinese() = Locale.getDefault().language == Locale.CHINESE.language

    /**
     * 韩国地区没有社交账号入口
     */
    fun isSocialAccountHidden() = PreferenceStore.isKoreaRegion

    /**
     * 游戏等国内才有的入口
     */
    fun isEnabled() = isChinaServer()

    /**
     * Constant false.
     */
    fun isServerError() = false

    /**
     * Width in dp is pixels divided by density: 1200 px at density 2.0 is 600 dp, which counts as
     * wide.
     */
    fun isWideLayout() = screenWidthDp() >= 600

    fun isLargeScreen() = screenHeightDp() >= 960

    /**
     * Heights from 600 dp up to just under 960 dp count as neither compact nor large.
     */
    fun isCompactMode() = screenHeightDp() < 600

    fun baseUrl() = ConfigHolder.baseUrl()

    /**
     * A BCP 47 tag of the default locale, such as zh-CN.
     */
    fun acceptLanguage(): String = Locale.getDefault().toLanguageTag()

    private fun screenWidthDp() = PbrApplication.instance.resources.displayMetrics.let { it.widthPixels / it.density }

    private fun screenHeightDp() = PbrApplication.instance.resources.displayMetrics.let { it.heightPixels / it.density }
}
