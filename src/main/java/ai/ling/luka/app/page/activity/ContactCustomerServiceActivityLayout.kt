/*
 * Builds a full-screen relative layout holding one contact image, used as a view-building function
 * applied to a ViewManager.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R

import android.view.ViewManager
import android.widget.RelativeLayout

import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class ContactCustomerServiceActivityLayout: (ViewManager) -> Unit{

    override fun invoke(viewManager: ViewManager) {
        viewManager.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            imageView {
                imageResource = R.mipmap.ai_ling_popup_contact
            }.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }
}
