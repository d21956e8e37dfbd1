/*
 * Draws one row for a course owner: a round avatar, a single-line nickname and a small arrow, all
 * built once in init with Anko. bindData then fills the avatar and the name from a
 * VideoCourseOwner. If the avatar URL is blank, it shows a drawable chosen by the child's sex from
 * PreferenceStore instead.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.VideoCourseOwner
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.settings.PreferenceStore
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.singleLine
import app.ui.theme.ThemeColors

class VideoCourseOwnerView(ctx: Context): BaseItemView<VideoCourseOwner>(ctx) {
    init {
        linearLayout {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.dip(10)
            }
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = context.dip(20)

            // The 36dp size matches the 18dp corner radius used in bindData, so loaded avatars
            // look circular.
            imgAvatar = imageView(){
                backgroundResource = R.drawable.corner_drawable_circle_holo_gray_border
            }.lparams(context.dip(36), context.dip(36))

            txtNickname = addTextDefaults() {
                textSize = 16f
                setTextColor(ThemeColors.colorPrimary)
                singleLine = true
                gravity = Gravity.START
            }.lparams(0, ViewGroup.LayoutParams.WRAP_CONTENT) {
                weight = 1f
                leftMargin = context.dip(10)
            }

            imageView {
                imageResource = R.drawable.star_right_arrow
                // Turned 180 degrees, so the arrow drawable faces the other way.
                rotation = 180f
            }.lparams(context.dip(12), context.dip(12)) {
                leftMargin = context.dip(2)
            }
        }
    }

    /**
     * These lateinit fields have no initializer, so declaring them after init does not clear the
     * views assigned there.
     */
    private lateinit var imgAvatar: ImageView
    private lateinit var txtNickname: TextView
    override fun bindData(data: VideoCourseOwner) {
        // isBlank also treats whitespace-only URLs as missing.
        if (data.avatar.isBlank()) {
            imgAvatar.setImageResource(AvatarResolver.getAvatarResIdByGender(PreferenceStore.instance.childSex))
        } else {
            imgAvatar.loadRoundedImageUrl(data.avatar, context.dip(18))
        }
        // The author_nickname string is a format template that takes the nickname as its argument.
        txtNickname.text = txtNickname.context.getContextString(R.string.author_nickname).format(data.nickname)
    }
}
