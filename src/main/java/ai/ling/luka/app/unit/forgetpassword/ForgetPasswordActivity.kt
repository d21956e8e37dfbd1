/*
 * Shows a new forget-password fragment inside a base activity whose title bar is transparent.
 */
package ai.ling.luka.app.unit.forgetpassword

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class ForgetPasswordActivity : BaseTransparentTitleActivity() {

    override fun initViews() {
        super.initViews()
        ForgetPasswordFragment().let {
            showFragment(it)
        }
    }

}
