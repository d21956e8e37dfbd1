/*
 * Hosts the special-topic fragment and owns a fixed bottom pay bar that the fragment drives. The
 * bar is built hidden in init, before start runs. start gives the fragment the id from
 * picture_book_special_id and wires its presenter. The fragment then calls setupPayView, either to
 * fill in the price text and the buy action or to hide the bar again.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.page.fragment.DalteNixSpecialFragment
import ai.ling.luka.app.presenter.DalteNixSpecialPresenter
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * 绘本专题（picture_book_special_id）：专题内的绘本，底部可一次购买全部跟读音色
 */
class DalteNixSpecialActivity : CoordinatorActivity() {

    /**
     * Assigned inside init's fixedContentView block, so they are set before any call to
     * setupPayView can reach them.
     */
    private lateinit var payBar: LinearLayout
    private lateinit var txtPayPrice: TextView
    private lateinit var txtPay: TextView

    init {
        fixedContentView {
            payBar = linearLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, dip(56))
                gravity = Gravity.CENTER_VERTICAL
                backgroundColor = ColorPalette.colorWhite
                horizontalPadding = dip(20)
                // Zero width with weight 1 lets the price take all spare width, which pushes the
                // buy label to the right edge.
                txtPayPrice = addText {
                    textSize = 14f
                    textColor = ThemeColors.colorText
                }.lparams(0, wrapContent) { weight = 1f }
                txtPay = addText(context.getContextString(R.string.ai_ling_luka_boo_list_text_buy_all_follow_read_voices)) {
                    textSize = 15f
                    textColor = ThemeColors.colorPrimary
                }
                // The bar starts hidden; only setupPayView with show set to true makes it visible.
                hide()
            }
        }
    }

    override fun start() {
        super.start()
        showFragment(DalteNixSpecialFragment().apply {
            specialId = intent.getStringExtra("picture_book_special_id").orEmpty()
            setPresenter(DalteNixSpecialPresenter(this))
        })
    }

    /**
     * 底部的全部购买栏：需付费音色的总价与学习币余额，点击购买交给 [onPay]
     */
    fun setupPayView(balance: Long, totalPrice: GoodsPrice, show: Boolean, onPay: () -> Unit) {
        // Hiding returns early, so the text and click listener from an earlier call stay in place
        // but are not shown.
        if (!show) {
            payBar.hide()
            return
        }
        // The total price is converted to Long and formatted, followed by two spaces and the
        // bilingual voice-quality string with the formatted balance filled in through format.
        txtPayPrice.text = totalPrice.actual.toLong().formatPrice() + "  " +
            getContextString(R.string.ai_ling_luka_book_detail_text_voice_quality_bilingual).format(balance.formatPrice())
        // Each call replaces the listener, so a tap runs only the latest onPay.
        txtPay.setOnClickListener { onPay() }
        payBar.show()
    }
}
