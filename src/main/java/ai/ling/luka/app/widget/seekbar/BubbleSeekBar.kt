/*
 * Renders a sectioned seek bar and turns touches into a progress value between config.min and
 * config.max. The track spans the view width, inset by thumbRadiusOnDragging on each side. xOf and
 * valueOf map between value and x, and nearestSection snaps a value to a multiple of sectionValue.
 * onTouchEvent starts a drag on ACTION_DOWN, moveTo updates progress and notifies the listener on
 * each change, and ACTION_UP or ACTION_CANCEL ends the drag, may snap, and fires the two final
 * callbacks. config starts as the very object configBuilder refers to, so edits to its fields are
 * read at the next draw; build() clamps progress and requests layout and redraw.
 */
package ai.ling.luka.app.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Seek bar over [min]..[max] in sections: a track with section marks and texts below them, a
 * thumb (drawn by the caller through [setCustomThumbListener] if set) and a bubble with the
 * current section text while dragging. It is set up through [configBuilder] and [ConfigBuilder.build].
 */
class BubbleSeekBar(context: Context) : View(context) {

    /**
     * onProgressChanged comes from setProgress with fromUser false and from moveTo with true.
     * getProgressOnActionUp and then getProgressOnFinally follow each release or cancel of a drag,
     * the latter with fromUser true.
     */
    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)

        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)

        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    /**
     * onDraw tells apart only TEXT_POSITION_BELOW_SECTION_MARK, which labels every mark; the other
     * two values label just the first and last marks.
     */
    companion object {
        const val TEXT_POSITION_SIDES = 0
        const val TEXT_POSITION_BOTTOM_SIDES = 1
        const val TEXT_POSITION_BELOW_SECTION_MARK = 2
    }

    /**
     * Size fields hold pixels, because each setter converts at call time: on a density-2.0 screen,
     * thumbRadius(8) stores 16. The flag setters can only switch a flag on; switching one off
     * needs a direct assignment to the var.
     */
    inner class ConfigBuilder {
        var min = 0f
        var max = 100f
        /**
         * With min 0, max 100 and 10 sections, sectionValue is 10; sectionValue treats counts
         * below 1 as 1.
         */
        var sectionCount = 10
        var trackSize = dp(2)
        var secondTrackSize = dp(2)
        var trackColor = Color.LTGRAY
        var secondTrackColor = Color.BLUE
        var thumbColor = Color.BLUE
        var thumbRadius = dp(8)
        /**
         * Besides the drag radius, this value sets the track inset at both ends and the vertical
         * room in onMeasure, so it shapes the layout even when no drag is under way.
         */
        var thumbRadiusOnDragging = dp(10)
        var sectionMarkRadius = dp(3)
        var sectionTextSize = sp(14)
        var sectionTextColor = Color.GRAY
        var sectionTextPosition = TEXT_POSITION_SIDES
        var bubbleColor = Color.BLUE
        var bubbleTextSize = sp(14)
        var touchToSeek = false
        var seekBySection = false
        var seekStepSection = false
        /**
         * autoAdjustSectionMark snaps only on release, whereas seekBySection and seekStepSection
         * also snap during moves.
         */
        var autoAdjustSectionMark = false
        var showSectionMark = false
        var showSectionText = false
        var showThumbText = false

        fun min(value: Float) = apply { min = value }
        fun max(value: Float) = apply { max = value }
        fun sectionCount(count: Int) = apply { sectionCount = count }
        fun trackSize(dp: Int) = apply { trackSize = dp(dp) }
        fun secondTrackSize(dp: Int) = apply { secondTrackSize = dp(dp) }
        fun trackColor(color: Int) = apply { trackColor = color }
        fun secondTrackColor(color: Int) = apply { secondTrackColor = color }
        fun thumbColor(color: Int) = apply { thumbColor = color }
        fun thumbRadius(dp: Int) = apply { thumbRadius = dp(dp) }
        fun thumbRadiusOnDragging(dp: Int) = apply { thumbRadiusOnDragging = dp(dp) }
        fun sectionMarkRadius(dp: Int) = apply { sectionMarkRadius = dp(dp) }
        fun sectionTextSize(sp: Int) = apply { sectionTextSize = sp(sp) }
        fun sectionTextColor(color: Int) = apply { sectionTextColor = color }
        fun sectionTextPosition(position: Int) = apply { sectionTextPosition = position }
        fun bubbleColor(color: Int) = apply { bubbleColor = color }
        fun bubbleTextSize(sp: Int) = apply { bubbleTextSize = sp(sp) }
        fun touchToSeek() = apply { touchToSeek = true }
        fun seekBySection() = apply { seekBySection = true }
        fun seekStepSection() = apply { seekStepSection = true }
        fun autoAdjustSectionMark() = apply { autoAdjustSectionMark = true }
        fun showSectionMark() = apply { showSectionMark = true }
        fun showSectionText() = apply { showSectionText = true }
        fun showThumbText() = apply { showThumbText = true }

        /**
         * Clamping keeps the thumb on the track when the new range excludes the old progress;
         * coerceIn throws IllegalArgumentException if min is greater than max. requestLayout is
         * needed because the measured height depends on thumbRadiusOnDragging and the section text
         * settings.
         */
        fun build() {
            config = this
            progress = progress.coerceIn(min, max)
            requestLayout()
            invalidate()
        }
    }

    val configBuilder = ConfigBuilder()
    /**
     * Both names point to one builder until build() assigns another, so field edits show at the
     * next redraw even before build().
     */
    private var config = configBuilder

    private var progress = 0f
    private var dragging = false
    private var listener: OnProgressChangedListener? = null
    /**
     * Receives thumb centre x, track y, current radius, the shared paint already set to
     * thumbColor, and the canvas.
     */
    private var customThumb: ((Float, Float, Float, Paint, Canvas) -> Unit)? = null
    /**
     * Keyed by section index 0..sectionCount; onDraw falls back to the rounded section value for
     * any index with no entry.
     */
    private var sectionTexts = SparseArray<String>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    /**
     * Draws the thumb instead of the plain circle: (centre x, centre y, radius, paint, canvas).
     */
    fun setCustomThumbListener(draw: (left: Float, top: Float, radius: Float, paint: Paint, canvas: Canvas) -> Unit) {
        customThumb = draw
        invalidate()
    }

    /**
     * Texts of the sections, by section index; the callback gets the section count and the array to fill.
     */
    fun setCustomSectionTextArray(texts: (sectionCount: Int, textArray: SparseArray<String>) -> SparseArray<String>) {
        // The current array is handed over so the callback can fill it in place or return another
        // one; sectionCount is read now, so changing it later does not refill the texts.
        sectionTexts = texts(config.sectionCount, sectionTexts)
        invalidate()
    }

    /**
     * roundToInt rounds halves up, so 42.5 reports 43.
     */
    fun getProgress(): Int = progress.roundToInt()

    fun getProgressFloat(): Float = progress

    /**
     * Clamps without snapping to a section even when seekBySection is set, and notifies even if
     * the value did not change.
     */
    fun setProgress(value: Float) {
        progress = value.coerceIn(config.min, config.max)
        listener?.onProgressChanged(this, getProgress(), progress, false)
        invalidate()
    }

    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).roundToInt()

    private fun sp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics).roundToInt()

    /**
     * The inset by the dragging radius keeps the enlarged thumb inside the padding at both ends;
     * trackY places the track one dragging radius below the top padding.
     */
    private val trackLeft get() = paddingLeft + config.thumbRadiusOnDragging.toFloat()
    private val trackRight get() = width - paddingRight - config.thumbRadiusOnDragging.toFloat()
    private val trackY get() = paddingTop + config.thumbRadiusOnDragging.toFloat()
    /**
     * Falls back to 1 when max is not above min, so xOf, valueOf and sectionValue never divide by
     * zero.
     */
    private val range get() = (config.max - config.min).takeIf { it > 0 } ?: 1f
    private val sectionValue get() = range / max(config.sectionCount, 1)

    /**
     * Example: min 0, max 100, trackLeft 20, trackRight 220, value 25 gives 20 + 200 * 25 / 100 =
     * 70; values outside the range are not clamped here.
     */
    private fun xOf(value: Float) = trackLeft + (trackRight - trackLeft) * (value - config.min) / range

    /**
     * The fraction is clamped to 0..1, so with the track above x 70 gives 25 and x 300 gives 100.
     */
    private fun valueOf(x: Float) = config.min + range * ((x - trackLeft) / (trackRight - trackLeft)).coerceIn(0f, 1f)

    /**
     * Example: min 0, sectionValue 10, value 37 gives 3.7, rounded to 4, hence 40; 35 also rounds
     * to 40.
     */
    private fun nearestSection(value: Float) = config.min + ((value - config.min) / sectionValue).roundToInt() * sectionValue

    /**
     * Height is the padding plus two dragging radii, plus the text size and 8dp when section texts
     * show. An exact width spec is taken as is; otherwise the width is at most
     * suggestedMinimumWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = paddingTop + paddingBottom + config.thumbRadiusOnDragging * 2
        if (config.showSectionText) {
            height += config.sectionTextSize + dp(8)
        }
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Layers are drawn in order: plain track from thumb to right end, coloured track from left end
     * to thumb, then marks and texts, thumb and, while dragging, the bubble, each over the ones
     * before.
     */
    override fun onDraw(canvas: Canvas) {
        val c = config
        val thumbX = xOf(progress)
        // One paint serves every draw and the custom thumb, so a shader left from before is
        // cleared first.
        paint.shader = null
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = c.trackColor
        paint.strokeWidth = c.trackSize.toFloat()
        canvas.drawLine(thumbX, trackY, trackRight, trackY, paint)
        paint.color = c.secondTrackColor
        paint.strokeWidth = c.secondTrackSize.toFloat()
        canvas.drawLine(trackLeft, trackY, thumbX, trackY, paint)

        paint.textSize = c.sectionTextSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        // The text baseline sits a dragging radius, a text size and 4dp below the track, inside
        // the room onMeasure adds for section texts.
        val textY = trackY + c.thumbRadiusOnDragging + c.sectionTextSize + dp(4)
        // Marks run from 0 to sectionCount inclusive: 10 sections give 11 marks at 0, 10, …, 100.
        for (i in 0..c.sectionCount) {
            val value = c.min + i * sectionValue
            val x = xOf(value)
            if (c.showSectionMark) {
                // Marks at or left of the progress take the coloured track colour.
                paint.color = if (value <= progress) c.secondTrackColor else c.trackColor
                canvas.drawCircle(x, trackY, c.sectionMarkRadius.toFloat(), paint)
            }
            val onSection = c.sectionTextPosition == TEXT_POSITION_BELOW_SECTION_MARK
            if (c.showSectionText && (onSection || i == 0 || i == c.sectionCount)) {
                // The text is computed the same way as nearestSection, so the label under the mark
                // the progress would snap to gets thumbColor.
                val current = c.showThumbText && nearestSection(progress) == value
                paint.color = if (current) c.thumbColor else c.sectionTextColor
                canvas.drawText(sectionTexts.get(i) ?: value.roundToInt().toString(), x, textY, paint)
            }
        }

        val radius = (if (dragging) c.thumbRadiusOnDragging else c.thumbRadius).toFloat()
        paint.color = c.thumbColor
        customThumb?.invoke(thumbX, trackY, radius, paint, canvas) ?: canvas.drawCircle(thumbX, trackY, radius, paint)
        // Clears any shader the custom thumb set so it cannot leak into the bubble or the next
        // draw.
        paint.shader = null

        if (dragging) {
            // The bubble's radius is 1.2 text sizes, and it sits just above the thumb: a 28px text
            // gives radius 33.6, centred 33.6px above the thumb's top.
            val bubbleRadius = c.bubbleTextSize * 1.2f
            val bubbleY = trackY - radius - bubbleRadius
            paint.color = c.bubbleColor
            canvas.drawCircle(thumbX, bubbleY, bubbleRadius, paint)
            paint.color = Color.WHITE
            paint.textSize = c.bubbleTextSize.toFloat()
            // Progress 37 with sectionValue 10 snaps to 40, index 4; the bubble shows that
            // section's text, else the rounded progress.
            val index = ((nearestSection(progress) - c.min) / sectionValue).roundToInt()
            // Moving the baseline down a third of the text size puts the text roughly at the
            // circle's centre.
            canvas.drawText(sectionTexts.get(index) ?: getProgress().toString(), thumbX, bubbleY + c.bubbleTextSize / 3f, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar consumes no touches.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the horizontal distance counts: a press within 1.5 dragging radii of the
                // thumb's x grabs it at any y.
                val onThumb = Math.abs(event.x - xOf(progress)) <= config.thumbRadiusOnDragging * 1.5f
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // here.
                if (!onThumb && !config.touchToSeek) return false
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                dragging = true
                // With touchToSeek, a press off the thumb jumps the thumb to the touch point at
                // once.
                if (!onThumb) moveTo(event.x)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            // A cancel is treated as a release: it snaps and reports with fromUser true.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (config.autoAdjustSectionMark || config.seekBySection || config.seekStepSection) {
                    // This snap does not call onProgressChanged; the snapped value reaches the
                    // listener only through the two final callbacks.
                    progress = nearestSection(progress)
                }
                listener?.getProgressOnActionUp(this, getProgress(), progress)
                listener?.getProgressOnFinally(this, getProgress(), progress, true)
                invalidate()
            }
        }
        // Every other action is consumed too, so the gesture stays with this view.
        return true
    }

    /**
     * With section seeking, the listener hears one change per section crossed, since equal snapped
     * values skip the notify and redraw.
     */
    private fun moveTo(x: Float) {
        var value = valueOf(x)
        if (config.seekBySection || config.seekStepSection) {
            value = nearestSection(value)
        }
        if (value != progress) {
            progress = value
            listener?.onProgressChanged(this, getProgress(), progress, true)
            invalidate()
        }
    }
}
