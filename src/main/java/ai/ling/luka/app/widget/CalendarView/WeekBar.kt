/*
 * Draws one row of seven short weekday names in Monday-first order, each centered in an equal
 * column across the padded width. With the same width and horizontal padding, these columns match
 * MonthView's day columns.
 */
package ai.ling.luka.app.widget.CalendarView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.text.DateFormatSymbols
import java.util.Locale

class WeekBar : View {
  private val firstDayOfWeek = 1
  private val paint = Paint()
  private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, context.resources.displayMetrics)
  // Short weekday names with the "周" prefix stripped
  private val weekdayLabels = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
          .filter { it.toString().isNotEmpty() }.map { it.replace("周", "") }


  constructor(ctx: Context) : this(ctx, null)
  constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)
  constructor(ctx: Context, attributeSet: AttributeSet?, defStyle: Int) : super(ctx, attributeSet, defStyle) {
    initPaint()
  }

  private fun initPaint() {
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.textAlign = Paint.Align.CENTER
    paint.isFakeBoldText = true
    paint.color = 0xFFB1A0B0.toInt()
    paint.textSize = textSize
  }

  override fun onDraw(canvas: Canvas) {
    val fontMetrics = paint.fontMetrics
    // Baseline that roughly centers the labels within the bar's height.
    val textY = height / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
    val weekWidth = (width - paddingLeft - paddingRight) / 7
    for (i in weekdayLabels.indices) {
      // shortWeekdays starts with an empty entry and then lists Sunday first, so after filtering
      // (i + 1) % 7 maps column 0 to Monday and column 6 to index 0, Sunday.
      val index = (i + firstDayOfWeek) % 7
      // Each label is drawn at the center of its column, shifted right by the left padding.
      canvas.drawText(weekdayLabels[index], (i * weekWidth + weekWidth / 2 + paddingLeft).toFloat(), textY.toFloat(), paint)
    }
  }

  companion object
}
