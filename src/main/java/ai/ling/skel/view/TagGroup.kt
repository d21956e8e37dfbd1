package ai.ling.skel.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * 标签组：文字标签按行排列，一行放不下就换行；点一个标签回调它的文字
 */
open class TagGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private var onTagClick: (String) -> Unit = {}
    protected val spacing = dp(8)

    var tags: List<String> = listOf()
        set(value) {
            field = value
            removeAllViews()
            value.forEach { text -> addTag(text, Color.parseColor("#333333"), Color.parseColor("#F5F5F5"), dp(14).toFloat()) { onTagClick(text) } }
        }

    fun setOnTagClickListener(listener: (String) -> Unit) {
        onTagClick = listener
    }

    protected fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    protected fun addTag(text: String, textColor: Int, background: Int, radius: Float, strokeColor: Int = background, strokeWidth: Int = 0, click: () -> Unit) {
        addView(TextView(context).apply {
            this.text = text
            textSize = 13f
            setTextColor(textColor)
            setPadding(dp(12), dp(5), dp(12), dp(5))
            this.background = GradientDrawable().apply {
                setColor(background)
                cornerRadius = radius
                setStroke(strokeWidth, strokeColor)
            }
            setOnClickListener { click() }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
