/*
 * Shows the coin balance in a horizontal row, with a tappable link at the end that calls
 * onJoinMembershipClick. The link label is fixed at construction. bindData only rewrites the
 * balance text: the account-balance label, two spaces, then the balance formatted into
 * coin_name_s.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.CheckoutCounterLukaCoinBalanceData
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 收银台的余额一行：卢卡币余额，右侧入口开通会员
 */
class CheckoutCounterBalanceItemView(context: Context) : BaseItemView<CheckoutCounterLukaCoinBalanceData>(context) {

    /**
     * Defaults to a no-op; the host screen has to set it for the link to do anything.
     */
    var onJoinMembershipClick: () -> Unit = {}

    private lateinit var txtBalance: TextView

    init {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(20)
            verticalPadding = dip(14)
            txtBalance = addText {
                textSize = 15f
                gravity = Gravity.START
                setTextColor(ThemeColors.colorOf("#333333"))
            }.lparams(0, wrapContent) { weight = 1f }
            addText(getAppString(R.string.text_myMemberShip)) {
                textSize = 13f
                setTextColor(ThemeColors.colorOf("#2F80ED"))
                setOnClickListener { onJoinMembershipClick() }
            }
        }.lparams(matchParent, wrapContent)
    }

    override fun bindData(data: CheckoutCounterLukaCoinBalanceData) {
        // balance is converted to a string before formatting, so coin_name_s must take it through
        // a string placeholder.
        txtBalance.text = getAppString(R.string.ai_ling_luka_settlement_platform_text_account_balance) + "  " +
            String.format(getAppString(R.string.coin_name_s), data.balance.toString())
    }
}
