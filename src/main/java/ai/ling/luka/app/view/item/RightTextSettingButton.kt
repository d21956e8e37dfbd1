/*
 * Extends the base setting row with a grey text view, aligned right and centred vertically, inside
 * the row's right-hand icon area; the setters change only that text and its colour.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * A setting row with a value text at its right end
 */
class RightTextSettingButton(context: Context) : BaseSettingButton(context) {

    /**
     * Built as a property declared before init, so it already exists when the init block adds it
     * to rlRightIconArea.
     */
    private val rightTextView = TextView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        textSize = TextSizes.secondary()
        textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
    }

    init {
        rlRightIconArea.addView(rightTextView)
    }

    /**
     * Null clears the text.
     */
    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
    }

    fun setRightTextColor(color: Int) {
        rightTextView.textColor = color
    }

    /**
     * The value text's colour; the title keeps its own
     */
    fun setTextColor(color: Int) = setRightTextColor(color)
}
