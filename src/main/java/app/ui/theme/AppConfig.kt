/*
 * Defines app-level constants: a list of app-market package names, some left empty, and the base
 * URL for the app's server.
 */
package app.ui.theme

private val emptyString = ""

val marketPackages = listOf(
    "com.wandoujia.phoenix2",   // 豌豆荚
    "com.pp.assistant",         // PP 助手
    emptyString,
    "com.baidu.appsearch",      // 百度手机助手
    "com.hiapk.marketpho",      // 安智市场
    emptyString,
    emptyString,
    "com.tencent.android.qqdownloader"      // 应用宝
)

val baseUrl: String = "http://vendor.example/product/app"
