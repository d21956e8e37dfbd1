/*
 * Hosts the about page: it creates the fragment, builds a presenter around it without keeping a
 * reference, then adds the fragment to the activity.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.AboutWuLingFragment
import ai.ling.luka.app.presenter.AboutWuLingPresenter

class AboutWuLingActivity : BaseActivity() {
    private fun setupFragment() {
        val fragment = AboutWuLingFragment()

        AboutWuLingPresenter(fragment)

        addFragment(fragment)
    }

    override fun start() {
        super.start()
        setupFragment()
    }
}
