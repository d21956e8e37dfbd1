/*
 * Offers a bottom share sheet for poster pages: initShareHandlers fills the inherited
 * shareChannels list, and each onPageShown opens the sheet with it. Each tap is checked by
 * channel. WeChat and Weibo forward to shareChannelListener only when their app is installed, the
 * poster entry calls the callback set by setOnPosterShared, and copy link always forwards. The
 * sheet then closes.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.widget.dialog.BottomShareDialog

class PosterShareableFunctionalDomain(activity: BaseActivity,
                                      functionalType: WebViewDefine.FunctionalType) :
        BaseSocialSharedDomain(activity, functionalType) {

    /**
     * Created on the first show and reused for every later show.
     */
    private val shareDialog by lazy { BottomShareDialog() }

    /**
     * A no-op until setOnPosterShared is called, so tapping the poster entry before then only
     * closes the sheet.
     */
    private var onPosterSharedTriggered: () -> Unit = {}

    fun getOnPosterShared(): () -> Unit {
        return onPosterSharedTriggered
    }

    fun setOnPosterShared(listener: () -> Unit) {
        onPosterSharedTriggered = listener
    }

    /**
     * 显示分享栏。
     */
    fun showShareDialog() {
        shareDialog.let { dialog ->
            dialog.setShareChannels(shareChannels)
            dialog.setOnShareClick {
                when (it.channel) {
                    Share.SocialSharedChannel.WX,
                    Share.SocialSharedChannel.WX_TIMELINE -> {
                        if (isWeChatInstalled) {
                            shareChannelListener(it)
                        } else {
                            // Both WeChat entries prompt with the same WeChat label, while Weibo
                            // uses the tapped channel's own name.
                            showInstallPrompt(dialog.getAppString(R.string.share_wechat))
                        }
                    }
                    Share.SocialSharedChannel.WEIBO -> {
                        if (isWeiboInstalled) {
                            shareChannelListener(it)
                        } else {
                            showInstallPrompt(it.channelName)
                        }
                    }
                    Share.SocialSharedType.POSTER -> {
                        // Read through the getter at tap time, so a listener set after the sheet
                        // opened is still used.
                        getOnPosterShared()()
                    }
                    Share.SocialSharedChannel.COPY_LINK-> {
                        shareChannelListener(it)
                    }
                }
                // Runs after every branch, including the install prompts and any channel not
                // listed above.
                dialog.dismiss()
            }
            dialog.showDialog(activity.supportFragmentManager)
        }
    }

    override fun onPageShown() {
        showShareDialog()
    }

    override fun initShareHandlers() {
        // The sheet shows entries in insertion order: poster, WeChat, WeChat timeline, Weibo, then
        // copy link.
        shareChannels.add(BottomShareDialog.ShareChannel(getAppString(R.string.share_poster),
                R.drawable.ic_share_poster, Share.SocialSharedType.POSTER))
        shareChannels.add(BottomShareDialog.ShareChannel(getAppString(R.string.share_wechat),
                R.drawable.ic_wechat, Share.SocialSharedChannel.WX))
        shareChannels.add(BottomShareDialog.ShareChannel(getAppString(R.string.share_wechat_timeline),
                R.drawable.ic_wechat_timeline, Share.SocialSharedChannel.WX_TIMELINE))
        shareChannels.add(BottomShareDialog.ShareChannel(getAppString(R.string.share_weibo),
                R.drawable.ic_weibo, Share.SocialSharedChannel.WEIBO))
        shareChannels.add(BottomShareDialog.ShareChannel(activity.getContextString(R.string.share_copy_link),
                R.drawable.ic_copy, Share.SocialSharedChannel.COPY_LINK))
    }
}
