/*
 * Plays a looping frame animation in an ImageView by having a Handler call showNextFrame every 90
 * ms, each call scheduling the next. The view and the helper are both held weakly, so pending
 * messages keep neither alive.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.R
import android.os.Handler
import android.os.Message
import android.widget.ImageView
import java.lang.ref.WeakReference

class VideoPlayerLoadingHelper(imageView: ImageView) {

    private val frameRef = WeakReference<ImageView>(imageView)
    /**
     * Created on first use, and Handler() binds to the calling thread's Looper, so the first start
     * or show call must come from a thread with a Looper, normally the main thread.
     */
    private val animHandler: AnimHandler by lazy { AnimHandler(this@VideoPlayerLoadingHelper) }

    private val frameIds =
        listOf(
              R.drawable.loading_1
            , R.drawable.loading_2
            , R.drawable.loading_11
            , R.drawable.loading_12
            , R.drawable.loading_13
            , R.drawable.loading_14
            , R.drawable.loading_15
            , R.drawable.loading_16
            , R.drawable.loading_17
            , R.drawable.loading_18
            , R.drawable.loading_3
            , R.drawable.loading_4
            , R.drawable.loading_5
            , R.drawable.loading_6
            , R.drawable.loading_7
            , R.drawable.loading_8
            , R.drawable.loading_9
            , R.drawable.loading_10
        )

    /**
     * Not reset by stopAnimation, so a restart continues from the frame where it stopped.
     */
    private var frameIndex = 0

    private val frameDelay = 90L // 每帧的延迟时间，单位毫秒


    // 切换到下一帧
    fun showNextFrame() {
        // 队列中的图象来更换 ImageView 中的源，以实现动画效果。
        frameRef.get()?.setImageResource(frameIds[frameIndex])
        // Wraps to 0 after the last of the 18 frames: at index 17, (17 + 1) % 18 = 0. If the
        // ImageView has been collected, the loop keeps running without drawing.
        frameIndex = (frameIndex+1) % frameIds.size
        // 设置下一次延迟消息，以实现循环播放
        animHandler.sendEmptyMessageDelayed(1001, frameDelay)
    }

    fun startAnimation() {
        // 开始动画的方法
        animHandler.removeMessages(1001)
        // Clearing pending messages first keeps repeated starts from running two chains at once,
        // which would double the speed.
        animHandler.sendEmptyMessageDelayed(1001, frameDelay)
    }

    // 停止动画
    fun stopAnimation() {
        animHandler.removeMessages(1001)
    }



    private class AnimHandler(helper: VideoPlayerLoadingHelper): Handler() {
        // 使用 WeakReference 以避免内存泄漏，这样 Handler 不会持有对 VideoPlayerLoadingHelper 的强引用。
        private val helperRef = WeakReference<VideoPlayerLoadingHelper>(helper)

        override fun handleMessage(msg: Message) {
            // If the helper has been collected, the message is dropped, and the loop ends because
            // nothing reschedules it.
            val helper = helperRef.get() ?: return
            when(msg.what) {
                // 处理动画帧的切换
                1001 -> helperRef.get()?.showNextFrame()
            }

        }
    }
}
