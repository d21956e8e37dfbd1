/*
 * Renders one join request as a 64dp-high row. The avatar sits on the left, the name and role are
 * stacked to its right, and a rounded handle label is pinned to the right edge. bind stores the
 * ApplicantInfo and repaints every child view from it, so a recycled row keeps nothing from its
 * previous applicant. A click on the handle label reads the stored applicant at click time. It
 * passes that applicant to the callback from setOnHandleViewClick only when the status is
 * WaitForHandle, so the callback may be set before or after bind.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.ApplyStatus
import ai.ling.skel.view.CircleImageView
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * One request to join the family: the applicant's avatar, name and role, and a button to handle
 * it while it waits (the handled ones show their state instead).
 */
class ApplyJoinFamilyItemView(ctx: Context) : BaseItemView<ApplicantInfo>(ctx) {

    private lateinit var imgAvatar: CircleImageView
    private lateinit var txtName: TextView
    private lateinit var txtRole: TextView
    private lateinit var txtHandle: TextView
    /**
     * Last bound request; it stays null until bind runs, so a tap on the label before binding does
     * nothing.
     */
    private var applicant: ApplicantInfo? = null
    /**
     * Defaults to a no-op so the row works even when no handler is set.
     */
    private var onHandleViewClick: (ApplicantInfo) -> Unit = {}

    init {
        relativeLayout {
            imgAvatar = customView<CircleImageView> {
                // Generated ids let the name and role texts anchor to the avatar and the handle
                // label through rightOf and leftOf.
                id = View.generateViewId()
                imageResource = R.drawable.ic_avatar_placeholder
            }.lparams(dip(44), dip(44)) {
                centerVertically()
            }

            txtHandle = addText {
                id = View.generateViewId()
                gravity = Gravity.CENTER
                textSize = 13f
                horizontalPadding = dip(14)
                setOnClickListener {
                    // Handled requests are filtered out here, so tapping the handled label has no
                    // effect even though it still has a listener.
                    applicant?.takeIf { it.applyStatus == ApplyStatus.WaitForHandle }?.let(onHandleViewClick)
                }
            }.lparams(wrapContent, dip(28)) {
                alignParentRight()
                centerVertically()
            }

            txtName = addText {
                id = View.generateViewId()
                textSize = 15f
                textColor = ThemeColors.toColorInt("#FF333333")
                singleLine = true
            }.lparams(matchParent, wrapContent) {
                rightOf(imgAvatar)
                // Both texts end left of the handle label, so a long single-line name is cut short
                // instead of running under the button.
                leftOf(txtHandle)
                leftMargin = dip(12)
                topMargin = dip(2)
            }

            txtRole = addText {
                textSize = 12f
                textColor = ThemeColors.toColorInt("#FF999999")
                singleLine = true
            }.lparams(matchParent, wrapContent) {
                rightOf(imgAvatar)
                below(txtName)
                leftOf(txtHandle)
                leftMargin = dip(12)
                topMargin = dip(4)
            }
        }.lparams(matchParent, dip(64))
    }

    fun setOnHandleViewClick(action: (ApplicantInfo) -> Unit) {
        onHandleViewClick = action
    }

    override fun bind(data: ApplicantInfo) {
        applicant = data
        val user = data.applicant
        // A blank avatar URL sets the placeholder explicitly; otherwise a recycled row would keep
        // the previous applicant's image.
        if (user.avatar.isNotBlank()) imgAvatar.loadImageUrl(user.avatar) else imgAvatar.imageResource = R.drawable.ic_avatar_placeholder
        // Uses the user's name when the nickname is blank.
        txtName.text = user.nickname.ifBlank { user.name }
        txtRole.text = data.applicantRole.localizedName
        val waiting = data.applyStatus == ApplyStatus.WaitForHandle
        txtHandle.text = getAppString(if (waiting) R.string.apply_join_handle else R.string.apply_join_handled)
        val color = ThemeColors.toColorInt(if (waiting) "#FFFFC107" else "#FFDDDDDD")
        txtHandle.textColor = if (waiting) ThemeColors.toColorInt("#FFFFFFFF") else ThemeColors.toColorInt("#FF999999")
        // A new drawable is built on every bind. The 14dp radius is half the label's 28dp height,
        // which gives pill-shaped ends.
        txtHandle.backgroundDrawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius = dip(14).toFloat()
        }
    }
}
