/*
 * Keeps the WeChat app credentials for the whole process and builds WeChat API clients from them.
 */
package ai.ling.luka.app.share

import ai.ling.luka.app.share.exception.ShareNotConfigException
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {
    var wxAppId: String = ""
        set(value) {
            if (field != value) field = value
        }
    var wxAppSecret: String = ""
        set(value) {
            if (field != value) field = value
        }

    /**
     * Create WeChat Api
     *
     * @param context
     * @return [IWXAPI]
     */
    fun createWxApi(context: Context): IWXAPI {
        // This throws until wxAppId holds a non-blank value, so the id must be configured before
        // any WeChat share.
        if (wxAppId.isBlank()) throw ShareNotConfigException("You need to config ShareConfig.wxAppId first.")
        return WXAPIFactory.createWXAPI(context.applicationContext, wxAppId, true)
    }
}
