/*
 * Builds one list row for a membership and fills it from a KsMembership. The init block builds the
 * whole view tree once and keeps the avatar, nickname, phone and expiry views in lateinit fields.
 * bindData later only writes into those fields, so it can be called again for each new item
 * without building new views. The row is a RelativeLayout holding a banner image, a rounded card
 * with the user's details, and a benefits label centred under the banner.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.KsMembership
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.centerHorizontal
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class KsMembershipItemView(
    context: Context
) : BaseItemView<KsMembership>(context) {

    /**
     * These four views are assigned while init builds the tree, so bindData can reach them without
     * searching the hierarchy.
     */
    private lateinit var imgAvatar: ImageView
    private lateinit var txtNickname: TextView
    private lateinit var txtPhoneNumber: TextView
    private lateinit var txtExpireAt: TextView

    init {
        relativeLayout {
            layoutParams = LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // The banner gets a generated id so the label can be placed below it; with its 14dp
            // bottom margin, the label starts 144dp from the top.
            val imgBanner = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.bg_ks_membership_banner
            }.lparams {
                width = matchParent
                height = dip(130)
                bottomMargin = dip(14)
            }
            // The card has no RelativeLayout rule, so it sits at the top left of the row, over the
            // banner. Its elevation is zero, so it casts no shadow.
            cardView {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dip(110)
                )
                radius = dip(15).toFloat()
                cardElevation = dip(0).toFloat()

                relativeLayout {
                    horizontalPadding = dip(20)
                    topPadding = dip(20)
                    bottomPadding = dip(10)
                    backgroundResource = R.drawable.bg_ks_membership_card

                    // The user block needs an id so the expiry text can be placed below it.
                    val userInfo = relativeLayout {
                        id = View.generateViewId()

                        // The avatar is 42dp with 2dp padding. Its background is a single colour
                        // with a 21dp corner radius, half the size, so a round ring shows around
                        // the 38dp image area.
                        imageView {
                            id = View.generateViewId()
                            val padding = dip(2)
                            setPadding(
                                padding, padding, padding, padding
                            )
                            backgroundDrawable = createGradientDrawable(
                                listOf(
                                    ThemeColors.parseColor("#FFFFEFC0"),
                                    ThemeColors.parseColor("#FFFFEFC0")
                                ),
                                dip(21)
                            )
                        }.lparams( dip(42),  dip(42)) {
                            rightMargin = dip(10)
                        }.apply {
                            imgAvatar = this
                        }

                        // This nested layout stacks nickname over phone number and is centred
                        // vertically to the right of the avatar.
                        relativeLayout {
                            // The nickname gets an id only so that the phone number can be placed
                            // below it; the phone number needs no id.
                            txtNickname = addText {
                                id = View.generateViewId()
                                textColor = ThemeColors.parseColor("#222222")
                                textSize = 16f
                                singleLine = true
                            }
                            txtPhoneNumber = addText {
                                textColor = ThemeColors.parseColor("#333333")
                                textSize = 10f
                                singleLine = true
                            }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                                below(txtNickname)
                                topMargin = dip(2)
                            }
                        }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                            rightOf(imgAvatar)
                            centerVertical()
                        }
                    }

                    // The expiry line sits 22dp below the whole user block rather than under the
                    // name column.
                    txtExpireAt = addText {
                        textColor = ThemeColors.parseColor("#333333")
                        textSize = 12f
                        singleLine = true
                    }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                        below(userInfo)
                        topMargin = dip(22)
                    }
                }.lparams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }


            // The label text is a fixed string resource and bindData never changes it.
            addLabel(context.getContextString(R.string.ai_ling_luka_ks_membership_text_member_benefits)) {
                backgroundResource = R.drawable.bg_ks_membership_label
                textColor = ThemeColors.parseColor("#888888")
                textSize = 14f
                singleLine = true
            }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                below(imgBanner)
                centerHorizontal()
            }
        }
    }

    /**
     * Overwrites every bound view on each call, so a reused row keeps no text or image from an
     * earlier item.
     */
    override fun bindData(data: KsMembership) {
        // An avatar that is empty or only whitespace falls back to a drawable chosen from the
        // role's name. Otherwise the image at that URL is loaded with 20dp rounded corners, which
        // is more than half of the 38dp inner area, so it shows as a circle.
        if (data.avatar.isNotBlank()) {
            imgAvatar.loadRoundedImageUrl(data.avatar, context.dip(20))
        } else {
            imgAvatar.imageResource = AvatarResolver.getAvatarResIdByRole(data.quavoVexRole.name)
        }
        txtNickname.text = data.nickname
        txtPhoneNumber.text = data.phoneNumber
        // The localized template is formatted with the date text from getReadableExpireDate, so
        // the template must hold one placeholder that accepts a string.
        txtExpireAt.text = String.format(context.getContextString(R.string.ai_ling_luka_ks_membership_text_expire_at), data.getReadableExpireDate())
    }
}
