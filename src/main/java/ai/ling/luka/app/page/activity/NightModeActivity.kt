/*
 * Shows the night mode settings fragment together with its presenter, and saves the chosen mode
 * when the user presses back or taps dismiss.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.NightModeFragment
import ai.ling.luka.app.presenter.NightModePresenter

class NightModeActivity : CoordinatorActivity() {

    private val fragmentLazy = lazy { NightModeFragment() }

    private val fragment by fragmentLazy

    override fun start() {
        super.start()
        title = getContextString(R.string.set_night_mode_title)
        setupFragment()
        setOnDismissClickListener {
            handleBack()
        }
    }

    private fun setupFragment() {
        val fragment = this.fragment
        // The presenter is created with the fragment but not stored in this activity.
        NightModePresenter(fragment)
        showFragment(fragment)
    }

    private fun handleBack() {
        fragment.saveNightMode()
    }

    /**
     * super is not called, so the back key does not finish this activity here; it only calls
     * saveNightMode.
     */
    override fun onBackPressed() {
        handleBack()
    }
}
