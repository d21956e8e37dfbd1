/*
 * Shows an audio operation item, with author, title, cover and a custom play button, on top of the
 * JCVideoPlayerStandard video player. setData loads an item and resets the view to its normal
 * state. onClick moves through the numeric currentState values: it starts, pauses, resumes or
 * replays playback. startVideo writes the URL into JCMediaManager's static fields, which every
 * player shares, then prepares the shared media player. onStatePreparing shows a loading overlay.
 * Playing, a full buffer or an error hide it again.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.invisible
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.repo.entity.operation.media.AudioOperationItem
import ai.ling.luka.app.view.LukaLoadingIndicator

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.wang.avi.AVLoadingIndicatorView

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class OperationAudioPlayer(ctx: Context): JCVideoPlayerStandard (ctx){

    /**
     * These views are bound in init from the layout that getLayoutId names, so reading one before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: LinearLayout
    lateinit var tvAuthor: TextView
    lateinit var tvTitle: TextView
    lateinit var topBlank: View
    lateinit var bottomBlank: View
    lateinit var ivCover: ImageView
    lateinit var ivPlayBtn: ImageView
    lateinit var loadingIndicator: AVLoadingIndicatorView
    lateinit var loadingBg: View

    /**
     * super.init runs first. The base fields currentTimeTextView, totalTimeTextView and progressBar
     * are then rebound to this layout's current, total and seek bar views. Loading views start hidden.
     */
    override fun init(context: Context?) {
        super.init(context)
        rootView = findViewById<View>(R.id.root_view) as LinearLayout
        tvAuthor = findViewById<View>(R.id.tv_author) as TextView
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        topBlank = findViewById<View>(R.id.v_top_blank) as View
        bottomBlank = findViewById<View>(R.id.v_bottom_blank) as View
        ivCover = findViewById<View>(R.id.iv_cover) as ImageView
        currentTimeTextView = findViewById<View>(R.id.current) as TextView
        totalTimeTextView = findViewById<View>(R.id.total) as TextView
        progressBar = findViewById<View>(R.id.bottom_seek_progress) as SeekBar
        ivPlayBtn = findViewById<View>(R.id.iv_play) as ImageView
        loadingIndicator = findViewById<View>(R.id.av_loading_indicator) as AVLoadingIndicatorView
        loadingBg = findViewById<View>(R.id.loading_bg) as View

        // The player handles its own clicks, and onClick acts only on the iv_play id.
        ivPlayBtn.setOnClickListener(this)
        loadingIndicator.invisible()
        loadingBg.invisible()
        loadingIndicator.setIndicator(LukaLoadingIndicator())
    }

    /**
     * Binding the same item again leaves playback alone. If url is "a.mp3" and the item's
     * download_url is "a.mp3", the method returns at once. If url is empty, every field is reset
     * and the view goes back to the normal state.
     */
    fun setData(audioOperationItem: AudioOperationItem, screen: Int, vararg anys: Any?){
        if (!TextUtils.isEmpty(url) && TextUtils.equals(url, audioOperationItem.download_url)) return

        url = audioOperationItem.download_url
        // The vararg array is stored as objects without any change.
        objects = anys
        currentScreen = screen
        // headData is cleared, so the next startVideo writes null into MAP_HEADER_DATA.
        headData = null

        tvAuthor.text = audioOperationItem.author
        tvTitle.text = audioOperationItem.title
        ivCover.loadImageUrl(audioOperationItem.cover_url)

        onStateNormal()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play -> {
                // A null or blank URL only shows a toast; the state does not change.
                if (url.isNullOrBlank()) {
                    Toast.makeText(context, resources.getString(R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                if (currentState == 0 || currentState == 7) {
                    // URLs starting with "file" or "/" take the first branch whatever
                    // JCUtils.isWifiConnected(context) and WIFI_TIP_DIALOG_SHOWED return.
                    if (url.startsWith("file") || url.startsWith("/") || fm.jiecao.jcvideoplayer_lib.JCUtils.isWifiConnected(context) || WIFI_TIP_DIALOG_SHOWED) {
                        startVideo()
                        onEvent(if (currentState == 7) 1 else 0)
                    } else {
                        // A remote URL with no Wi-Fi and no earlier tip shows the Wi-Fi dialog and
                        // does not start.
                        showWifiDialog(0)
                    }
                } else if (currentState == 2) {
                    onEvent(3)
                    fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause()
                    onStatePause()
                } else if (currentState == 5) {
                    onEvent(4)
                    fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.start()
                    onStatePlaying()
                } else if (currentState == 6) {
                    onEvent(2)
                    startVideo()
                }
            }
        }
    }

    /**
     * Only currentState == 2 shows the pause icon. Every other value shows the play icon.
     */
    override fun updateStartImage() {
        if (currentState == 2) {
            ivPlayBtn.setImageResource(R.drawable.operation_audio_music_pause)
        } else if (currentState == 7) {
            ivPlayBtn.setImageResource(R.drawable.operation_audio_music_play)
        } else if (currentState == 6) {
            ivPlayBtn.setImageResource(R.drawable.operation_audio_music_play)
        } else {
            ivPlayBtn.setImageResource(R.drawable.operation_audio_music_play)
        }
    }

    /**
     * Audio focus is requested as a transient gain on STREAM_MUSIC. url, loop and headData are copied
     * into JCMediaManager's static fields before JCMediaManager.instance().prepare() runs.
     * onStatePreparing() switches to the loading look before JCVideoPlayerManager.setFirstFloor(this)
     * is called.
     */
    override fun startVideo() {
        // Any other player is completed first, because all players share one JCMediaManager.
        fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager.completeAll()
        Log.d("JieCaoVideoPlayer", "startVideo [" + this.hashCode() + "] ")
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        fm.jiecao.jcvideoplayer_lib.JCMediaManager.CURRENT_PLAYING_URL = url
        fm.jiecao.jcvideoplayer_lib.JCMediaManager.CURRENT_PLING_LOOP = loop
        fm.jiecao.jcvideoplayer_lib.JCMediaManager.MAP_HEADER_DATA = headData
        onStatePreparing()
        fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager.setFirstFloor(this)
        fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().prepare()
    }

    /**
     * The play button stays hidden and loading stays shown until playback starts, setBufferProgress
     * reaches 100 or onStateError() runs.
     */
    override fun onStatePreparing() {
        super.onStatePreparing()
        ivPlayBtn.invisible()
        loadingBg.visible()
        loadingIndicator.show()
    }

    /**
     * Only a value of exactly 100 ends the loading look. A value of 99 keeps the overlay, and it
     * stays until playing or an error.
     */
    override fun setBufferProgress(bufferProgress: Int) {
        super.setBufferProgress(bufferProgress)
        if (bufferProgress == 100) {
            //隐藏loading
            ivPlayBtn.visible()
            loadingBg.invisible()
            loadingIndicator.hide()
        }
    }

    /**
     * The play button and overlay are reset the same way as on a full buffer, whichever of the two
     * comes first.
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        ivPlayBtn.visible()
        loadingBg.invisible()
        loadingIndicator.hide()
    }

    override fun onStateError() {
        super.onStateError()
        ivPlayBtn.visible()
        loadingBg.invisible()
        loadingIndicator.hide()
    }

    /**
     * This layout must contain every id that init looks up, or the casts there fail.
     */
    override fun getLayoutId(): Int {
        return R.layout.operation_audio_view
    }

}
