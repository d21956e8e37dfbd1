/*
 * Draws a full-width band 60dp tall filled with a yellow left-to-right gradient, over a shadow
 * rectangle 10dp shorter whose blur spreads past the band's lower edge. A layout with changed
 * bounds rebuilds both rectangles from the view width, and onDraw paints the shadow first with the
 * fill on top.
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

class DeviceControlLevelBg(context : Context) :View(context){


    /**
     * Lazy so that screenWidth, declared below, is set before the gradient reads it. The gradient
     * spans the screen width rather than the view's width.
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
            // Blur radius is given in dp (20dp), but the vertical offset is 10 raw pixels.
            setShadowLayer(context.dip(20).toFloat(), 0f, 10f,ThemeColors.instance.toColorInt("#FFEA80"))
            color = ThemeColors.instance.colorSecondary()
        }
    }

    private val shadowPath : Path by lazy {
        Path()
    }

    private val path: Path by lazy {
        Path()
    }




    private var screenWidth :Int = context.resources.displayMetrics.widthPixels
    /**
     * Band height is fixed at 60dp regardless of the view's measured height.
     */
    private var baseY : Float =(context.dip(60)).toFloat()

    /**
     * The contour is left open at (width, 0). Filling treats it as closed back to the start, which
     * gives the rectangle from y 0 to baseY.
     */
    private fun buildPath() {
        path.reset()
        path.moveTo(0f,0f)
        path.lineTo(0f,baseY)
        path.lineTo(width.toFloat(),baseY)
        path.lineTo(width.toFloat(),0f)

        shadowPath.lineTo(0f,0f)
    }

    /**
     * Ends 10dp above baseY, so the shadow's downward offset and blur supply the halo seen below
     * the band's edge.
     */
    private fun buildShadowPath(){
        shadowPath.reset()
        shadowPath.moveTo(0f,0f)
        shadowPath.lineTo(0f,baseY -  context.dip(10))
        shadowPath.lineTo(width.toFloat(),baseY -  context.dip(10))
        shadowPath.lineTo(width.toFloat(),0f)
        shadowPath.lineTo(0f,0f)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.let {
            it.drawPath(shadowPath, shadowPaint)
            it.drawPath(path, fillPaint)
        }
    }

    init {
        // software layer so the paint's shadow layer is rendered
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only when bounds change. Before the first such layout the paths are empty and
        // onDraw paints nothing.
        if (changed) {
            buildShadowPath()
            buildPath()
        }
    }
}
