/*
 * Shows one OperationFragment whose settings come from intent extras: an optional title, an id, an
 * optional background colour string and a full-screen flag. The colour keeps a fixed default when
 * the extra is blank or fails to parse. JCVideoPlayer playback follows the activity's lifecycle:
 * pausing releases every video, and a back press goes to the player first.
 */
package ai.ling.luka.app.unit.operation

import ai.ling.luka.app.base.BaseAppCompatActivity
import app.ui.theme.ThemeColors as ColorParser
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCUtils

class OperationActivity : BaseAppCompatActivity() {

    private lateinit var operationFragment: OperationFragment

    override fun initView() {
        super.initView()
        JCUtils.clearSavedProgress(this,null)
        // The title is cleared first, so a missing or blank title extra leaves the bar empty
        // rather than showing a default title.
        titleBar().setTitleText("")
        val title = intent.getStringExtra(OperationExtras.getTitleKey())
        if (!title.isNullOrBlank()) {
            titleBar().setTitleText(title)
        }
        val id = intent.getStringExtra(OperationExtras.getIdKey())
        val bgColor = intent.getStringExtra(OperationExtras.getBgColorKey())
        val isFullScreen = intent.getBooleanExtra(OperationExtras.getFlagKey(), false)
        var color = 0xFFFFFEFA.toInt()
        if (!bgColor.isNullOrBlank()) {
            try {
                // If parsing throws, the exception is only logged and color keeps the default set
                // above.
                color = ColorParser.parse(bgColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        operationFragment = OperationFragment(id, color, isFullScreen)
        addFragment(operationFragment)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
    }

    override fun onBackPressed() {

        // When the player reports that it handled the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) return
        super.onBackPressed()
    }

}
