/*
 * Adds a bottom share sheet to a web page's functional domain. The channel list filled by
 * initShareHandlers is handed to the dialog each time it opens. Tapping a channel whose app is
 * available forwards it to the inherited share listener; otherwise the user sees an install
 * prompt. Binding also shows a "more" icon on the title bar's right side, and onPageShown opens
 * the sheet at once.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import android.view.View

class ShareableFunctionalDomain(activity: BaseActivity, functionalType: WebViewDefine.FunctionalType) : BaseSocialSharedDomain(activity, functionalType) {

    /**
     * Runs when the user taps cancel in the sheet; the default does nothing.
     */
    var onCancelShared: () -> Unit = {}

    /**
     * Built lazily once and reused, so every showShareDialog call reconfigures the same dialog
     * instance.
     */
    private val shareDialog: BottomShareDialog by lazy {
        BottomShareDialog()
    }

    fun showShareDialog() = shareDialog.run {
        // Set on every call, so channels added to shareChannels after the first showing still
        // appear next time.
        setShareChannels(this@ShareableFunctionalDomain.shareChannels)
        setOnShareClick {
            // An unavailable channel never reaches shareChannelListener; the user only gets a
            // prompt.
            if (isChannelAvailable(it)) {
                when (it.channel) {
                    else -> this@ShareableFunctionalDomain.shareChannelListener(it)
                }
            } else {
                when (it.channel) {
                    // Both WeChat channels depend on one app, so the prompt names WeChat instead
                    // of the channel's own label, such as the timeline entry.
                    Share.SocialSharedChannel.WX, Share.SocialSharedChannel.WX_TIMELINE ->
                        showInstallPrompt(getAppString(R.string.weixin))
                    else -> showInstallPrompt(it.channelName)
                }
            }
            // Runs after either branch, so the sheet closes whether the share went ahead or an
            // install prompt was shown.
            dismiss()
        }
        setOnCancelClick {
            this@ShareableFunctionalDomain.onCancelShared()
        }
        showDialog(this@ShareableFunctionalDomain.activity.supportFragmentManager)
    }


    /**
     * Only a BaseTitleBar gets the right-side icon; any other view passes through the base no-op
     * alone.
     */
    override fun <T : View> bindView(view: T) {
        super.bindView(view)
        when(view){
            is BaseTitleBar -> {
                view.apply {
                    showRightArea()
                    setRightBtnIconRes(R.drawable.activity_image_more)
                }
            }
        }
    }

    override fun onPageShown() {
        showShareDialog()
    }

    /**
     * Registers four channels in display order: WeChat, WeChat timeline, Weibo and copy link, each
     * tied to its Share.SocialSharedChannel value.
     */
    override fun initShareHandlers() {
        shareChannels.add(BottomShareDialog.ShareChannel(getContextString(activity,R.string.weixin), R.mipmap.poster_wx, Share.SocialSharedChannel.WX))
        shareChannels.add(BottomShareDialog.ShareChannel(getContextString(activity,R.string.weixin_timeline), R.mipmap.poster_album, Share.SocialSharedChannel.WX_TIMELINE))
        shareChannels.add(BottomShareDialog.ShareChannel(getContextString(activity,R.string.weibo), R.mipmap.poster_weibo, Share.SocialSharedChannel.WEIBO))
        shareChannels.add(BottomShareDialog.ShareChannel(getContextString(activity,R.string.copy_link), R.mipmap.poster_copy_link, Share.SocialSharedChannel.COPY_LINK))
    }
}
