/*
 * Sends share content to Weibo through the Weibo SDK. Each method wraps its content in the
 * matching SDK object inside a WeiboMultiMessage and passes it to shareMessage. Links are turned
 * into web pages, web pages first load their thumbnail with Glide, and audio is ignored.
 */
package ai.ling.luka.app.share

import com.bumptech.glide.request.target.SimpleTarget
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.extension.ImageUtils
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.MediaObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.VideoSourceObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.bumptech.glide.Glide
import app.sharemodel.ShareAudio
import app.sharemodel.ShareImage
import app.sharemodel.ShareLink
import app.sharemodel.ShareText
import app.sharemodel.ShareVideo
import app.sharemodel.ShareWeb
import com.bumptech.glide.request.animation.GlideAnimation

class WeiboShare(val context: Context) : Share {

    /**
     * The API is created on first use, so building a WeiboShare does not touch the SDK.
     */
    private val weiboApi: IWBAPI by lazy {
        WBAPIFactory.createWBAPI(context)
    }

    override fun shareWeb(activity: Activity, web: ShareWeb) {
        // The hint field is the thumbnail source, and its URL goes through resizeImageUrlWidth
        // with width 400 before loading.
        val url = ImageUtils.resizeImageUrlWidth(web.hint, 400)
        // Loading is asynchronous, so this method returns before anything is shared. The message
        // is built only in onResourceReady, so if the image never loads, no share is sent.
        Glide
            .with(activity)
            .load(url.toString())
            .asBitmap()
            .dontAnimate()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    glideAnimation: GlideAnimation<in Bitmap>
                ) {
                    // 初始化微博的分享消息
                    val mediaObject: MediaObject = WebpageObject().apply {
                        actionUrl = web.targetUrl
                        title = web.title
                        description = web.subtitle
                        // The thumbnail bytes come from compressToMaxKb with a limit argument of
                        // 32.
                        thumbData = AppFormatUtils.compressToMaxKb(resource, 32)
                    }

                    // 用WeiboMultiMessage来包装分享内容
                    val weiboMessage = WeiboMultiMessage().apply {
                        this.mediaObject = mediaObject
                    }
                    weiboApi.shareMessage(activity, weiboMessage, false)
                }
            })
    }

    override fun shareLink(activity: Activity, link: ShareLink) {
        // Copies title, subtitle, hint and cover into a ShareWeb built from link.url. A link share
        // therefore behaves exactly like shareWeb, including the thumbnail load from hint.
        val web = ShareWeb(link.url).apply {
            title = link.title
            subtitle = link.subtitle
            hint = link.hint
            cover = link.cover
        }
        shareWeb(activity, web)
    }

    override fun shareText(activity: Activity, text: ShareText) {
        val textObject = TextObject().apply {
            this.text = text.textContent
            actionUrl = text.targetUrl
        }

        // A text share carries only the text object and its action URL, with no image or media.
        val weiboMessage = WeiboMultiMessage().also { it.textObject = textObject }
        weiboApi.shareMessage(activity, weiboMessage, false)
    }

    override fun shareAudio(activity: Activity, audio: ShareAudio) {
        // 音频分享在此不做处理
    }

    override fun shareVideo(activity: Activity, video: ShareVideo) {
        val videoObject = VideoSourceObject().apply {
            videoPath = Uri.parse(video.videoUrl)
        }

        val weiboMessage = WeiboMultiMessage().also {
            it.videoSourceObject = videoObject
        }
        weiboApi.shareMessage(activity, weiboMessage, false)
    }

    override fun shareImage(activity: Activity, image: ShareImage) {
        val imageObject = ImageObject().apply {
            setImageData(image.bitmap)
            // The footer is sent as the action URL.
            actionUrl = image.footer
            title = image.title
            description = image.subtitle
        }
        val weiboMessage = WeiboMultiMessage().also { it.imageObject = imageObject }
        weiboApi.shareMessage(activity, weiboMessage, false)
    }
}
