/*
 * Keeps the crop corners in bitmap pixels. It maps them through the image matrix plus padding
 * whenever it draws or hit-tests, so they stay in place under any scale type. A drag maps the
 * finger back through the inverted matrix and clamps it to the bitmap. RectView's shared routine
 * draws the quad.
 */
package ai.ling.luka.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import java.io.File
import kotlin.math.hypot

/**
 * 显示一张照片并在上面画出可拖动四个角的裁切框；[imagePoints] 是框的四个角在图片上的坐标
 */
open class RectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Receives the bitmap size and a copy of the corners, so the receiver cannot change the view's
     * own array.
     */
    interface OnResetBitmapSizeCallBack {
        fun onResultSize(width: Int, height: Int, points: IntArray?)
    }

    var bitmap: Bitmap? = null
        private set

    var imagePoints = IntArray(0)
        private set

    private var callBack: OnResetBitmapSizeCallBack? = null
    /**
     * Index 0 to 3 of the corner being dragged, or -1 when none.
     */
    private var draggingCorner = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2F80ED")
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setOnResetBitmapSizeCallBack(callBack: OnResetBitmapSizeCallBack) {
        this.callBack = callBack
        // A callback set after the bitmap still gets the current state at once.
        bitmap?.let { callBack.onResultSize(it.width, it.height, imagePoints.copyOf()) }
    }

    fun setImageFile(file: File) {
        // A file that does not decode is ignored, and the current image stays.
        BitmapFactory.decodeFile(file.absolutePath)?.let { setBitmap(it) }
    }

    /** 换图后裁切框回到整张图 */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
        // Corners run top-left, top-right, bottom-right, bottom-left; a 400×300 bitmap gives 0,0
        // 400,0 400,300 0,300.
        imagePoints = intArrayOf(0, 0, bitmap.width, 0, bitmap.width, bitmap.height, 0, bitmap.height)
        callBack?.onResultSize(bitmap.width, bitmap.height, imagePoints.copyOf())
        invalidate()
    }

    fun setPoints(points: IntArray) {
        imagePoints = points.copyOf()
        invalidate()
    }

    private fun toView(points: IntArray): IntArray {
        val pts = FloatArray(points.size) { points[it].toFloat() }
        imageMatrix.mapPoints(pts)
        // Even indexes are x and get the left padding; odd ones are y and get the top padding.
        return IntArray(pts.size) { (pts[it] + if (it % 2 == 0) paddingLeft else paddingTop).toInt() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        RectView.drawQuad(canvas, toView(imagePoints), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are taken only while exactly four corners are set.
        if (imagePoints.size != 8) return false
        val viewPoints = toView(imagePoints)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingCorner = (0..3).minByOrNull { hypot(viewPoints[it * 2] - event.x, viewPoints[it * 2 + 1] - event.y) } ?: -1
                // The nearest corner is kept only if it is within 48 dp of the finger (96 px at
                // density 2); otherwise the touch falls through.
                if (draggingCorner >= 0 && hypot(viewPoints[draggingCorner * 2] - event.x, viewPoints[draggingCorner * 2 + 1] - event.y) > 48 * resources.displayMetrics.density) {
                    draggingCorner = -1
                }
            }
            MotionEvent.ACTION_MOVE -> if (draggingCorner >= 0) {
                val inverse = Matrix()
                imageMatrix.invert(inverse)
                val pt = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
                inverse.mapPoints(pt)
                imagePoints[draggingCorner * 2] = pt[0].toInt().coerceIn(0, bitmap?.width ?: 0)
                imagePoints[draggingCorner * 2 + 1] = pt[1].toInt().coerceIn(0, bitmap?.height ?: 0)
                invalidate()
            }
            else -> draggingCorner = -1
        }
        // Returning true only while dragging keeps the move events coming; up, cancel and any
        // other action end the drag.
        return draggingCorner >= 0
    }
}
