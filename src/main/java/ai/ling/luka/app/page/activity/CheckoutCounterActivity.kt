/*
 * Checkout page that shows CheckoutCounterFragment under a settlement title. A fixed bottom
 * FrameLayout is exposed so the fragment can place the payment bar.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.CheckoutCounterFragment
import android.widget.FrameLayout
import org.jetbrains.anko.frameLayout

/**
 * 收银台：key_goods_list 商品、key_vip_goods_list 会员类型；底部固定区域放支付栏
 */
class CheckoutCounterActivity : CoordinatorActivity() {

    private lateinit var bottomContainer: FrameLayout

    init {
        // Built in init, so the container exists before start shows the fragment that asks for it.
        fixedContentView {
            bottomContainer = frameLayout()
        }
    }

    /**
     * Reading this before fixedContentView has assigned the container throws, because the field is
     * lateinit.
     */
    fun getBottomContainer(): FrameLayout = bottomContainer

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.ai_ling_luka_settlement_platform_text_title))
        showFragment(CheckoutCounterFragment())
    }
}
