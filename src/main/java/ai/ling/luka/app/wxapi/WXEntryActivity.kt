/*
 * Receives WeChat SDK callbacks for sharing and reports the outcome through
 * ShareManager.resultCallback. Every response finishes the activity.
 */
package ai.ling.luka.app.wxapi

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.share.ShareManager
import ai.ling.luka.app.share.WeChatHelper
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new API object is created for each intent, in onCreate and again in onNewIntent.
        WeChatHelper.createWxApi(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WeChatHelper.createWxApi(this).handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        // Only type 2 responses are reported, and only success or user-cancel codes reach the
        // callback; other error codes get no callback.
        if (resp != null && resp.type == 2) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> ShareManager.resultCallback?.onSuccess()
                BaseResp.ErrCode.ERR_USER_CANCEL -> ShareManager.resultCallback?.onCancel()
            }
        }
        // Runs for every response, including null ones.
        finish()
    }

    override fun onReq(req: BaseReq?) {

    }

}
