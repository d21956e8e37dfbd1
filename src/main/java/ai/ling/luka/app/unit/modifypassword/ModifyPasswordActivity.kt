/*
 * Hosts the password change screen: initPage adds a ModifyPasswordFragment, kept in a lateinit
 * field, then sets the title bar text.
 */
package ai.ling.luka.app.unit.modifypassword

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.string

class ModifyPasswordActivity : BaseActivity() {
    /**
     * This is assigned only in addContentFragment, so reading it before initPage throws.
     */
    private lateinit var fragment: ModifyPasswordFragment

    override fun initPage() {
        super.initPage()
        
        addContentFragment()

        titleBar.setTitleText(string(R.string.modify_password_title_modify_password))
    }

    private fun addContentFragment() {
        fragment = ModifyPasswordFragment()
        addFragment(fragment)
    }

}
