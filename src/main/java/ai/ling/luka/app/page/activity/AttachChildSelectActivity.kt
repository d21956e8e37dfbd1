/*
 * Shows the child profile picker with a title, a visible title divider and a new selection
 * fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.AttachChildSelectFragment

class AttachChildSelectActivity : CoordinatorActivity() {
    override fun start() {
        super.start()
        setTitle(getContextString(R.string.select_profile))
        setTitleDividerVisible(true)
        addFragment(AttachChildSelectFragment())
    }
}
