/*
 * Turns each kind of share model into a WeChat WXMediaMessage and sends it through one lazily
 * created IWXAPI, to the scene last set with setScene. Every share type ends in send, which stamps
 * a transaction id and the current scene. Web and link shares first load a thumbnail with Glide
 * and send from the Glide callback, so they finish asynchronously, while the other types send at
 * once. Thumbnails are compressed to at most 32 KB.
 */
package ai.ling.luka.app.share

import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.extension.ImageUtils
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.sharemodel.ShareAudio
import app.sharemodel.ShareImage
import app.sharemodel.ShareLink
import app.sharemodel.ShareText
import app.sharemodel.ShareVideo
import app.sharemodel.ShareWeb
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 微信分享：默认发给好友（会话），[setScene] 为 1 时发到朋友圈
 */
class WeChatShare(val context: Context) : Share {

    /**
     * Read at send time, so a setScene call also affects a page share whose thumbnail is still
     * loading.
     */
    private var scene: Int = SendMessageToWX.Req.WXSceneSession

    /**
     * Created on first use, so a missing WeChat AppId only fails when something is shared.
     */
    private val wxApi: IWXAPI by lazy {
        WeChatHelper.createWxApi(context)
    }

    fun setScene(scene: Int) {
        this.scene = scene
    }

    /**
     * The transaction is the send time in milliseconds as text, so two sends in the same
     * millisecond share one id.
     */
    private fun send(message: WXMediaMessage) {
        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = message
            scene = this@WeChatShare.scene
        }
        wxApi.sendReq(req)
    }

    override fun shareWeb(activity: Activity, web: ShareWeb) {
        // The thumbnail is fetched 400 px wide from hint, as for Weibo; the page is shared only
        // once it is ready.
        val url = ImageUtils.resizeImageUrlWidth(web.hint, 400)
        Glide
            .with(activity)
            .load(url.toString())
            .asBitmap()
            .dontAnimate()
            .into(object : SimpleTarget<Bitmap>() {
                // Both Glide callbacks end here, so whichever one fires, the page is sent once per
                // share, with or without an image.
                fun sharePage(thumbnail: Bitmap?) {
                    send(WXMediaMessage(WXWebpageObject().apply { webpageUrl = web.targetUrl }).apply {
                        title = web.title
                        description = web.subtitle
                        // WeChat takes thumbnails of at most 32 KB.
                        if (thumbnail != null) thumbData = AppFormatUtils.compressToMaxKb(thumbnail, 32)
                    })
                }

                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) = sharePage(resource)

                // Without a thumbnail the page is still shared.
                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) = sharePage(null)
            })
    }

    /**
     * Copies the link into a ShareWeb so that links take the web path; the thumbnail still comes
     * from hint.
     */
    override fun shareLink(activity: Activity, link: ShareLink) {
        val web = ShareWeb(link.url).apply {
            title = link.title
            subtitle = link.subtitle
            hint = link.hint
            cover = link.cover
        }
        shareWeb(activity, web)
    }

    override fun shareText(activity: Activity, text: ShareText) {
        // A null text is sent as an empty string and is also used as the description.
        val content = text.textContent.orEmpty()
        send(WXMediaMessage(WXTextObject(content)).apply { description = content })
    }

    override fun shareImage(activity: Activity, image: ShareImage) {
        // Without a bitmap nothing is sent, and the caller gets no signal.
        val bitmap = image.bitmap ?: return
        send(WXMediaMessage(WXImageObject(bitmap)).apply {
            title = image.title
            description = image.subtitle
            // The thumbnail is the full image compressed to 32 KB.
            thumbData = AppFormatUtils.compressToMaxKb(bitmap, 32)
        })
    }

    override fun shareAudio(activity: Activity, audio: ShareAudio) {
        send(WXMediaMessage(WXMusicObject().apply { musicUrl = audio.audioUrl }).apply {
            title = audio.title
            description = audio.subtitle
            // With no cover, the thumbnail stays unset.
            audio.cover?.let { thumbData = AppFormatUtils.compressToMaxKb(it, 32) }
        })
    }

    override fun shareVideo(activity: Activity, video: ShareVideo) {
        send(WXMediaMessage(WXVideoObject().apply { videoUrl = video.videoUrl }).apply {
            title = video.title
            description = video.subtitle
            video.cover?.let { thumbData = AppFormatUtils.compressToMaxKb(it, 32) }
        })
    }
}
