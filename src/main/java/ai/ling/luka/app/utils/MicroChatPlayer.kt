/*
 * Plays voice messages for a list of MicroChatMsgEntity items. A tap goes to updateItem, which
 * stops the previous item and then either plays the local file or asks the presenter to download
 * it. Download results come back through onLoadingFinished or onLoadingStopped, and player
 * completion or error comes back through stopCurrent. Each state change rewrites playStatus on the
 * adapter's matching item and refreshes its row. attach must run first; until then, player and
 * adapter calls are skipped.
 */
package ai.ling.luka.app.utils

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.presenter.contract.MicroChatContract
import adapter2.ItemAdapter
import app.audio.AudioPlayer2
import android.content.Context
import java.io.File

/**
 * 注意：
 * 权限为 Synchronized
 */
class MicroChatPlayer(private val presenter: MicroChatContract) {
    private var player: AudioPlayer2? = null
    /**
     * Holds the last item passed to updateItem or accepted by a loading callback. It stays set
     * after that item stops, so a later tap on it while stopped takes the plain start branch.
     */
    private var currentModel: MicroChatMsgEntity? = null
    private var adapter: ItemAdapter<MicroChatMsgEntity>? = null

    /**
     * 启动一次播放流程
     */
    @Synchronized
    fun updateItem(model: MicroChatMsgEntity) {
        Logger2.log(this, "MicroChat --> changeItemData model: $model,  exit ${File(model.localURL).exists()}")
        Logger2.log(this, "MicroChat --> changeItemData file exit: ${File(model.localURL).exists()}")
        val file = File(model.localURL)
        when {
            // Status strings are compared in lowercase, e.g. "loading". If the loading item is the
            // current one, the tap cancels it; otherwise the old item is stopped and the tapped
            // one is started.
            model.playStatus == "LOADING".lowercase() -> {
                // 正在加载的，点击表示停止加载
                // 当前 Model 就是正在被加载的model，且正在加载
                if (currentModel == model) {
                    // 表示停止加载
                    stopPlayback(model)
                } else {
                    // 当前 Model 正在被加载，但是切换了一个视图项目被点击，需要停掉旧的，加载新的
                    currentModel?.let {
                        stopPlayback(it)
                    }

                    when {
                        // The item plays straight from disk only when localURL is non-blank and
                        // the file exists; otherwise a download is requested.
                        model.localURL.isNullOrBlank().not() && file.exists() -> {
                            startPlayback(model)
                        }
                        else -> {
                            startLoading(model)
                        }
                    }
                }
            }
            // The player's own state decides this branch, so a tap on a different item while audio
            // plays stops that audio before starting the new item.
            isPlayerPlaying() -> {
                // 如果正在播放
                if (model != currentModel) {
                    // 如果点击的不是当前播放的Item，停止当前，开启新的播放
                    currentModel?.let {
                        stopPlayback(it)
                    }

                    when {
                        model.localURL.isNullOrBlank().not() && file.exists() -> {
                            startPlayback(model)
                        }
                        else -> {
                            startLoading(model)
                        }
                    }
                } else {
                    // 表示点击的是当前播放项，停止
                    stopPlayback(model)
                }
            }
            else -> {
                when {
                    model.localURL.isNullOrBlank().not() && file.exists() -> {
                        startPlayback(model)
                    }
                    else -> {
                        startLoading(model)
                    }
                }
            }
        }

        // This is set after every branch, stops included, so the next tap and the download
        // callbacks compare against this item.
        currentModel = model
    }

    fun attach(context: Context, adapter: ItemAdapter<MicroChatMsgEntity>) {
        this.adapter = adapter
        player = AudioPlayer2(context).apply {
            // Completion and error both end in stopCurrent, which is synchronized like updateItem,
            // so they cannot interleave with a tap.
            listenPlayer(object : AudioPlayer2.PlayerCallback {
                override fun onInterrupt() {

                }

                override fun onPlaying(curPosition: Long) {

                }

                override fun onCompletion() {
                    Logger2.log(this,
                        "MicroChat --> playerCallback  onComplete "
                                + Thread.currentThread()
                    )
                    // 播放结束的时候要把当前项目停掉
                    stopCurrent()
                }

                override fun onError(error: String) {
                    stopCurrent()
                }

                override fun onPrepared() {

                }

            })
        }
    }

    /**
     * 停止正在播放的项
     */
    @Synchronized
    fun stopCurrent() {
        Logger2.log(this,
            "MicroChat --> stopCurrentAndNotify()"
        )
        currentModel?.let { stopPlayback(it) }
    }

    /**
     * 点选的项开始加载
     */
    private fun startLoading(model: MicroChatMsgEntity) {
        Logger2.log(this@MicroChatPlayer,
            "MicroChat --> startLoadingAndNotify() model: $model"
        )
        // The row is marked loading before the download is requested; onLoadingFinished only
        // proceeds while the current item's status still reads loading.
        doOnDispatch(model) {
            it.playStatus = "LOADING".lowercase()
        }
        presenter.downloadChatVoice(model)
    }

    private fun isPlayerPlaying() = player?.isPlaying() ?: false

    private fun startPlayback(model: MicroChatMsgEntity) {
        Logger2.log(this@MicroChatPlayer,
            "MicroChat --> startAndNotify() model: $model"
        )
        val filename = model.localURL
        player?.setSource(filename)
        player?.play(3)
        doOnDispatch(model) {
            it.playStatus = "PLAYING".lowercase()
        }
    }

    private fun stopPlayback(model: MicroChatMsgEntity) {
        Logger2.log(
            this,
            "MicroChat --> stopAndNotify() model: $model"
        )
        player?.stop()
        doOnDispatch(model) {
            it.playStatus = "STOP".lowercase()
        }
    }

    /**
     * 只能在 Synchronized 方法中调用
     */
    private fun doOnDispatch(
        owner: MicroChatMsgEntity,
        dispatch: (MicroChatMsgEntity) -> Unit
    ) {
        // indexOf relies on the entity's equality. A missing item gives -1, which the range check
        // below drops, so nothing is changed or notified.
        val index = adapter?.items?.indexOf(owner) ?: 0
        adapter?.items?.let { items ->
            index.takeIf { it >= 0 && it < items.size }?.let { items[it] }
        }?.let {
            dispatch(it)
            // The adapter is notified at one past the list index, e.g. items[2] refreshes position
            // 3.
            adapter?.notifyItemChanged(index + 1)
        }
    }

    /**
     * 加载完成，开始播放
     */
    @Synchronized
    fun onLoadingFinished(msg: MicroChatMsgEntity) {
        // Results for an item that is no longer current, or that was stopped meanwhile, are
        // ignored. The incoming msg replaces currentModel, so playback uses its localURL.
        if (msg.id == currentModel?.id && currentModel?.playStatus == "LOADING".lowercase()) {
            currentModel = msg
            startPlayback(msg)
        }
    }

    /**
     * 加载停止
     */
    @Synchronized
    fun onLoadingStopped(msg: MicroChatMsgEntity) {
        // This uses the same guard as onLoadingFinished, so a stop report for a stale or already
        // stopped item does nothing.
        if (msg.id == currentModel?.id && currentModel?.playStatus == "LOADING".lowercase()) {
            currentModel = msg
            stopPlayback(msg)
        }
    }
}
