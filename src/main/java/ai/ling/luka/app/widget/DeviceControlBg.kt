/*
 * Draws a yellow backdrop with a left-to-right gradient over a blurred shadow of nearly the same
 * outline. The top edge sags downward and the bottom edge dips into a rounded notch at the centre.
 * Both outlines are computed from the view's width and a fixed baseline, but only when layout
 * reports changed bounds. They are kept in reused Path objects, and onDraw paints the shadow first
 * so the fill covers its body.
 */
package ai.ling.luka.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.view.View
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip

class DeviceControlBg(context : Context) :View(context){


    /**
     * Lazy so that screenWidth, declared further down, is already set when the gradient is first
     * built during drawing. The gradient spans the full screen width rather than the view width,
     * and its end colours are clamped beyond that.
     */
    private val fillPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            shader = LinearGradient(0f, 0f, screenWidth.toFloat(), 0f, intArrayOf(
                ThemeColors.instance.toColorInt("#FFEA80"),
                ThemeColors.instance.toColorInt("#FFC560")),
                floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        }
    }

    private val shadowPaint: Paint by lazy {
        Paint().apply {
            // Blur radius is 17dp with a 4dp downward offset. The shadow layer only renders
            // because the init block switches the view to a software layer.
            setShadowLayer(context.dip(17).toFloat(), 0f, context.dip(4).toFloat(),ThemeColors.instance.toColorInt("#FFEA80"))
            color = ThemeColors.instance.colorSecondary()
        }
    }

    val path : Path by lazy {
        Path()
    }

    val shadowPath : Path by lazy {
        Path()
    }

    init {
        // software layer so the paint's shadow layer is rendered
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private var screenWidth :Int = context.resources.displayMetrics.widthPixels
    /**
     * Baseline of the bottom edge: three quarters of the screen width minus 58dp. For example,
     * 1080px at density 3 gives 810 - 174 = 636px. It is fixed at construction and does not follow
     * the view's own height.
     */
    private var baseY : Float =(screenWidth * 0.75 - (context.dip(58))).toFloat()

    /**
     * Traces the fill outline down the left side to baseY, then takes a quadratic to the notch
     * start 36dp left of centre. A cubic bump follows, whose lowest point is 22/4 + 51*3/4 ≈ 44dp
     * below baseY at mid-width. The mirrored quadratic then returns to baseY on the right before
     * the outline climbs to the top-right corner.
     */
    private fun buildPath() {
        path.reset()
        path.moveTo(0f,0f)
        path.lineTo(0f,baseY)
        path.quadTo((width /2f - context.dip(36)) / 3f, baseY + context.dip(18), width /2f - context.dip(36), baseY + context.dip(22))
        path.cubicTo(width /2f - context.dip(18),baseY+ context.dip(51), width /2f + context.dip(18),baseY+context.dip(51),
            width /2f + context.dip(36), baseY+ context.dip(22))
        path.quadTo(width - (width /2f - context.dip(36)) / 3f, baseY + context.dip(18), width.toFloat(), baseY)
        path.lineTo(width.toFloat(),0f)

        // The top edge runs back to the origin with both control points at 84dp, so it sags to
        // 63dp (three quarters of 84) at mid-width and leaves the area above it transparent.
        path.cubicTo(width / 4 * 3f,context.dip(84).toFloat(),width / 4f,context.dip(84).toFloat(),0f,0f)
        path.close()
    }

    /**
     * Same bottom outline lifted by 20 raw pixels, with a notch 38dp from centre. The top edge
     * starts at 70dp on the left and 33dp on the right, so the shape stays mostly inside the fill
     * and mainly its blurred halo shows past the fill's edges.
     */
    private fun buildShadowPath(){
        shadowPath.reset()
        shadowPath.moveTo(0f,context.dip(70).toFloat())
        shadowPath.lineTo(0f,baseY - 20)
        shadowPath.quadTo((width /2f - context.dip(38)) / 3f, baseY -20 + context.dip(20), width /2f - context.dip(38), baseY -20+ context.dip(25))
        shadowPath.cubicTo(width /2f - context.dip(18),baseY - 20 + context.dip(55), width /2f + context.dip(18),baseY - 20+context.dip(55),
            width /2f + context.dip(38), baseY - 20+ context.dip(25))
        shadowPath.quadTo(width - (width /2f - context.dip(36)) / 3f, baseY - 20+ context.dip(20), width.toFloat(), baseY - 20)
        shadowPath.lineTo(width.toFloat(),context.dip(33).toFloat())

        shadowPath.cubicTo(width / 4 * 3f,context.dip(117).toFloat(),width / 4f,context.dip(117).toFloat(),0f,context.dip(70).toFloat())
        shadowPath.close()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Reads only the prebuilt paths. Until the first layout with changed bounds they are
        // empty, so nothing is drawn.
        super.onDraw(canvas)
        canvas.let {
            it.drawPath(shadowPath, shadowPaint)
            it.drawPath(path, fillPaint)
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Paths depend on width, so they are rebuilt only when bounds change. Each build resets
        // its own path, so the order of the two calls does not affect the result.
        if (changed) {
            buildShadowPath()
            buildPath()
        }
    }
}
