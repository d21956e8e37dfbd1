/*
 * Shows one full-screen page holding the official customer service image, built once in the
 * initializer through BaseFragment's generateView builder, with no data loading or listeners.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class ContactCustomerServiceFragment : BaseFragment() {

    init {
        generateView {
            relativeLayout {
                // The root RelativeLayout fills the fragment, so the image row is placed at its
                // top and spans the full width.
                lparams(matchParent, matchParent)
                imageView {
                    imageResource = R.drawable.ic_official_customer_service
                }.lparams(matchParent, wrapContent) {
                    centerHorizontally()
                }
            }
        }
    }
}
