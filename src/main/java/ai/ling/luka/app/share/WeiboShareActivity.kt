/*
 * Receives the Weibo share result. onCreate registers the Weibo API with the app key, redirect URL
 * and scope from WeiboConfig. onActivityResult then passes the returned intent to doResultIntent
 * together with a WeiboResponseListener.
 */
package ai.ling.luka.app.share

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory

/**
 * 微博的分享中转，用于处理分享的回调动作
 *
 */
class WeiboShareActivity: BaseActivity() {

    private val weiboApi by lazy {
        WBAPIFactory.createWBAPI(applicationContext)
    }
    /**
     * It is created in onCreate and cleared in onDestroy, so it exists only while the activity is
     * alive.
     */
    private var shareCallback: WeiboResponseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration uses the application context, not this activity.
        weiboApi.apply {
            this.registerApp(
                PbrApplication.app.applicationContext,
                AuthInfo(
                    PbrApplication.app.applicationContext,
                    WeiboConfig.appKey,
                    WeiboConfig.redirectUrl,
                    WeiboConfig.scope
                )
            )
        }
        shareCallback = WeiboResponseListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        weiboApi.doResultIntent(data, shareCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        shareCallback = null
    }
}
