/*
 * Builds a fixed-size footer row for a checkout list: a payment heading, a coin balance line with
 * a coin icon, a divider, and a black membership banner. All views are created once in init with
 * Anko's constraint-layout DSL. bindData does nothing, so the footer changes at runtime only in
 * two ways: setCoinBalance rewrites the balance text, and the onJoinMembershipClick callback runs
 * when any of the banner's four tappable views is tapped. Those four views are the icon, the arrow
 * and the two text lines.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import ai.ling.luka.app.extension.formatPrice
import app.screen.ScreenUtils as ScreenUtil

class PaymentFootItemView(context: Context) : BaseItemView<CheckoutCounterGood>(context) {
    /**
     * The CheckoutCounterGood passed in is ignored, so rebinding this item never changes what it
     * shows.
     */
    override fun bindData(data: CheckoutCounterGood) {
    }

    /**
     * The balance goes through formatPrice and is then put into a string resource used as a format
     * pattern. txtLukaCoinBalance is assigned during construction, so this can be called at any
     * time after the view exists.
     */
    fun setCoinBalance(balance: Long) {
        txtLukaCoinBalance.text = String.format(getString(R.string.ai_ling_luka_book_detail_text_voice_quality_bilingual), formatPrice(balance))
    }

    /**
     * Listeners read this property when a tap happens rather than when they are created. Assigning
     * a new lambda later therefore takes effect on the next tap. Until it is assigned, taps do
     * nothing.
     */
    var onJoinMembershipClick: () -> Unit = {}
    /**
     * Assigned inside init. It is kept as a field because setCoinBalance needs to reach it after
     * construction.
     */
    private lateinit var txtLukaCoinBalance: TextView

    init {
        // The root is sized to the full screen width and a fixed 195dp height by the LinearLayout
        // params set at the end of this block.
        constraintLayout {
            val tvPayment = addText(getString(R.string.ai_ling_luka_book_detail_text_voice_tag_pay)) {
                // Each view gets a generated id because constraints such as topToBottom refer to
                // sibling views by id.
                id = generateViewId()
                textSize = 14f
                textColor = Color.parseColor("#AAAAAA")
            }.lparams(wrapContent, wrapContent) {
                leftToLeft = PARENT_ID
                topToTop = PARENT_ID
                leftMargin = dip(19)
                topMargin = dip(20)
            }

            txtLukaCoinBalance = addText {
                id = generateViewId()
                textSize = 15f
                textColor = Color.parseColor("#666666")
            }.lparams(wrapContent, wrapContent) {
                leftToLeft = PARENT_ID
                topToBottom = tvPayment.id
                leftMargin = dip(19)
                topMargin = dip(15)
            }

            // Coin icon at the right edge, vertically centered on the balance text
            imageView {
                id = generateViewId()
                imageResource = R.drawable.ic_payment_coin
            }.lparams(dip(19), dip(19)) {
                rightToRight = PARENT_ID
                bottomToBottom = txtLukaCoinBalance.id
                topToTop = txtLukaCoinBalance.id
                rightMargin = dip(23)
            }

            // A width of 0dp with both the left and right edges constrained makes the 1dp divider
            // stretch across the parent, minus 19dp on each side.
            val divide = view {
                id = generateViewId()
                addClickEffect(this)
                backgroundColor = Color.parseColor("#DFDFDF")
            }.lparams(dip(0), dip(1)) {
                leftMargin = dip(19)
                rightMargin = dip(19)
                topMargin = dip(21)
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                topToBottom = txtLukaCoinBalance.id
            }


            // A full-width black backdrop, 84dp tall, placed 41dp below the divider. It has no
            // click listener of its own, so only the views drawn over it respond to taps.
            val membership = view {
                id = generateViewId()
                backgroundColor = Color.BLACK
                addClickEffect(this)
            }.lparams(dip(0), dip(84)) {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                topToBottom = divide.id
                topMargin = dip(41)
            }

            // Both text lines are anchored to the right edge of this icon through leftToRight.
            // Moving or resizing the icon shifts them too.
            val ivVip = imageView {
                id = generateViewId()
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                addClickEffect(this)
                setOnClickListener {
                    onJoinMembershipClick.invoke()
                }
                setImageResource(R.drawable.ic_membership_join)
            }.lparams(dip(43), dip(43)) {
                topToTop = membership.id
                leftToLeft = PARENT_ID
                topMargin = dip(15)
                leftMargin = dip(25)
            }

            imageView {
                id = generateViewId()
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                addClickEffect(this)
                setOnClickListener {
                    onJoinMembershipClick.invoke()
                }
                setImageResource(R.drawable.ic_membership_arrow)
            }.lparams(dip(24), dip(24)) {
                topToTop = membership.id
                rightToRight = PARENT_ID
                topMargin = dip(30)
                rightMargin = dip(25)
            }

            // This first text line sits 15dp below the banner's top, level with the top of the
            // icon.
            val tvFree = addText(getString(R.string.ai_ling_luka_book_detail_text_voice_quality_singing)) {
                id = generateViewId()
                textSize = 15f
                textColor = Color.parseColor("#FCC29D")
                addClickEffect(this)
                setOnClickListener {
                    onJoinMembershipClick.invoke()
                }
            }.lparams(dip(0), dip(20)) {
                topToTop = membership.id
                leftToRight = ivVip.id
                leftMargin = dip(13)
                topMargin = dip(15)
            }

            // This second line is placed 2dp under tvFree and shares the same left anchor. It uses
            // the default text size.
            addText(getString(R.string.ai_ling_luka_book_detail_text_voice_quality_selected)) {
                id = generateViewId()
                textColor = Color.parseColor("#B79478")
                addClickEffect(this)
                setOnClickListener {
                    onJoinMembershipClick.invoke()
                }
            }.lparams(dip(0), dip(20)) {
                topToBottom = tvFree.id
                leftToRight = ivVip.id
                leftMargin = dip(13)
                topMargin = dip(2)
            }

        }.layoutParams = LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context), dip(195))
    }
}
