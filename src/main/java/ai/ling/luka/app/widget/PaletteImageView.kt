package ai.ling.luka.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

/**
 * A cover image with rounded corners over a soft shadow in the image's own average colour.
 */
class PaletteImageView(ctx: Context) : View(ctx) {

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private var bitmap: Bitmap? = null
    private var radius = 0f
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        imagePaint.shader = bitmap?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        shadowPaint.color = bitmap?.let { averageColor(it) } ?: Color.TRANSPARENT
        applyShadow()
        invalidate()
    }

    fun setPaletteRadius(radius: Int) {
        this.radius = radius.toFloat()
        invalidate()
    }

    fun setPaletteShadowRadius(radius: Int) {
        shadowRadius = radius.toFloat()
        applyShadow()
    }

    fun setPaletteShadowOffset(dx: Int, dy: Int) {
        shadowDx = dx.toFloat()
        shadowDy = dy.toFloat()
        applyShadow()
    }

    private fun applyShadow() {
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowPaint.color)
        invalidate()
    }

    private fun averageColor(source: Bitmap): Int {
        val small = Bitmap.createScaledBitmap(source, 8, 8, true)
        var r = 0
        var g = 0
        var b = 0
        for (x in 0 until 8) for (y in 0 until 8) {
            val pixel = small.getPixel(x, y)
            r += Color.red(pixel)
            g += Color.green(pixel)
            b += Color.blue(pixel)
        }
        return Color.rgb(r / 64, g / 64, b / 64)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        val inset = shadowRadius
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        val scale = maxOf(bounds.width() / image.width, bounds.height() / image.height)
        imagePaint.shader?.setLocalMatrix(Matrix().apply {
            setScale(scale, scale)
            postTranslate(bounds.centerX() - image.width * scale / 2, bounds.centerY() - image.height * scale / 2)
        })
        canvas.drawRoundRect(bounds, radius, radius, shadowPaint)
        canvas.drawRoundRect(bounds, radius, radius, imagePaint)
    }
}
