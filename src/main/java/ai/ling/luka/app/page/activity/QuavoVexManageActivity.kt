/*
 * Shows family-group management through QuavoVexManageFragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.QuavoVexManageFragment

/**
 * 家庭组管理页面
 */
class QuavoVexManageActivity : CoordinatorActivity() {

    override fun start() {
        super.start()

        // The title comes from the base class default and not from a string resource.
        applyTitle(getDefaultTitle())

        showFragment(QuavoVexManageFragment())
    }

}
