/*
 * Shows one member tile: a 52dp round avatar centred at the top, the identity text under it, and
 * two top-right overlays, a red dot and a remove button. bind first compares the item with
 * manageMember. That entry gets a plus icon and its identity, with both overlays hidden. Any other
 * member gets its avatar or the placeholder, the dot when it has unread messages or is new, and
 * the remove button when removable. The remove click reads the stored member, so onRemoveClick
 * receives the last bound one.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.manageMember
import ai.ling.skel.view.CircleImageView
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * One family member in the member grids: avatar, identity and a red dot for unread messages or a
 * new member. The manage entry (manageMember) shows the manage icon; removable members show a
 * remove button that calls onRemoveClick.
 */
class FamilyMemberItemView(ctx: Context) : BaseItemView<FamilyMember>(ctx) {

    private lateinit var imgAvatar: CircleImageView
    private lateinit var txtIdentity: TextView
    private lateinit var viewRedPoint: View
    private lateinit var imgRemove: ImageView
    /**
     * Null until bind runs, so a remove tap before that does nothing.
     */
    private var member: FamilyMember? = null

    var onRemoveClick: (FamilyMember) -> Unit = {}

    init {
        relativeLayout {
            imgAvatar = customView<CircleImageView> {
                id = View.generateViewId()
                imageResource = R.drawable.ic_avatar_placeholder
            }.lparams(width = dip(52), height = dip(52)) {
                centerHorizontally()
                topMargin = dip(6)
            }

            viewRedPoint = view {
                backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ThemeColors.toColorInt("#FFFF1E39"))
                }
                hide()
            }.lparams(width = dip(8), height = dip(8)) {
                alignParentRight()
                // The dot sits 12dp in from the right and 6dp down, inside the 20dp square the
                // remove button covers at the top-right.
                rightMargin = dip(12)
                topMargin = dip(6)
            }

            imgRemove = imageView {
                imageResource = R.drawable.ic_delete_access_off
                hide()
                setOnClickListener { member?.let { onRemoveClick(it) } }
            }.lparams(width = dip(20), height = dip(20)) {
                alignParentRight()
            }

            txtIdentity = addText {
                gravity = Gravity.CENTER
                textSize = 12f
                textColor = ThemeColors.toColorInt("#FF666666")
                singleLine = true
            }.lparams(width = matchParent, height = wrapContent) {
                below(imgAvatar)
                topMargin = dip(6)
            }
        }
    }

    override fun bind(data: FamilyMember) {
        member = data
        // Compared with ==, so the manage entry is found through equals, not by its place in the
        // list.
        if (data == manageMember) {
            imgAvatar.imageResource = R.drawable.ic_add_do_plus_2x
            txtIdentity.text = data.identity
            viewRedPoint.hide()
            imgRemove.hide()
            return
        }
        // A blank avatar resets to the placeholder so a recycled tile drops the previous member's
        // image.
        if (data.avatar.isNotBlank()) {
            imgAvatar.loadImageUrl(data.avatar)
        } else {
            imgAvatar.imageResource = R.drawable.ic_avatar_placeholder
        }
        txtIdentity.text = data.identity
        // Example: unreadMsgCount 0 with isNewMember true still shows the dot; 0 with false hides
        // it.
        if (data.unreadMsgCount > 0 || data.isNewMember) viewRedPoint.show() else viewRedPoint.hide()
        if (data.removable) imgRemove.show() else imgRemove.hide()
    }
}
