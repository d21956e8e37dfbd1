/*
 * Shows the credit detail page with its title set and a new detail fragment added.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.AddCreditResultDetailFragment

class AddCreditResultDetailActivity : CoordinatorActivity() {
    override fun start() {
        super.start()
        setTitle(getContextString(R.string.credit_detail))
        addFragment(AddCreditResultDetailFragment())
    }

}
