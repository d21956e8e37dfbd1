/*
 * Shows a reference answer block: a header row with an icon and a fixed single-line title, then a
 * body text whose content bindData chooses. Only the body changes on binding; the header is set
 * once in init.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.OptionalQuestion
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class OptionalQuestionItemView(ctx: Context) : BaseItemView<OptionalQuestion>(ctx) {
    private lateinit var titleView: TextView
    private lateinit var iconView: ImageView
    private lateinit var bodyView: TextView

    init {
        orientation = LinearLayout.VERTICAL

        // Sets 20dp of padding on both sides, and a 30dp gap below each block when the parent is a
        // LinearLayout.
        horizontalPadding = dip(20)
        layoutParams = LinearLayout.LayoutParams(
                matchParent,
                wrapContent
        ).apply {
            bottomMargin = dip(30)
        }
        linearLayout {
            gravity = Gravity.CENTER_VERTICAL
            iconView = imageView {
                setImageResource(R.drawable.answer)
            }
            // The title comes from a string resource and stays on one line; its 4dp left padding
            // separates it from the icon.
            titleView = addTextView(context.getContextString(R.string.reference_answer)) {
                textSize = 16f
                textColor = ThemeColors.instance.toColorInt("#222222")
                singleLine = true
                leftPadding = dip(4)
            }
        }

        bodyView = addText {
            layoutParams = LinearLayout.LayoutParams(
                    wrapContent,
                    wrapContent
            ).apply {
                topMargin = dip(10)
            }
            textSize = 16f
            textColor = ThemeColors.instance.toColorInt("#333333")
            gravity = Gravity.START
            // Adds 4dp of extra space between lines without scaling the line height.
            setLineSpacing(dip(4).toFloat(), 1.0f)
        }
    }

    override fun bindData(data: OptionalQuestion) {
        // When isQuestion is true, questionBody is shown; otherwise topicBody is shown.
        if (data.isQuestion) {
            bodyView.text = data.questionBody
        } else {
            bodyView.text = data.topicBody
        }
    }
}
