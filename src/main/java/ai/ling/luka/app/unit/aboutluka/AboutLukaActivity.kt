/*
 * Shows the about screen: initViews adds a new AboutLukaFragment as its content and sets the title
 * bar text from a string resource.
 */
package ai.ling.luka.app.unit.aboutluka

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getStringRes

class AboutLukaActivity : BaseActivity() {

    private lateinit var fragment: AboutLukaFragment

    override fun initViews() {
        super.initViews()

        addContentFragment()
        titleBar().setTitleText(getStringRes(R.string.about_title_about_luka))
    }

    private fun addContentFragment() {
        fragment = AboutLukaFragment()

        addFragment(fragment)
    }

}
