/*
 * Draws one month as a Monday-first grid of day cells, with day numbers, icons and range or
 * highlight backgrounds decided per day by a DayStyleListener. onMeasure has to run before onDraw,
 * because it sets the cell size, row spacing and text baseline that every draw helper reads from
 * shared fields. onDraw walks the grid cell by cell and skips the empty cells before the first
 * day. For each day it asks the listener which background shapes to paint, then draws either the
 * listener's icon or the day number on top. Without a listener, every day is drawn as a plain
 * black number.
 */
package ai.ling.luka.app.widget.CalendarView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import org.joda.time.DateTime

class MonthView : View {
  /**
   * Joda-Time weekday number of the grid's first column. Joda counts Monday as 1, so weeks start
   * on Monday and a month beginning on Thursday (4) gets 3 empty leading cells.
   */
  private val firstDayOfWeek = 1
  private val commonTextPaint = Paint()
  private val highlightTextPaint = Paint()
  private val selectedPaint = Paint()
  private val highlightPaint = Paint()
  private val highlightColor = 0xFFFFC815.toInt()
  private val selectedColor = 0xFFF9EFD5.toInt()
  /**
   * Computed after the super constructor has run, so context is available and the value is already
   * set when the constructor body calls initPaint.
   */
  private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, context.resources.displayMetrics)
  private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0f, context.resources.displayMetrics)
  /**
   * Cell geometry, set in onMeasure and read by every draw helper; each stays 0 until the first
   * measure pass.
   */
  private var cellWidth = 0
  private var cellHeight = 0
  private var textBaseline = 0.0f
  private var rowSpacing = 0
  /**
   * Which sides of a day's background are rounded. The start of a run rounds its left side, the
   * end its right side, a one-day run both sides, and middle days stay square so neighbouring
   * cells join into one band.
   */
  enum class DrawableType { LEFT_CIRCLE, RIGHT_CIRCLE, BOTH_CIRCLE, NO_CIRCLE }

  /**
   * Only its weekday and month length are read. The leading gap comes from its weekday, so days
   * land in the right columns only when it holds the first day of a month.
   */
  var currentYearMonthFirstDateTime = DateTime()

  var onDrawStyleListener: DayStyleListener? = null

  constructor(ctx: Context) : this(ctx, null)
  constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)
  constructor(ctx: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(ctx, attributeSet, defaultStyle) {
    initPaint(commonTextPaint, Color.BLACK)
    initPaint(highlightTextPaint, Color.WHITE)
    initPaint(highlightPaint, highlightColor)
    initPaint(selectedPaint, selectedColor)
  }

  /**
   * Rows needed for the month are ceil((leading empty cells + days in month) / 7); a 31-day month
   * starting on Wednesday gives ceil((2 + 31) / 7) = 5.
   */
  private fun numberOfWeeks(): Int {
    return Math.ceil(((currentYearMonthFirstDateTime.dayOfWeek - firstDayOfWeek + currentYearMonthFirstDateTime.dayOfMonth().maximumValue) / 7.0f).toDouble()).toInt()
  }

  private fun drawDayBackground(canvas: Canvas, type: DrawableType, x: Int, y: Int, paint: Paint) {
    val width = cellWidth
    val halfWidth = (width / 2).toFloat()
    val endY = y + cellHeight
    val endX = x + width

    when (type) {
      DrawableType.LEFT_CIRCLE -> {
        val d = GradientDrawable()
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded, by half the cell width.
        d.cornerRadii = floatArrayOf(halfWidth, halfWidth, 0.0f, 0.0f, 0.0f, 0.0f, halfWidth, halfWidth)
        d.setColor(paint.color)
        d.setBounds(x, y, endX, endY)
        d.draw(canvas)
      }
      DrawableType.RIGHT_CIRCLE -> {
        val d = GradientDrawable()
        d.cornerRadii = floatArrayOf(0.0f, 0.0f, halfWidth, halfWidth, halfWidth, halfWidth, 0.0f, 0.0f)
        d.setColor(paint.color)
        d.setBounds(x, y, endX, endY)
        d.draw(canvas)
      }
      DrawableType.BOTH_CIRCLE -> {
        val d = GradientDrawable()
        d.cornerRadii = floatArrayOf(halfWidth, halfWidth, halfWidth, halfWidth, halfWidth, halfWidth, halfWidth, halfWidth)
        d.setColor(paint.color)
        d.setBounds(x, y, endX, endY)
        d.draw(canvas)
      }
      DrawableType.NO_CIRCLE -> {
        canvas.drawRect(Rect().apply { set(x, y, endX, endY) }, paint)
      }
    }
  }

  private fun drawIcon(canvas: Canvas, drawableId: Int, x: Int, y: Int) {
    val realIconSize = iconSize.toInt()
    val d = resources.getDrawable(drawableId, null)
    // Centers a square of iconSize inside the cell; a 100 px cell with a 17 px icon starts the
    // icon 41 px in.
    val startX = x + (cellWidth - realIconSize) / 2
    val startY = y + (cellHeight - realIconSize) / 2
    d.setBounds(startX, startY, startX + realIconSize, startY + realIconSize)
    d.draw(canvas)
  }

  private fun drawDayText(canvas: Canvas, text: String, x: Int, y: Int, paint: Paint) {
    val startY = y + textBaseline
    // x is the cell's center because every paint uses CENTER alignment; y adds the baseline offset
    // from onMeasure to the row top.
    canvas.drawText(text, (x + cellWidth / 2).toFloat(), startY, paint)
  }

  /**
   * Uses the highlight start/end callbacks when isHighLighted is true and the range start/end
   * callbacks otherwise. A day that is both start and end gets BOTH_CIRCLE, and with no listener
   * the result is NO_CIRCLE.
   */
  private fun resolveCircleType(dayOfMonth: Int, isHighLighted: Boolean): DrawableType {
    if (isHighLighted) {
      return when {
        onDrawStyleListener?.isHighlightStart(dayOfMonth) == true && onDrawStyleListener?.isHighlightEnd(dayOfMonth) == true -> {
          DrawableType.BOTH_CIRCLE
        }
        onDrawStyleListener?.isHighlightStart(dayOfMonth) == true -> {
          DrawableType.LEFT_CIRCLE
        }
        onDrawStyleListener?.isHighlightEnd(dayOfMonth) == true -> {
          DrawableType.RIGHT_CIRCLE
        }
        else -> {
          DrawableType.NO_CIRCLE
        }
      }
    }
    return when {
      onDrawStyleListener?.isRangeStart(dayOfMonth) == true && onDrawStyleListener?.isRangeEnd(dayOfMonth) == true -> {
        DrawableType.BOTH_CIRCLE
      }
      onDrawStyleListener?.isRangeStart(dayOfMonth) == true -> {
        DrawableType.LEFT_CIRCLE
      }
      onDrawStyleListener?.isRangeEnd(dayOfMonth) == true -> {
        DrawableType.RIGHT_CIRCLE
      }
      else -> {
        DrawableType.NO_CIRCLE
      }
    }
  }

  /**
   * All four paints share these settings and differ only in color; the fill paints contribute just
   * their color, which drawDayBackground hands to the drawable or rect.
   */
  private fun initPaint(paint: Paint, color: Int) {
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.textAlign = Paint.Align.CENTER
    paint.color = color
    paint.isFakeBoldText = true
    paint.textSize = textSize
  }

  override fun onDraw(canvas: Canvas) {
    val offset = currentYearMonthFirstDateTime.dayOfWeek - firstDayOfWeek
    var index = currentYearMonthFirstDateTime.dayOfMonth().minimumValue
    // limit is the cell count through the last day: offset 2 and 31 days give 33, so cells 0 to 32
    // are visited.
    val limit = offset + currentYearMonthFirstDateTime.dayOfMonth().maximumValue
    val weeks = numberOfWeeks()
    var currentIndex = 0

    for (i in 0 until weeks) {
      for (j in 0 until 7) {
        // Returning ends the whole draw once the last day is placed, which leaves the rest of the
        // final row empty.
        if (currentIndex >= limit) return
        if (currentIndex < offset) {
          currentIndex++
          continue
        }
        val column = index
        index++
        val drawX = paddingLeft + j * cellWidth
        // Each row is placed cellHeight plus rowSpacing below the last, starting at the view's top
        // with no top padding.
        val drawY = i * (cellHeight + rowSpacing)
        if (onDrawStyleListener?.hasBackground(column) == true) {
          // Range background first, then the highlighted part drawn over it
          val type = resolveCircleType(column, false)
          val fillPaint = selectedPaint
          drawDayBackground(canvas, type, drawX, drawY, fillPaint)
          // The highlight fill is drawn over the range fill only inside hasBackground, so a
          // highlighted day without a background gets no fill but still takes the white text paint
          // below.
          if (onDrawStyleListener?.isHighlighted(column) == true) {
            val highlightType = resolveCircleType(column, true)
            val highlightFillPaint = highlightPaint
            drawDayBackground(canvas, highlightType, drawX, drawY, highlightFillPaint)
          }
        }

        // An icon replaces the day number instead of being drawn under it.
        if (onDrawStyleListener?.hasIcon(column) == true) {
          val iconRes = onDrawStyleListener?.getIconRes()
          if (iconRes != null) {
            drawIcon(canvas, iconRes, drawX, drawY)
          }
        } else {
          val dayString = "$column"
          val isLight = (onDrawStyleListener?.isHighlighted(column) == true)
          val dayTextPaint = if (isLight) highlightTextPaint else commonTextPaint
          drawDayText(canvas, dayString, drawX, drawY, dayTextPaint)
        }

        currentIndex++
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val usableWidth = width - paddingLeft - paddingRight
    // Seven columns share the width left after horizontal padding, and the remainder of the
    // integer division goes unused at the right.
    cellWidth = usableWidth / 7
    val height = MeasureSpec.getSize(heightMeasureSpec)
    val usableHeight = height - paddingBottom
    // Height is split by seven even though a month has four to six rows, and the unused height
    // becomes row spacing.
    cellHeight = usableHeight / 7
    // Half of the leftover height, shared over the gaps between rows: a usable height of 700 with
    // 5 weeks gives cellHeight 100 and (700 - 500) / 4 / 2 = 25. A month needs at least four rows,
    // so the divisor is never zero. The result follows the month that is set when measuring.
    rowSpacing = (usableHeight - (cellHeight) * numberOfWeeks()) / (numberOfWeeks() - 1) / 2
    val fontMetrics = commonTextPaint.fontMetrics
    // Offset from the cell top to the text baseline that roughly centers the digits; cellHeight /
    // 2 is integer division.
    textBaseline = cellHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
  }

  /**
   * Queried per day while drawing, keyed by day of month starting at 1; getIconRes supplies the
   * one drawable resource id used for every icon day.
   */
  interface DayStyleListener  {
    fun hasBackground(dayOfMonth: Int): Boolean
    fun isHighlighted(dayOfMonth: Int): Boolean
    fun isHighlightStart(dayOfMonth: Int): Boolean
    fun isHighlightEnd(dayOfMonth: Int): Boolean
    fun isRangeStart(dayOfMonth: Int): Boolean
    fun isRangeEnd(dayOfMonth: Int): Boolean
    fun hasIcon(dayOfMonth: Int): Boolean
    fun getIconRes(): Int
  }

  companion object
}
