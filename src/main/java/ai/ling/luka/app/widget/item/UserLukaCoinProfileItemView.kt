/*
 * Builds the top card of the coin page: avatar and nickname, the coin balance, a row of daily
 * check-in cells and a check-in button. bind fills everything from a profile and keeps its
 * check-in list in checkouts. setCheckoutResult merges one result into that list. Both end in
 * showCheckouts, which rebuilds the cells and the button state from the list. The button only
 * forwards to the lambda from setOnCheckoutClick. updateBalance and onCheckoutSuccess let the
 * owner refresh the balance and show a toast without binding the whole profile again.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.LukaCoinCheckout
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.view.ToastUtils
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 金币首页的第一行：头像、昵称、金币余额，和每日签到（每天能得的金币，已签到的点亮），今天还没签到时可点签到
 */
class UserLukaCoinProfileItemView(context: Context) : BaseItemView<UserLukaCoinProfile>(context) {

    private lateinit var imgAvatar: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtBalance: TextView
    private lateinit var llCheckouts: LinearLayout
    private lateinit var btnCheckout: TextView

    private var onCheckoutClick: () -> Unit = {}
    /**
     * The list the cells are drawn from, kept so that a single new result can be merged without
     * the full profile.
     */
    private var checkouts: List<LukaCoinCheckout> = emptyList()

    init {
        // Gives the row RecyclerView layout params across the full width before any children are
        // added.
        layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(matchParent, wrapContent)
        verticalLayout {
            backgroundResource = R.drawable.img_background_luka_coin_main_bg
            padding = dip(20)
            // Comes after padding so that only the top changes: 80dp at the top and 20dp on the
            // other three sides.
            topPadding = dip(80)

            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                imgAvatar = imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(dip(30), dip(30))
                txtName = addText {
                    textSize = 14f
                    textColor = Color.parseColor("#2D595E")
                    maxLines = 1
                }.lparams(0, wrapContent) {
                    weight = 1f
                    leftMargin = dip(9)
                }
            }

            addText(context.getString(R.string.luka_coin)) {
                textSize = 12f
                textColor = Color.parseColor("#2D595E")
            }.lparams { topMargin = dip(16) }

            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                txtBalance = addText {
                    textSize = 36f
                    textColor = Color.parseColor("#2D595E")
                }
                imageView {
                    imageResource = R.drawable.img_sticker_luka_coin
                }.lparams(dip(17), dip(17)) { leftMargin = dip(5) }
            }

            llCheckouts = linearLayout {
                gravity = Gravity.CENTER_VERTICAL
            }.lparams(matchParent, wrapContent) { topMargin = dip(16) }

            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                addText(context.getString(R.string.checkout_report_card_checking_notification_3)) {
                    textSize = 12f
                    textColor = Color.parseColor("#2D595E")
                }.lparams(0, wrapContent) { weight = 1f }
                btnCheckout = addText {
                    textSize = 14f
                    textColor = Color.WHITE
                    gravity = Gravity.CENTER
                    horizontalPadding = dip(16)
                    setBackgroundColor(Color.parseColor("#FF7A1A"))
                    setOnClickListener { onCheckoutClick() }
                }.lparams(wrapContent, dip(32))
            }.lparams(matchParent, wrapContent) { topMargin = dip(12) }
        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    }

    override fun bind(data: UserLukaCoinProfile) {
        // A blank URL skips the load and leaves imgAvatar as it was.
        if (data.userAvatarUrl.isNotBlank()) imgAvatar.loadRoundedImageUrl(data.userAvatarUrl, dip(30))
        txtName.text = data.userNickname
        updateBalance(data.lukaCoinBalance)
        checkouts = data.lukaCoinCheckoutList
        showCheckouts()
    }

    fun updateBalance(balance: Long) {
        txtBalance.text = balance.formatPrice()
    }

    fun setOnCheckoutClick(block: () -> Unit) {
        onCheckoutClick = block
    }

    /** 签到结果替换同一天的那一格 */
    fun setCheckoutResult(checkout: LukaCoinCheckout) {
        // Cells are matched by calendar day, not by exact time. A result stamped 09:00 replaces
        // every cell stamped with the same day, and a day not yet in the list is appended at the
        // end.
        val day = checkout.checkoutDate.toLocalDate()
        checkouts = if (checkouts.any { it.checkoutDate.toLocalDate() == day }) {
            checkouts.map { if (it.checkoutDate.toLocalDate() == day) checkout else it }
        } else {
            checkouts + checkout
        }
        showCheckouts()
    }

    fun onCheckoutSuccess() {
        ToastUtils.show(context.getString(R.string.earn_coin_gain_success))
    }

    private fun showCheckouts() {
        // Removing the old cells first keeps repeated binds and results from stacking duplicate
        // cells.
        llCheckouts.removeAllViews()
        // Each cell is added with zero width and weight 1, so the cells share the row equally:
        // seven entries get a seventh of the width each.
        checkouts.forEach { checkout ->
            llCheckouts.verticalLayout {
                gravity = Gravity.CENTER_HORIZONTAL
                // A cell whose result is Succeed is fully opaque; any other result is drawn at
                // 40%.
                alpha = if (checkout.checkoutResult == LukaCoinCheckout.Result.Succeed) 1f else 0.4f
                imageView {
                    imageResource = R.drawable.img_sticker_luka_coin
                }.lparams(dip(20), dip(20))
                addText(context.getString(R.string.income_detail_add_lukacoin, checkout.checkoutProfit.toString())) {
                    textSize = 11f
                    textColor = Color.parseColor("#2D595E")
                }
            }.layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
        }
        // The button is enabled if at least one entry allows check-in. An empty list leaves it
        // disabled, at half alpha, with the second text.
        val canCheckout = checkouts.any { it.canCheckout }
        btnCheckout.isEnabled = canCheckout
        btnCheckout.alpha = if (canCheckout) 1f else 0.5f
        btnCheckout.text = context.getString(
            if (canCheckout) R.string.check_in_go_right_now
            else R.string.ai_ling_luka_video_course_home_text_course_tag_already_checkout_out
        )
    }
}
