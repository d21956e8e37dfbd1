/*
 * Draws the fixed banner at the top of the micro-chat list: a centered text pill inside two nested
 * relative layouts. init builds the whole view tree once and shows a default hint string; bind
 * then replaces that text with the bound entity's message, so the default is seen only until the
 * first bind.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

import app.ui.theme.ThemeColors

// 微聊内容头部item
class MicroChatHeaderItem(ctx: Context): BaseItemView<MicroChatMsgEntity>(ctx) {

    private lateinit var txtHeaderContent: TextView

    init {
        relativeLayout {
            // Created as wrap-content and then widened, so the outer layout spans the full width
            // while its height follows the content.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                width = matchParent
                height = wrapContent
            }

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(7)
                    bottomMargin = dip(7)
                    // These 7dp margins plus the 9dp margins on the text give 16dp of space above
                    // and below the pill.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                txtHeaderContent = addTextDefaults {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The pill has a fixed 203dp by 32dp box; longer text is not given more
                        // room.
                        width = context.dip(203)
                        height = context.dip(32)
                        topMargin = context.dip(9)
                        bottomMargin = context.dip(9)
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    text = getAppString(this, R.string.hint_chat_header)
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textSize = 14f
                    textColor = ThemeColors.colorSecondary
                    // Dropping the font padding keeps the 14sp text vertically centered within the
                    // 32dp height.
                    includeFontPadding = false
                    backgroundResource = R.drawable.kidhelper_microchat_time_bg
                }
            }
        }
    }

    override fun bind(data: MicroChatMsgEntity) {
        // Overwrites the hint set in init; an empty message leaves the pill blank.
        txtHeaderContent.text = data.message
    }
}
