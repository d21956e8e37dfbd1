/*
 * Hosts a UserInfoFragment under the title bar and routes back navigation and activity results to
 * it. initView reads the flow type from the launching intent, sets up the title bar's left area
 * for that type, then creates the fragment. onActivityResult and onBackPressed both use the
 * lateinit fragment, so they depend on initView having run first. In the initial flow type there
 * is no visible left area and the back key is ignored.
 */
package ai.ling.luka.app.unit.userinfo

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.manager.AccountManager.AccountFlow
import android.content.Intent
import android.view.View

class UserInfoActivity : BaseActivity() {

    private lateinit var fragment: UserInfoFragment

    private var userType = AccountFlow.initialType()

    override fun initView() {
        super.initView()
        // The extra is mandatory: if it is absent, !! throws, so the default given at the
        // declaration is always replaced before use.
        userType = intent.getStringExtra(AccountFlow.keyType())!!
        if (userType == AccountFlow.initialType()) {
            titleBar().setLeftAreaVisibility(View.INVISIBLE)
        } else {
            titleBar().setLeftAreaVisibility(View.VISIBLE)
            titleBar().setOnLeftClick {
                // Unsaved edits hand the back action to the fragment instead of closing the
                // activity, the same rule onBackPressed applies to the back key.
                if (fragment.hasUnsavedChanges()) fragment.onBackPressed()
                else finish()
            }
        }
        titleBar().setTitleText(getStringRes(this, R.string.user_info_title_user_info))
        addContentFragment()
    }

    private fun addContentFragment() {
        fragment = UserInfoFragment()
        fragment.setFlowType(userType)
        addFragment(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded whatever its request code, and the superclass is not called.
        fragment.handleHeaderResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (userType == AccountFlow.initialType()) {
            // 该类型下不响应返回键
        } else {
            if (fragment.hasUnsavedChanges()) {
                fragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    private val requestCode = 123
}
