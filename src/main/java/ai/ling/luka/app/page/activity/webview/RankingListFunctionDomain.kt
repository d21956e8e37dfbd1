/*
 * Adds a ranking list menu to a web page: bindView turns on a share icon in the title bar, and
 * each onPageShown rebuilds the two menu items and opens them in a bottom sheet. Taps go to the
 * listener set by setShareChannelListener, and then the sheet closes.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import android.view.View
import app.settings.PreferenceStore

class RankingListFunctionDomain(activity: BaseActivity,
                                functionalType: WebViewDefine.FunctionalType) :
    BaseFunctionalDomain(activity, functionalType) {

    private val shareDialog by lazy { BottomShareDialog() }

    /**
     * Rebuilt by populateShareItems on each show rather than kept from earlier ones.
     */
    private var shareItems = mutableListOf<BottomShareDialog.ShareChannel>()
    /**
     * A no-op by default, so taps before setShareChannelListener only dismiss the sheet.
     */
    private var onShareChannelClicked: (BottomShareDialog.ShareChannel) -> Unit = {}

    override fun <T : View> bindView(view: T) {
        super.bindView(view)
        // Views other than the title bar get only the base binding.
        if (view is BaseTitleBar) {
            view.showRightArea()
            view.setRightBtnIconRes(R.drawable.titlebar_share_icon)
        }
    }

    override fun onPageShown() {
        showShareDialog()
    }

    /**
     * 设置分享栏点击监听。
     */
    fun setShareChannelListener(listener: (BottomShareDialog.ShareChannel) -> Unit) {
        onShareChannelClicked = listener
    }

    /**
     * 显示分享栏。
     */
    private fun showShareDialog() {
        // Rebuilding on each show lets the joined item reflect the current preference.
        populateShareItems()
        shareDialog.let { dialog ->
            dialog.setShareChannels(shareItems)
            dialog.setOnShareClick {
                // Looked up at tap time, so the most recently set listener is used.
                getShareChannelListener()(it)
                dialog.dismiss()
            }
            dialog.showDialog(activity.supportFragmentManager)
        }
    }

    fun populateShareItems() {
        // Clearing first keeps repeated shows from stacking duplicate items.
        shareItems.clear()
        shareItems.add(BottomShareDialog.ShareChannel(getAppString(R.string.titlebar_rank_title),
                                                      R.drawable.share_action_title_icon,
                                                      Share.RankingListFunctionType.COPYRIGHT_RULE))
        // The joined flag is read twice, once for the label and once for the icon, and true
        // selects the joined text and icon.
        PreferenceStore.let { store ->
            shareItems.add(BottomShareDialog.ShareChannel(if (store.isChildJoinedRankingList())
                                                                getAppString(R.string.share_action_title_joined)
                                                                else getAppString(R.string.share_action_title_no_joined),
                                                        if (store.isChildJoinedRankingList())
                                                                R.drawable.ic_joined_ranking
                                                                else R.drawable.ic_not_joined_ranking,
                                                        Share.RankingListFunctionType.JOINED_ACTION))
        }
    }

    fun getShareChannelListener(): (BottomShareDialog.ShareChannel) -> Unit {
        return onShareChannelClicked
    }
}
