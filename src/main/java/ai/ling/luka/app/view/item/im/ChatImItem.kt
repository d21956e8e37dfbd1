/*
 * Shows a text chat message: createLeadingView builds an icon beside a width-capped text view, and
 * bind copies the message into that text after the base binding. Both lateinit views are assigned
 * only in createLeadingView, so bind and the tvChatColor setter need it to have run first.
 */
package ai.ling.luka.app.view.item.im

import ai.ling.luka.app.R
import ai.ling.luka.app.db.entity.ImMsgEntity
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import ai.ling.skel.utils.DisplayUtils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ChatImItem constructor(ctx: Context) : BaseImItem(ctx) {
    /**
     * Backing value for tvChatColor; the getter returns it even before tvChat exists.
     */
    private var chatColor: Int = -0x1


    private lateinit var ivIcon: ImageView
    private lateinit var tvChat: TextView

    var tvChatColor: Int
        set(value) {
            chatColor = value
            // Throws UninitializedPropertyAccessException if set before createLeadingView has
            // assigned tvChat.
            tvChat.textColor = value
        }
        get() = chatColor

    override fun bind(data: ImMsgEntity) {
        super.bind(data)
        tvChat.text = data.message
    }

    override fun createLeadingView(): View? {
        with(context) {
            return relativeLayout {
                lparams {
                    height = wrapContent
                    width = wrapContent
                    alignParentTop()
                    alignParentLeft()
                    leftMargin = dip(16)
                    topMargin = dip(9)
                    rightMargin = dip(16)
                    bottomMargin = dip(9)
                }
                ivIcon = imageView {
                    backgroundResource = R.drawable.bg_chat_item_icon
                }.lparams {
                    // The icon is 28 dp wide, so the text's 40 dp left margin leaves a 12 dp gap
                    // after it.
                    width = dip(28)
                    height = dip(28)
                    topMargin = dip(3)
                }
                tvChat = textView {
                    lparams {
                        width = wrapContent
                        height = wrapContent
                        centerVertically()
                        alignParentLeft()
                        leftMargin = dip(40)
                    }
                    includeFontPadding = false
                    // Caps the text at three quarters of the screen width minus 72 dp; e.g. 1080
                    // px wide at density 3 gives 810 − 216 = 594 px.
                    maxWidth = (DisplayUtils.screenWidth(context) * 0.75f - dip(72)).toInt()
                    textSize = TextSizes.mediumTextSize
                    textColor = ThemeColors.instance.colorBlack
                    // Adds 8 px of extra spacing between lines, with the multiplier left at 1.
                    setLineSpacing(8f, 1.0f)
                }
            }
        }
    }
}
