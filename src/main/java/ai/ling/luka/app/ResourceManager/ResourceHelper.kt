package ai.ling.luka.app.ResourceManager

import ai.ling.luka.app.repo.config.ConfigHolder
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewExtras
import android.content.Context
import android.content.Intent
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Pages and assets that depend on the device model
 */
object ResourceHelper {

    /**
     * The device manual of [deviceType] in the web page
     */
    fun openHelp(context: Context?, deviceType: String) {
        context ?: return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewExtras.urlKey(), ConfigHolder.baseUrl() + "luka/manual?device_type=" + deviceType)
        context.startActivity(intent)
    }

    /**
     * Drops the cached Lottie animations once a help page that played them is closed
     */
    fun releaseAnimations(context: Context?) {
        context ?: return
        LottieCompositionFactory.clearCache(context)
    }
}
