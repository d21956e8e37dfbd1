/*
 * Hosts OnlineFeedbackFragment under the online feedback title. It also builds an empty fixed
 * bottom RelativeLayout, which it exposes read-only as bottomLayout.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.OnlineFeedbackFragment
import android.widget.RelativeLayout
import org.jetbrains.anko.relativeLayout

class OnlineFeedbackActivity : CoordinatorActivity() {

    /**
     * Set only when the fixedContentView block runs; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var bottomLayout: RelativeLayout
        private set

    private fun showFeedbackFragment() {
        showFragment(OnlineFeedbackFragment())
    }

    override fun initView() {
        super.initView()

        showFeedbackFragment()

        setTitle(getContextString(R.string.title_online_feedback))
    }

    init {
        fixedContentView {
            bottomLayout = relativeLayout {

            }
        }
    }
}
