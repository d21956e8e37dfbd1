/*
 * Hosts a BabySelectFragment on a screen the user cannot back out of: the title bar's left area is
 * hidden and onBackPressed is overridden without calling super, so the back key does nothing.
 */
package ai.ling.luka.app.unit.babyinfo

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getStringRes
import android.view.View

class BabySelectActivity : BaseActivity() {

    private lateinit var fragment: BabySelectFragment

    override fun initViews() {
        super.initViews()

        titleBar().setLeftAreaVisibility(View.INVISIBLE)
        titleBar().setTitleText(getStringRes(R.string.baby_info_title_baby_info))

        addContentFragment()
    }

    private fun addContentFragment() {
        fragment = BabySelectFragment()

        addFragment(fragment)
    }

    override fun onBackPressed() {
        // Going back is disabled on this screen
    }
}
