package ai.ling.luka.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * One-line notices that take turns, each sliding up out of view after a few seconds.
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }

    fun setTexts(texts: List<String>) {
        stopFlipping()
        removeAllViews()
        texts.forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                textSize = 13f
                gravity = Gravity.CENTER
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
            })
        }
        if (texts.size > 1) startFlipping()
    }
}
