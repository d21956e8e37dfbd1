package ai.ling.luka.app.unit.webview

/**
 * 有赞商城的网页页面（key_url 为商城地址）
 */
class YouzanWebViewActivity : WebViewActivity()
