/*
 * Holds three TextView style actions for the story play detail page, each applied as a function to
 * a TextView. StoryNameAction also places the view in the relative layout below the owner's
 * coverLayout. LukaTextAction and LukaStateTextAction set only the size, color and single-line
 * mode.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * 故事详情页的故事名：封面下方居中，单行粗体大字（专辑名由 [StoryNameConfigurator] 排在它下面）
 */
internal class StoryNameAction(
    private val relativeLayout: _RelativeLayout,
    private val owner: StoryPlayDetailLayout
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(relativeLayout) {
            // Calling lparams inside with(relativeLayout) gives the view _RelativeLayout's layout
            // params, so the below and center rules can be applied.
            textView.lparams(width = wrapContent, height = wrapContent) {
                below(owner.coverLayout)
                topMargin = textView.context.dip(24)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // A generated id lets other views in the relative layout be placed against this one.
        textView.id = View.generateViewId()
        // With 50dp padding on each side and a single line, a long name is cut short before it
        // reaches the edges.
        textView.horizontalPadding = textView.context.dip(50)
        textView.textSize = 20f
        textView.textColor = ThemeColors.toColorInt("#333333")
        textView.singleLine = true
        // Bold is drawn by the paint, without a bold typeface.
        textView.paint.isFakeBoldText = true
    }
}

/** “用 Luka 播放”按钮里的文字：白色单行 */
internal class LukaTextAction : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 15f
        textView.textColor = Color.WHITE
        textView.singleLine = true
    }
}

/** 按钮下方 Luka 的播放状态：灰色小字 */
internal class LukaStateTextAction : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 12f
        textView.textColor = ThemeColors.toColorInt("#888888")
        textView.singleLine = true
    }
}
