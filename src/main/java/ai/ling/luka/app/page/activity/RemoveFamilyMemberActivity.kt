/*
 * Sets the remove-member title, then shows RemoveFamilyMemberFragment with no arguments passed
 * from the activity.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.RemoveFamilyMemberFragment

/**
 * 移除家庭成员
 */
class RemoveFamilyMemberActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.remove_member_title_action))
        showFragment(RemoveFamilyMemberFragment())
    }
}
