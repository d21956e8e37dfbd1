/*
 * Shows the feedback fragment under a title bar set to the feedback title. The fragment is kept in
 * a field once initViews creates it.
 */
package ai.ling.luka.app.unit.feedback

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.resourceString

class FeedbackActivity : BaseActivity() {

    private lateinit var fragment: FeedbackFragment

    override fun initViews() {
        super.initViews()
        addContentFragment()
        titleBar().setTitleText(resourceString(this, R.string.feedback_title_feedback))
    }

    private fun addContentFragment() {
        fragment = FeedbackFragment()
        showFragment(fragment)
    }
}
