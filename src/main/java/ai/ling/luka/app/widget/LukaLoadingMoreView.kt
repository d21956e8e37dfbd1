/*
 * Replaces the load-more footer's default progress indicator with an image whose background is a
 * frame animation. The image is built in init but is not attached to anything there. It is placed
 * into progressCon only when setProgressStyle receives LOADING_STYLE. setState starts or stops the
 * animation as the footer's state changes. destroy stops the animation and drops the image.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.theme.ThemeColors
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class LukaLoadingMoreView(context: Context) : LoadingMoreFooter(context) {

    private var loadingView: ImageView ?= null

    init {
        backgroundColor = ThemeColors.getColorSecondary()
        // A 30dp square whose background is R.drawable.loading_more.
        ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(dip(30), dip(30))
            backgroundResource = R.drawable.loading_more
        }.also {
            loadingView = it
        }
    }

    private fun startAnimation() {
        val d = loadingView?.background
        // The type check also covers a null loadingView after destroy, so both animation helpers
        // then do nothing.
        if (d is AnimationDrawable) {
            (d as AnimationDrawable).start()
        }
    }

    private fun stopAnimation() {
        val d = loadingView?.background
        if (d is AnimationDrawable) {
            (d as AnimationDrawable).stop()
        }
    }

    /**
     * Locks on this footer instance while the image is stopped and released.
     */
    @Synchronized
    override fun destroy() {
        stopAnimation()
        loadingView = null
    }

    override fun setProgressStyle(style: Int) {
        if (style == LOADING_STYLE) {
            // A view can have only one parent in Android, so the image is removed from any current
            // parent before it is given to progressCon.
            if (loadingView?.parent != null) {
                (loadingView?.parent as ViewGroup).removeView(loadingView)
            }
            progressCon.setView(loadingView)
        } else {
            // Any other style falls back to the footer's built-in indicators.
            super.setProgressStyle(style)
        }
    }

    override fun setState(state: Int) {
        super.setState(state)
        // state 0 starts the animation, state 1 stops it
        when (state) {
            // Other states leave the animation as it is.
            0 -> startAnimation()
            1 -> stopAnimation()
        }
    }

    companion object {
        val LOADING_STYLE = 1000
    }
}
