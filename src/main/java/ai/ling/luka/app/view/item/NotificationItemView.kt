/*
 * Shows one message as a block of title, content and time, followed by a small round dot in the
 * theme colour that is shown only while the message is unread. bind remembers the message and
 * fills the texts. A click anywhere on the view hands the remembered message to onItemClick, which
 * defaults to a no-op.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.repo.entity.PersonalMessageEntity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.ui.theme.TextSizes
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * One message of the user's message list: title, content and time, with a dot while unread
 */
class NotificationItemView(context: Context) : BaseItemView<PersonalMessageEntity>(context) {

    var onItemClick: (PersonalMessageEntity) -> Unit = {}

    /**
     * Null until the first bind; clicks before that are ignored.
     */
    private var message: PersonalMessageEntity? = null
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var timeView: TextView
    private lateinit var unreadDot: View

    init {
        backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
        verticalLayout {
            titleView = textView {
                textSize = TextSizes.mediumTextSize
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
            }
            contentView = textView {
                textSize = TextSizes.smallTextSize
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            }.lparams(matchParent, wrapContent) { topMargin = dip(6) }
            timeView = textView {
                textSize = TextSizes.tinyTextSize
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            }.lparams(wrapContent, wrapContent) { topMargin = dip(6) }
        }.lparams(matchParent, wrapContent) {
            leftMargin = dip(24)
            rightMargin = dip(20)
            topMargin = dip(14)
            bottomMargin = dip(14)
        }
        // An 8dp circle filled with the theme colour, drawn in code with a GradientDrawable.
        unreadDot = view {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ResourceManager.color(AppColor.MAIN_THEME))
            }
        }.lparams(dip(8), dip(8)) {
            leftMargin = dip(10)
            topMargin = dip(20)
        }
        // message is read when the click happens, so the callback gets the item from the most
        // recent bind.
        onClick { message?.let(onItemClick) }
    }

    override fun bind(data: PersonalMessageEntity) {
        message = data
        titleView.text = data.title
        contentView.text = data.content
        // The creation time is shown as received, with no formatting.
        timeView.text = data.created_at
        // Both branches set the dot's visibility, so a reused view never keeps the dot from an
        // earlier message.
        if (data.is_read) unreadDot.hide() else unreadDot.show()
    }
}
