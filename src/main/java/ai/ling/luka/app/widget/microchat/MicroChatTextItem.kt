/*
 * Shows a micro chat text message as a single text view inside a relative layout that
 * createContentView hands to the base item. bind first runs the base binding and then copies the
 * message text into that view.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

class MicroChatTextItem(ctx: Context) : MicroChatBaseItem(ctx) {

    /**
     * Assigned in createContentView. bind reads it, so createContentView must have run first.
     */
    private lateinit var textChatTV: TextView

    override fun bind(data: MicroChatMsgEntity) {
        super.bind(data)
        textChatTV.text = data.message
    }

    override fun createContentView(): View? {
        return context.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                leftMargin = dip(15)
                rightMargin = dip(15)
                topMargin = dip(5)
                bottomMargin = dip(5)
            }
            textChatTV = textView {
                gravity = Gravity.CENTER_VERTICAL
                // Drops the font's extra top and bottom padding, so the 24 dp minimum height and
                // the vertical centering apply to the glyphs themselves.
                includeFontPadding = false
                textSize = TextSizes.mediumTextSize
                textColor = ThemeColors.themeColor
                // Caps the width at three quarters of the screen minus 72 dp. For example, a 1080
                // px screen at density 3 gives 810 − 216 = 594 px.
                maxWidth = (DisplayUtils.getScreenWidth(context) * 0.75f - context.dip(72)).toInt()
                minHeight = context.dip(24)
                setLineSpacing(8.0f, 1.0f)
            }.lparams(wrapContent, wrapContent) {
                centerVertically()
            }
        }
    }
}
