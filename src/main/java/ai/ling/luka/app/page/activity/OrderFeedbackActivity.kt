/*
 * Hosts a new OrderFeedbackFragment and sets the order feedback title when initView runs; it keeps
 * no state of its own.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.OrderFeedbackFragment

class OrderFeedbackActivity : CoordinatorActivity() {

    /**
     * Creates a new fragment instance on each call.
     */
    private fun showOrderFeedbackFragment() {
        showFragment(OrderFeedbackFragment())
    }

    override fun initView() {
        super.initView()

        showOrderFeedbackFragment()

        setTitle(getContextString(R.string.title_order_feedback))
    }
}
