/*
 * Dims the whole view with a translucent black mask and cuts a transparent rounded rectangle at
 * functionArea, then draws a white hint and an optional bitmap indicator next to that hole. Each
 * public property redraws through postInvalidate only when its new value differs from the old one.
 * indicatorDirection decides where both the hint and the indicator go. A touch that starts inside
 * the hole is passed on to the views beneath, and a touch anywhere else is consumed by the mask.
 */
package ai.ling.luka.app.widget

import ai.ling.lib.skel.extension.withAlpha
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

// 用于高亮按钮功能区域的蒙层
class FunctionGuideView(ctx: Context) : View(ctx) {
    companion object {

    }

    /**
     * Used both to fill the offscreen layer and as the paint color when the hole is cut.
     */
    private val maskColor = withAlpha(Color.BLACK, 0.5f)
    private val paint: Paint = Paint()
    /**
     * CLEAR erases destination pixels under the shape, which turns the round rect into a
     * see-through hole.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * Redraw happens only on assignment of an unequal rect, so mutating the current RectF in place
     * does not repaint.
     */
    var functionArea = RectF()
        set(value) {
            if(value != field) {
                field = value
                postInvalidate()
            }
        }
    var hint = ""
        set(value) {
            if(value != field) {
                field = value
                postInvalidate()
            }
        }
    /**
     * -1 means no indicator is drawn.
     */
    var actionIndicatorRes = -1
        set(value) {
            if(value != field) {
                field = value
                postInvalidate()
            }
        }
    /**
     * 2 puts the indicator below the area, rotated, and any other value puts it to the left.
     */
    var indicatorDirection = 1/*2->bottom*/
        set(value) {
            if(value != field) {
                field = value
                postInvalidate()
            }
        }
    /**
     * Corner radius of the hole, also used to pull the indicator and the hint inward from the
     * area's edges.
     */
    var r = 0F
        set(value) {
            if(value != field) {
                field = value
                postInvalidate()
            }
        }

    init {
        paint.isAntiAlias = true
        paint.color = maskColor
        paint.style = Paint.Style.FILL
    }

    private fun drawActionIndicator(canvas: Canvas, actionIndicatorRes: Int) {
        // 根据指示方向，绘制指示器
        if(actionIndicatorRes != -1) {
            // The drawable is resolved on every draw, and anything that is not a BitmapDrawable,
            // including null, is skipped.
            ContextCompat.getDrawable(context, actionIndicatorRes).let {
                if(it is BitmapDrawable) {
                    val bitmap = it.bitmap
                    val x: Float
                    val y: Float
                    if(indicatorDirection == 2) {
                        // The bitmap is centered horizontally under the area, e.g. left 100, width
                        // 200 and a bitmap 40 wide give x = 180.
                        x = functionArea.left + (functionArea.width() - bitmap.width) / 2
                        y = functionArea.bottom - r + context.dip(5)
                        canvas.save()
                        // The rotation is about the bitmap's own center, so it turns in place
                        // rather than swinging away.
                        canvas.rotate(270f, bitmap.width / 2 + x, bitmap.height / 2 + y)
                        canvas.drawBitmap(bitmap, x, y, null)
                        canvas.restore()
                    } else {
                        // The bitmap's right edge sits at left + r, so it overlaps the rounded
                        // corner, and it is centered vertically.
                        x = functionArea.left - bitmap.width + r
                        y = functionArea.top + (functionArea.height() - bitmap.height) / 2
                        canvas.drawBitmap(bitmap, x, y, null)
                    }
                }
            }
        }
    }

    private fun drawHint(canvas: Canvas, hint: String) {
        // 绘制文本
        if(hint.isNotBlank()) {
            // This changes the shared paint, which is why onDraw sets the mask color again before
            // it cuts the hole.
            paint.color = Color.WHITE
            paint.isFakeBoldText = true
            paint.textSize = context.sp(14).toFloat()
            val textBound = Rect()
            paint.getTextBounds(hint, 0, hint.length, textBound)
            val x: Float
            val y: Float
            if(indicatorDirection == 2) {
                // The text is right-aligned inside the area, with its baseline 55dp below the
                // bottom edge.
                x = functionArea.right - textBound.width() - context.dip(5)
                y = functionArea.bottom + context.dip(55)
                canvas.drawText(hint, x, y, paint)
            } else {
                x = functionArea.right - textBound.width() - r
                // y is a baseline, placed a text height plus 5dp above the top edge.
                y = functionArea.top - textBound.height() - context.dip(5)
                canvas.drawText(hint, x, y, paint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An offscreen layer is needed so that CLEAR erases only the mask and not the content
        // already drawn under this view.
        val layerId = canvas.saveLayer(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), null)
        canvas.drawColor(maskColor)
        paint.color = maskColor
        paint.xfermode = clearXfermode
        canvas.drawRoundRect(functionArea, r, r, paint)
        // The paint is reset so the hint is drawn normally and does not erase pixels.
        paint.xfermode = null
        canvas.restoreToCount(layerId)
        // The hint and the indicator are drawn after the layer is composited, so they sit on top
        // of the mask and are not cleared.
        drawHint(canvas, hint)
        drawActionIndicator(canvas, actionIndicatorRes)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if(event.action == MotionEvent.ACTION_DOWN) {
            // Returning false on a down inside the hole means this view gets none of that gesture,
            // so it reaches the views behind it.
            !functionArea.contains(event.x, event.y)
        } else {
            super.onTouchEvent(event)
        }
    }
}
