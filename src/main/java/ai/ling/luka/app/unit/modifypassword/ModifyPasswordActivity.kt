package ai.ling.luka.app.unit.modifypassword

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.string

class ModifyPasswordActivity : BaseActivity() {
    /**
     * Assigned only in initFragment, so reading it before preLoad throws.
     */
    private lateinit var fragment: ModifyPasswordFragment

    override fun preLoad() {
        super.preLoad()
        
        // The fragment is added before the title is set.
        initFragment()

        titleBar.setTitleText(string(R.string.modify_password_title_modify_password))
    }

    private fun initFragment() {
        fragment = ModifyPasswordFragment()
        addFragment(fragment)
    }

}
