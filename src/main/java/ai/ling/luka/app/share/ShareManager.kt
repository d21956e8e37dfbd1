/*
 * Holds one pending share for the whole process and sends it through a platform client chosen from
 * the current target. Callers chain withShareType and one content setter, then call
 * share(activity). share builds the client for the target and hands it whichever content field is
 * set. Each content setter clears the others, so at most one kind is pending. Content, target and
 * client all stay set after share returns.
 */
package ai.ling.luka.app.share

import android.app.Activity
import app.sharemodel.ShareAudio
import app.sharemodel.ShareImage
import app.sharemodel.ShareLink
import app.sharemodel.ShareText
import app.sharemodel.ShareVideo
import app.sharemodel.ShareWeb

object ShareManager {
    private var text: ShareText? = null
    private var image: ShareImage? = null
    private var audio: ShareAudio? = null
    private var video: ShareVideo? = null
    private var web: ShareWeb? = null
    private var link: ShareLink? = null
    private var share: Share? = null
    private var shareType: Share.ShareTarget = Share.SocialSharedChannel.NONE
    /**
     * Anyone can read it, but only withResultCallback can set it, and nothing in this object
     * invokes it.
     */
    var resultCallback: Share.ShareCallback? = null
        private set

    fun share(activity: Activity) {
        // Only WX, WX_TIMELINE and WEIBO replace share. QQ, QQ_ZONE, COPY_LINK, NONE and
        // non-channel targets leave the earlier client, or null, in place.
        when (shareType) {
            Share.SocialSharedChannel.WX -> {
                createWxShare(activity)
            }
            Share.SocialSharedChannel.WX_TIMELINE -> {
                createWxTimelineShare(activity)
            }
            Share.SocialSharedChannel.QQ, Share.SocialSharedChannel.QQ_ZONE -> {
                // QQ 渠道不创建分享实例
            }
            Share.SocialSharedChannel.WEIBO -> {
                createWeiboShare(activity)
            }
        }
        // When share is null, every call below is skipped and nothing is sent.
        text?.let { share?.shareText(activity, it) }
        image?.let { share?.shareImage(activity, it) }
        audio?.let { share?.shareAudio(activity, it) }
        video?.let { share?.shareVideo(activity, it) }
        web?.let { share?.shareWeb(activity, it) }
        link?.let { share?.shareLink(activity, it) }
    }

    private fun createWeiboShare(activity: Activity) {
        share = WeiboShare(activity.applicationContext)
    }

    private fun createWxShare(activity: Activity) {
        share = WeChatShare(activity.applicationContext)
    }

    private fun createWxTimelineShare(activity: Activity) {
        share = WeChatShare(activity.applicationContext).also {
            // 1 为朋友圈场景
            it.setScene(1)
        }
    }

    private fun clearContent() {
        text = null
        image = null
        audio = null
        video = null
        web = null
        link = null
    }

    fun withAudio(audio: ShareAudio): ShareManager {
        // Clearing first keeps a single content kind pending, so share() dispatches only one
        // message.
        clearContent()
        this.audio = audio
        return this
    }

    fun withImage(image: ShareImage): ShareManager {
        clearContent()
        this.image = image
        return this
    }

    fun withLink(link: ShareLink): ShareManager {
        clearContent()
        this.link = link
        return this
    }

    fun withText(text: ShareText): ShareManager {
        clearContent()
        this.text = text
        return this
    }

    fun withVideo(video: ShareVideo): ShareManager {
        clearContent()
        this.video = video
        return this
    }

    fun withResultCallback(callback: Share.ShareCallback): ShareManager {
        resultCallback = callback
        return this
    }

    fun withShareType(shareType: Share.ShareTarget): ShareManager {
        // The guard has the same effect as a plain assignment.
        if (shareType != this.shareType) {
            this.shareType = shareType
        }
        return this
    }
}
