/*
 * Shows a block of text that collapses to a set number of lines and expands with an animated
 * height change when one of two "more" indicators is tapped. setText marks the view for a special
 * two-pass measure in onMeasure. That measure first records the full text height, then chooses the
 * right-side or bottom indicator, then clamps the line count. onClick toggles the state and runs
 * HeightAnimation between the current height and a target height, blocking child touches until it
 * ends. The optional SparseBooleanArray keeps each list position's state, so setText(text, status,
 * position) can restore it on reused rows.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import org.jetbrains.anko.alignBottom
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class ExpandableTextViewLayout(val ctx: Context) : LinearLayout(ctx), View.OnClickListener {
    /**
     * Defaults: three collapsed lines, a 300 ms animation, and a starting text alpha of 0.8.
     */
    private val defaultMaxLines = 3
    private val defaultDuration = 300
    private val defaultFraction = 0.8f

    /**
     * Generated once so the text's LEFT_OF rule and rightMore's id refer to the same value.
     */
    private val imageViewId = generateViewId()

    private var collapsed = true
    /**
     * Only set in onMeasure while collapsed, so it holds the collapsed measured height, which
     * onClick animates back to when collapsing.
     */
    private var expandedHeight: Int = 0
    private var fullTextHeight: Int = 0
    /**
     * Layout height minus text height, posted after a collapsed measure; HeightAnimation subtracts
     * it to get the text's maxHeight.
     */
    private var heightOffset: Int = 0
    /**
     * True from a click until the animation ends, so onInterceptTouchEvent takes every touch in
     * that window.
     */
    private var interceptTouches: Boolean = false

    private var expandStateListener: OnExpandStateChangeListener? = null

    /**
     * Supplied by the list variant of setText; onClick writes each new state at position.
     */
    private var collapsedStatus: SparseBooleanArray? = null
    private var position: Int = 0
    /**
     * Set by setText, so the costly two-pass measure runs once per new text.
     */
    private var pendingMeasure: Boolean = false

    // Customizable fields
    private var animationDuration: Int = defaultDuration
    /**
     * Text alpha at animation start; HeightAnimation raises it linearly to 1.
     */
    private var alphaProgress: Float = defaultFraction
    /**
     * Read in onMeasure and onAnimationEnd, so a new value takes effect on the next setText or
     * collapse.
     */
    var mMaxCollapsedLines: Int = defaultMaxLines
    var txtColor: Int = ThemeColors.instance.toColorInt("#2F80ED")
        set(value) {
            txtContent.textColor = value
            field = value
        }
    var txtSize: Float = 14F
        set(value) {
            txtContent.textSize = value
            field = value
        }
    /**
     * Read in onMeasure: 0 shows rightMore, and any other value shows the bottom llMore row.
     */
    var moreIndicatorPosition: Int = 1 // 0 for right, 1 for bottom
        set(value) {
            if (field != value) field = value
        }
    @ColorInt
    var expandImageColor: Int? = null
        set(value) {
            // Only imgMore is tinted; updateIndicators reapplies the tint after swapping
            // drawables.
            value?.let { imgMore.setColorFilter(it) }
            field = value
        }

    @DrawableRes
    var expandDrawable: Int = R.drawable.ic_arrowdown_small_normal
        set(value) {
            // Only the cached drawable changes; the image views show it at the next
            // updateIndicators call.
            expandIndicator = loadDrawable(context, value)
            field = value
        }
    @DrawableRes
    var collapseDrawable: Int = R.drawable.ic_arrowup_small_normal
        set(value) {
            collapseIndicator = loadDrawable(context, value)
            field = value
        }
    var expandText: String = ctx.getContextString(R.string.show_more)
    var collapseText: String = ctx.getContextString(R.string.show_less)

    private var expandIndicator: Drawable? = null
    private var collapseIndicator: Drawable? = null

    lateinit var txtContent: TextView
    lateinit var txtMore: TextView
    lateinit var imgMore: ImageView
    lateinit var llMore: LinearLayout
    lateinit var rightMore: ImageView

    companion object

    interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   -the TextView
         * @param isExpanded -true if the TextView has been expanded
         */
        fun onExpandStateChanged(textView: TextView, isExpanded: Boolean)
    }

    /**
     * The indicators are loaded before the views are built because updateIndicators reads them.
     */
    init {
        relativeLayout {
            expandIndicator = loadDrawable(context, R.drawable.ic_arrowdown_small_normal)
            collapseIndicator = loadDrawable(context, R.drawable.ic_arrowup_small_normal)

            txtContent = addText {
                id = generateViewId()
                setLineSpacing(dip(3).toFloat(), 1.2f)
                textSize = 14F
                textColor = ThemeColors.instance.toColorInt("#333333")
                gravity = Gravity.START
            }.lparams(matchParent, wrapContent) {
                // Keeps the text from running under rightMore; the id is assigned to rightMore
                // below.
                addRule(RelativeLayout.LEFT_OF, imageViewId)
            }

            // Show more on the right
            rightMore = imageView {
                id = imageViewId
                imageResource = R.drawable.ic_arrowdown_small_normal
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener(this@ExpandableTextViewLayout)
                hide()
            }.lparams(dip(30), dip(30)) {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                // With alignBottom, the negative margin lets the 30dp icon hang 8dp below the
                // text's last line.
                bottomMargin = dip(-8)
                alignBottom(txtContent)
            }

            // Show more on the bottom
            llMore = linearLayout {
                // Uses expandText as it is at construction; onAttachedToWindow resets it in case
                // it was reassigned.
                txtMore = addTextView(expandText) {
                    textSize = 14F
                    textColor = ThemeColors.instance.toColorInt("#2F80ED")
                }.lparams(wrapContent, wrapContent) {
                    rightMargin = dip(3)
                }

                imgMore = imageView {
                    imageResource = R.drawable.ic_arrowdown_small_normal
                }.lparams(dip(14), dip(9))

                gravity = Gravity.CENTER
                setOnClickListener(this@ExpandableTextViewLayout)
                // Both indicators stay hidden until onMeasure finds more lines than the limit.
                hide()
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(12)
                below(txtContent)
            }
        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        txtMore.text = expandText
    }

    /**
     * Shared by rightMore and llMore, so either one toggles the state.
     */
    override fun onClick(view: View) {
        collapsed = !collapsed
        updateIndicators(collapsed)
        txtMore.text = if (collapsed) expandText else collapseText
        // Stored so a reused row restored through setText(text, status, position) shows the same
        // state.
        collapsedStatus?.put(position, collapsed)
        interceptTouches = true
        // Expanding grows by the hidden text: with height 200, fullTextHeight 300 and
        // txtContent.height 120, the target is 380.
        val animation = if (collapsed)
            HeightAnimation(this, this.height, expandedHeight)
        else
            HeightAnimation(this, this.height, this.height + fullTextHeight - txtContent.height)
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // Reapplying maxLines after a collapse returns the text to a line limit once the
            // animation has been driving maxHeight.
            override fun onAnimationEnd(animation: Animation) {
                clearAnimation()
                if (collapsed) txtContent.maxLines = mMaxCollapsedLines
                interceptTouches = false
                expandStateListener?.onExpandStateChanged(txtContent, !collapsed)
            }

            override fun onAnimationStart(animation: Animation) {
                setViewAlpha(txtContent, alphaProgress)
            }
        })
        // Cancels any running animation so two height animations never overlap.
        clearAnimation()
        startAnimation(animation)
    }

    /**
     * A true result routes touches to this layout, so the indicators can't be tapped again
     * mid-animation.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return interceptTouches
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // While GONE, pendingMeasure stays true, so the pass runs once the view becomes visible.
        if (pendingMeasure && visibility != View.GONE) {
            pendingMeasure = false
            // Lifting the line limit lets the first measure lay out every line for fullTextHeight
            // and lineCount.
            txtContent.maxLines = Int.MAX_VALUE
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Calculate the height of full text
            fullTextHeight = measureTextHeight(txtContent)

            // Show a more indicator only when the text has more lines than the collapsed limit
            if (txtContent.lineCount <= mMaxCollapsedLines) {
                llMore.hide()
            } else {
                if (moreIndicatorPosition == 0) {
                    llMore.hide()
                    rightMore.show()
                } else {
                    llMore.show()
                    rightMore.hide()
                }
            }

            // Expanded rows keep unlimited lines, so they measure at full height.
            if (collapsed) {
                txtContent.maxLines = mMaxCollapsedLines
            }

            // Re-measure with new setup
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            if (collapsed) {
                // Posted so both heights come from the completed layout rather than this measure
                // pass.
                txtContent.post { heightOffset = height - txtContent.height }
                expandedHeight = this.measuredHeight
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        expandStateListener = listener
    }

    /**
     * Sets how the bottom row places its label and arrow.
     */
    fun setMoreGravity(gravity: Int) {
        llMore.setGravity(gravity)
    }

    fun setText(text: CharSequence?) {
        pendingMeasure = true
        txtContent.text = text
        // Null or empty text hides the whole view.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        updateIndicators(collapsed)
        requestLayout()
    }

    /**
     * An unseen position defaults to collapsed. The height reset undoes the fixed height that
     * HeightAnimation leaves on the layout params.
     */
    fun setText(text: CharSequence?, collapsedStatus: SparseBooleanArray, position: Int) {
        this.collapsedStatus = collapsedStatus
        this.position = position
        val collapsed = collapsedStatus.get(position, true)
        // Stops an animation still running from the row's previous content.
        clearAnimation()
        this.collapsed = collapsed
        imgMore.setImageDrawable(if (collapsed) expandIndicator else collapseIndicator)
        setText(text)
        getLayoutParams().height = LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    @TargetApi(11)
    private fun setViewAlpha(view: View, alpha: Float) {
        if (supportsAlphaAnimation()) {
            view.alpha = alpha
        } else {
            val alphaAnimation = AlphaAnimation(alpha, alpha)
            alphaAnimation.duration = 0
            alphaAnimation.fillAfter = true
            view.startAnimation(alphaAnimation)
        }
    }

    /**
     * Shows the expand or collapse image on both indicators
     *
     * @param collapsed whether the text is collapsed
     */
    private fun updateIndicators(collapsed: Boolean) {
        imgMore.setImageDrawable(if (collapsed) expandIndicator else collapseIndicator)
        rightMore.setImageDrawable(if (collapsed) expandIndicator else collapseIndicator)
        expandImageColor?.let { imgMore.setColorFilter(it) }
    }


    @TargetApi(21)
    private fun loadDrawable(context: Context, @DrawableRes resId: Int): Drawable {
        val resources = context.resources

        if (supportsThemedDrawable()) {
            return resources.getDrawable(resId, context.theme)
        } else {
            return resources.getDrawable(resId)
        }
    }

    /**
     * Measure the height of the full text laid out in the TextView
     *
     * @param textView TextView whose layout is measured
     * @return the height of all lines plus the compound paddings
     */
    private fun measureTextHeight(textView: TextView): Int {
        return textView.layout.getLineTop(textView.lineCount) + (textView
                .compoundPaddingTop
                + textView.compoundPaddingBottom)
    }

    /**
     * An animation that will be used to expand or collapse the TextView
     */
    inner class HeightAnimation(private val targetView: View, private val startHeight: Int,
                                private val endHeight: Int) : Animation() {

        init {
            duration = animationDuration.toLong()
        }

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // Linear interpolation: from 200 to 380 at time 0.5 gives 290.
            val newHeight = ((endHeight - startHeight) * interpolatedTime + startHeight).toInt()
            // Subtracting the offset leaves room for the indicator row inside the animated height.
            txtContent.maxHeight = newHeight - heightOffset
            if (alphaProgress != 1f) {
                setViewAlpha(txtContent, alphaProgress + interpolatedTime * (1f - alphaProgress))
            }
            // Fixes the layout to an exact height; it stays fixed until the list setText resets it
            // to WRAP_CONTENT.
            targetView.layoutParams.height = newHeight
            targetView.requestLayout()
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int,
                                parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
        }

        /**
         * True tells the framework that the animation changes the view's bounds.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    private fun supportsAlphaAnimation(): Boolean {
        return true
    }

    private fun supportsThemedDrawable(): Boolean {
        return true
    }
}
