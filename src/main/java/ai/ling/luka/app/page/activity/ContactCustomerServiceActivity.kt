/*
 * Shows the contact-customer-service fragment under a localized title.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.ContactCustomerServiceFragment

class ContactCustomerServiceActivity: CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.contact_customer_service))
        addContactFragment()
    }

    private fun addContactFragment() {
        val fragment = ContactCustomerServiceFragment()
        showFragment(fragment)
    }
}
