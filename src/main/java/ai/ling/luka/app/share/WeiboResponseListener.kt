/*
 * Forwards Weibo SDK share outcomes to ShareManager.resultCallback; with no callback set, the
 * result is dropped.
 */
package ai.ling.luka.app.share

import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback

/**
 * 微博分享结果交给当前分享的结果回调
 */
class WeiboResponseListener : WbShareCallback {
    override fun onComplete() {
        ShareManager.resultCallback?.onSuccess()
    }

    override fun onError(error: UiError) {
        // The UiError's message is wrapped in a plain Throwable.
        ShareManager.resultCallback?.onError(Throwable(error.errorMessage))
    }

    override fun onCancel() {
        ShareManager.resultCallback?.onCancel()
    }
}
