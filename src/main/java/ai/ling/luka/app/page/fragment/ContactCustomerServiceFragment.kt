package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.OnlineServiceClick
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * Static page with no data loading: a single customer-service image spans the parent's width, and
 * its height wraps the drawable; a tap on it opens the online customer service.
 */
class ContactCustomerServiceFragment : BaseFragment() {

    init {
        generateView {
            relativeLayout {
                lparams(matchParent, matchParent)
                imageView {
                    imageResource = R.drawable.ic_official_customer_service
                    setOnClickListener(OnlineServiceClick(context.getString(R.string.contact_customer_service), this))
                }.lparams(matchParent, wrapContent) {
                    centerHorizontally()
                }
            }
        }
    }
}
