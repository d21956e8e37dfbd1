/*
 * Receives WeChat payment results and turns each pay response into a WeChatPayResultEvent. The API
 * object is created once in onCreate and reused when a new intent arrives.
 */
package ai.ling.luka.app.wxapi

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.model.entity.event.WeChatPayResultEvent
import ai.ling.luka.app.share.WeChatHelper
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private var iwxapi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, WeChatHelper.wxAppId)
        iwxapi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the activity's stored intent so getIntent returns the latest one, then hands it
        // to the same API object.
        setIntent(intent)
        iwxapi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        // Responses are published only when the type is the pay command and the object really is a
        // PayResp; the event carries the error code and prepay id.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp is PayResp) {
            WeChatPayResultEvent(resp.errCode, resp.prepayId).post()
        }
        // The activity closes after any response, whether or not an event was posted.
        finish()
    }
}
