/*
 * MediaPlayer info listener that only logs the what and extra codes of each info event.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.lib.skel.extension.Logger2 as Logger
import android.media.MediaPlayer

internal object MediaInfoListener : MediaPlayer.OnInfoListener {
    override fun onInfo(
            player: MediaPlayer, what: Int, extra: Int
    ): Boolean {
        Logger.log("OnInfo: what = $what, extra = $extra")
        // Returning true reports the info event as handled.
        return true
    }
}
