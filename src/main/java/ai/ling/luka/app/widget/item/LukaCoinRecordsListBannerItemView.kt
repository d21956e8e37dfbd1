/*
 * Renders a banner item that shows a user's Luka coin profile: avatar, nickname, coin balance and
 * today's income and outcome. The init block builds the whole view tree once with Anko. It places
 * a full-width 220dp background image and draws a 190dp constraint-layout card over it. bind then
 * fills the avatar and text views kept in the lateinit fields, so it relies on init having already
 * run, which the constructor guarantees. A hidden exchange entrance forwards taps to the
 * replaceable onExchangeLukaCoinClick callback.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.model.repo.AccountRepo
import app.settings.PreferenceStore
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.textColor

class LukaCoinRecordsListBannerItemView(context: Context) : BaseItemView<UserLukaCoinProfile>(context) {

    /**
     * These views are assigned inside init and are only read later by bind, which is why they can
     * be lateinit without null checks.
     */
    private lateinit var imgBackground: ImageView
    private lateinit var imgAvatar: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtLukaCoinBalance: TextView
    private lateinit var txtIncome: TextView
    private lateinit var txtOutcome: TextView

    /**
     * Called when the exchange entrance text is tapped; by default it does nothing until the owner
     * assigns a handler.
     */
    var onExchangeLukaCoinClick: () -> Unit = {

    }

    init {
        relativeLayout {
            imgBackground = imageView {
                // Every child gets a generated id because the constraint rules below refer to
                // sibling views by id, and without a unique id a constraint cannot target that
                // view.
                id = View.generateViewId()
                imageResource = R.drawable.img_background_luka_coin_main_bg
                scaleType = ImageView.ScaleType.FIT_XY

            }.lparams(width = matchParent, height = dip(220))

            constraintLayout {
                val imgCardBackground = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.FIT_XY
                    // The drawable is loaded with an 8dp corner radius so the card gets rounded
                    // corners instead of a plain image resource.
                    loadRoundedImageRes(R.drawable.img_background_luka_coin_second_bg, radius = dip(8))
                }.lparams(width = 0, height = 0) {
                    rightToRight = PARENT_ID
                    leftToLeft = PARENT_ID
                    bottomToBottom = PARENT_ID
                    topToTop = PARENT_ID
                }

                imgAvatar = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(width = dip(30), height = dip(30)) {
                    topToTop = PARENT_ID
                    leftToLeft = PARENT_ID
                    topMargin = dip(13)
                    leftMargin = dip(15)
                }

                // Its left edge follows the avatar and its right edge follows the card, so the
                // name fills the space between them.
                txtName = addText {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = Color.parseColor("#2D595E")
                    maxLines = 1
                    gravity = Gravity.START
                }.lparams(width = dip(0), height = wrapContent) {
                    leftToRight = imgAvatar.id
                    topToTop = imgAvatar.id
                    rightToRight = imgCardBackground.id
                    // Tying top and bottom to the avatar centres the single-line name vertically
                    // on the 30dp avatar.
                    bottomToBottom = imgAvatar.id

                    leftMargin = dip(9)
                    rightMargin = dip(10)
                }

                // No layout params are set here because this view is positioned later by
                // applyConstraintSet, together with the coin icon.
                txtLukaCoinBalance = addText {
                    id = View.generateViewId()
                    textSize = 36f
                    textColor = Color.parseColor("#2D595E")
                }

                val imgCoin = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.img_sticker_luka_coin
                }.lparams(width = dip(17), height = dip(17)) {
                    topToTop = txtLukaCoinBalance.id
                    bottomToBottom = txtLukaCoinBalance.id
                    leftToRight = txtLukaCoinBalance.id
                    // Being attached to the balance on its left and to the parent on its right
                    // makes this icon the right end of the horizontal chain built below.
                    rightToRight = PARENT_ID
                    leftMargin = dip(5)
                }

                addText(getString(R.string.luka_coin_exchange_entrance)) {
                    id = View.generateViewId()
                    textSize = 11f
                    textColor = Color.parseColor("#FFAA00")

                    // The entrance starts hidden, and nothing in this view shows it again, so its
                    // click handler can only fire if the view is made visible.
                    hide()

                    setOnClickListener {
                        onExchangeLukaCoinClick()
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    rightToRight = PARENT_ID
                    topToTop = imgCoin.id
                    bottomToBottom = imgCoin.id

                    rightMargin = dip(24)
                }

                val txtRDLabel = addText(getString(R.string.txt_lukacoin_records_list_banner_title)) {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#2D595E")
                    backgroundResource = R.drawable.bg_lukacoin_records_header_rd
                }.lparams(width = dip(65), height = dip(26)) {
                    leftToLeft = PARENT_ID
                    // The label sits 22dp below the balance, so it moves down with the balance's
                    // 43dp top offset.
                    topToBottom = txtLukaCoinBalance.id
                    topMargin = dip(22)
                }

                txtIncome = addText {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#ffffff")
                }.lparams {
                    topToBottom = txtRDLabel.id
                    leftToLeft = PARENT_ID
                    // The income text starts 44dp from the left and its coin icon follows it; the
                    // outcome pair below mirrors this from the right side.
                    leftMargin = dip(44)
                    topMargin = dip(13)
                }

                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.img_sticker_luka_coin
                }.lparams(dip(13), dip(13)) {
                    topToTop = txtIncome.id
                    bottomToBottom = txtIncome.id
                    leftToRight = txtIncome.id
                    leftMargin = dip(4)
                }

                val outcomeIc = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.img_sticker_luka_coin
                }.lparams(dip(13), dip(13)) {
                    topToTop = txtIncome.id
                    bottomToBottom = txtIncome.id
                    // The outcome icon is pinned 45dp from the right edge, and the outcome text is
                    // then laid out to the left of it.
                    rightToRight = PARENT_ID
                    rightMargin = dip(45)
                }

                txtOutcome = addText {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#ffffff")
                }.lparams {
                    rightToLeft = outcomeIc.id
                    rightMargin = dip(4)
                    // Only the top is aligned with the income text, so both rows start at the same
                    // height.
                    topToTop = txtIncome.id
                }

                // Packs the balance text and the coin icon into a horizontal chain
                applyConstraintSet {
                    (txtLukaCoinBalance) {
                        // The balance's left edge goes to the parent and its right edge to the
                        // coin, which in turn goes to the parent. These links form a chain, and
                        // CHAIN_PACKED keeps the number and the icon together as one centred
                        // group.
                        connect(
                                LEFT to LEFT of PARENT_ID,
                                TOP to TOP of PARENT_ID margin dip(43),
                                RIGHT to LEFT of imgCoin.id
                        )

                        horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                    }
                }
            }.lparams(width = matchParent, height = dip(190))
        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    }

    override fun bind(data: UserLukaCoinProfile) {
        // A blank avatar URL, whether empty or only whitespace, makes takeIf return null, so the
        // role-based fallback image is used instead of loading a remote image.
        data.takeIf { it.userAvatarUrl.isNotBlank() }?.let {
            imgAvatar.loadRoundedImageUrl(it.userAvatarUrl, dip(30))
        } ?: run {
            // The fallback scans every role and sets an image for each one whose localized name
            // equals the stored child role, so the last match wins. If no role matches, the avatar
            // keeps whatever image it already had.
            AccountRepo.roleList.forEach {
                if (it.localizedName == PreferenceStore.childRole) {
                    val resId: Int = AvatarResolver.getAvatarResIdByRole(it.name)
                    imgAvatar.imageResource = resId
                }
            }
        }
        txtName.text = data.userNickname
        txtLukaCoinBalance.text = data.lukaCoinBalance.formatPrice()
        // The amount is converted to Long, then formatted and inserted into the localized template
        // with String.format, for example a template "+%s" and an income of 12 give "+12" if
        // formatPrice adds no separators.
        txtIncome.text = getString(R.string.txt_lukacoin_records_income_of_today).format(data.lukaCoinIncomeOfToday.toLong().formatPrice())
        txtOutcome.text = getString(R.string.txt_lukacoin_records_outcome_of_today).format(data.lukaCoinOutcomeOfToday.toLong().formatPrice())
    }

}
