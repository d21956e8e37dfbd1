/*
 * Shows a SKU model picker and passes it the intent's string under the flow's source key, which is
 * null when the extra is absent.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.manager.AccountManager

class ChooseSkuModelActivity : BaseTransparentTitleActivity() {
    override fun start() {
        super.start()
        val chooseSkuModelFragment = ChooseSkuModelFragment().apply {
            skuModel = intent.getStringExtra(AccountManager.flow.sourceKey())
        }

        showFragment(chooseSkuModelFragment)
    }
}
