/*
 * Shows an audio operation item inside the base operation frame. The content view is an
 * OperationAudioPlayer, and bindData fills it from an AudioOperationItem, choosing between spacer
 * views and the author label.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.media.AudioOperationItem

import android.content.Context
import android.view.View

open class AudioOperationView(ctx: Context) : BaseOperationView(ctx) {

    /**
     * Assigned only in createContentView, which must run before bindData reads it.
     */
    private lateinit var audioPlayer: OperationAudioPlayer

    override fun createContentView(): View? {
        audioPlayer = OperationAudioPlayer(ctx)
        return audioPlayer
    }

    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)

        // Items of other types return after the base binding and leave the player unchanged.
        val audio = (data as? AudioOperationItem) ?: return
        audioPlayer.setData(audio, 1)


        // A null or blank author shows both spacers and hides the author text; any other author
        // does the reverse.
        if (audio.author.isNullOrBlank()) {
            audioPlayer.topBlank.show()
            audioPlayer.bottomBlank.show()
            audioPlayer.tvAuthor.hide()
        } else {
            audioPlayer.topBlank.hide()
            audioPlayer.bottomBlank.hide()
            audioPlayer.tvAuthor.show()
        }

        audioPlayer.ivCover.loadImageUrl(audio.cover_url)
        audioPlayer.setUp(audio.download_url, 1, audio.title)
    }

}
