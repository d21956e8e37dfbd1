/*
 * Shows the registration screen by adding a single RegisterFragment to the content area.
 */
package ai.ling.luka.app.unit.register

import ai.ling.luka.app.base.BaseTransparentTitleActivity

class RegisterActivity : BaseTransparentTitleActivity() {

    override fun initContent() {
        super.initContent()
        addFragment(RegisterFragment())
    }
}
