/*
 * Renders one family card whose avatar size and name text size follow the item's layoutFactor.
 * bindData first applies the interpolated size, then branches. The addFamily entry gets a plus
 * icon and no name, button or delete icon. A real family gets the child's avatar and nickname,
 * plus a button that reads either as the current-family label or as a set-as-current action. The
 * delete icon shows only on a non-current family whose factor is at least 0.8. Clicks read
 * currentData when they happen, so they act on the last bound item.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.addFamily
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

/**
 * 家庭管理里的家庭卡片：孩子头像、昵称，当前家庭或“设为当前”按钮，右上角删除；
 * familyId 为 addFamily 的一项是“添加家庭”。layoutFactor 在 0（收起）到 1（展开）之间决定大小
 */
class FamilyManageFamilyItemView(context: Context) : ExpandableItemView<QuavoVex>(context) {

    var onAddFamilyClick: () -> Unit = {}

    var onDeleteFamilyClick: (QuavoVex) -> Unit = {}

    var onSetAsCurrentFamilyClick: (familyId: String) -> Unit = {}

    /**
     * Avatar size at collapsed and expanded state; bindData interpolates between these two.
     */
    private val startSize = scaledWidth(80)

    private val endSize = scaledWidth(120)

    private lateinit var imgAvatar: ImageView

    private lateinit var imgDelete: ImageView

    private lateinit var txtName: TextView

    private lateinit var txtSetAsCurrent: TextView

    private var currentData: QuavoVex? = null

    init {
        relativeLayout {
            imgAvatar = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.ic_avatar_placeholder
                // Only the addFamily entry reacts to an avatar tap; for a real family the avatar
                // click does nothing.
                setOnClickListener { if (currentData?.familyId == addFamily.familyId) onAddFamilyClick() }
            }.lparams(width = startSize, height = startSize) {
                topMargin = scaledWidth(30)
                centerHorizontally()
            }

            imgDelete = imageView {
                imageResource = R.drawable.ic_delete_access_off
                setInvisible(this)
                setOnClickListener { currentData?.let(onDeleteFamilyClick) }
            }.lparams(width = scaledWidth(24), height = scaledWidth(24)) {
                topMargin = scaledWidth(10)
                rightMargin = scaledWidth(10)
                alignParentEnd()
            }

            txtName = addText {
                id = View.generateViewId()
                textSize = 17f
                textColor = ThemeColors.instance.toColorInt("#333333")
                singleLine = true
            }.lparams {
                below(imgAvatar)
                centerHorizontally()
                topMargin = context.dip(8)
            }

            txtSetAsCurrent = addText {
                textSize = 14f
                backgroundDrawable = GradientDrawable().also {
                    it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    it.setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
                    it.cornerRadius = context.dip(4).toFloat()
                }
                // Passes only the family id, not the whole item.
                setOnClickListener { currentData?.let { onSetAsCurrentFamilyClick(it.familyId) } }
            }.lparams(width = scaledWidth(100), height = scaledHeight(26)) {
                below(txtName)
                centerHorizontally()
                topMargin = context.dip(16)
            }
        }
    }

    override fun bindData(data: QuavoVex) {
        currentData = data
        // Linear interpolation truncated by toInt: if startSize is 80 and endSize 120, a factor of
        // 0.5 gives 100.
        val size = (startSize + (endSize - startSize) * data.layoutFactor).toInt()
        resize(size, size, imgAvatar)
        // The add entry is recognised by its familyId, and the return skips all child fields.
        if (data.familyId == addFamily.familyId) {
            imgAvatar.imageResource = R.drawable.ic_add_do_plus_2x
            // Cleared so a recycled card does not keep a previous family's name.
            txtName.text = ""
            hide(txtSetAsCurrent)
            setInvisible(imgDelete)
            return
        }
        if (data.childInfo.avatar.isNotBlank()) {
            // A corner radius of half the size makes the image circular at the current size.
            imgAvatar.loadRoundedImageUrl(data.childInfo.avatar, size / 2)
        } else {
            imgAvatar.imageResource = AvatarResolver.getAvatarResId(data.childInfo.gender)
        }
        txtName.text = data.childInfo.nickname
        // Factor 0 gives 17sp, 0.5 gives 22.5sp and 1 gives 28sp.
        txtName.textSize = 17f + 11f * data.layoutFactor
        // Shown again because the add-entry branch may have hidden it on a recycled card.
        show(txtSetAsCurrent)
        if (data.isCurrentSelected) {
            // For the current family the button is disabled and its gradient made fully
            // transparent, so it reads as a plain label.
            txtSetAsCurrent.isEnabled = false
            txtSetAsCurrent.textColor = ThemeColors.instance.toColorInt("#2F80ED")
            txtSetAsCurrent.background.alpha = 0
            txtSetAsCurrent.text = getAppString(R.string.ai_ling_luka_family_manage_text_current_family)
            setInvisible(imgDelete)
        } else {
            txtSetAsCurrent.isEnabled = true
            txtSetAsCurrent.textColor = ThemeColors.instance.getColorSecondary()
            // Alpha is restored to full here because a recycled card may have been the current
            // one.
            txtSetAsCurrent.background.alpha = 255
            txtSetAsCurrent.text = getAppString(R.string.family_manage_activity_set_as_current_hint)
            // Example: a factor of 0.8 shows delete and 0.79 keeps it invisible, so only nearly
            // expanded cards offer deletion.
            if (data.layoutFactor >= 0.8f) show(imgDelete) else setInvisible(imgDelete)
        }
    }
}
