/*
 * Plays an operation video with the base JCVideoPlayerStandard behaviour, using its own layout.
 * After base init it sets FULLSCREEN_ORIENTATION to 0 and hides the quality view.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.gone

import android.content.Context
import android.view.View

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class OperationVideoPlayer(ctx: Context) : JCVideoPlayerStandard(ctx) {

    override fun init(context: Context?) {
        super.init(context)

        // Set after super.init(context), so the base setup cannot overwrite it.
        FULLSCREEN_ORIENTATION = 0

        // The !! throws if the layout has no quality view.
        findViewById<View>(R.id.quality)!!.gone()
    }

    override fun getLayoutId(): Int {
        return R.layout.jc_layout_operation
    }

}
