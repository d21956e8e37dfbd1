/*
 * After normal measuring, replaces the height with maxLines line heights plus the vertical
 * compound padding, unless the parent fixed the height exactly.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 固定高度的文本：高度总是 maxLines 行，文字短时也不收缩，同一排的卡片因此对齐
 */
class SolidHeightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, 2 lines of height 20 with 4 px padding above and below measure 48.
        if (maxLines in 1..100 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, maxLines * lineHeight + compoundPaddingTop + compoundPaddingBottom)
        }
    }
}
