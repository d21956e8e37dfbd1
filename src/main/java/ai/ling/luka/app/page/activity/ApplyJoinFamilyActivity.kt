/*
 * Hosts the join-family request page with swipe-back turned off and a custom back icon. It exposes
 * a bottom layout and does not save instance state.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.ApplyJoinFamilyFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RelativeLayout
import org.jetbrains.anko.relativeLayout

class ApplyJoinFamilyActivity : CoordinatorActivity() {
    /**
     * Readable from outside but set only here, in init.
     */
    lateinit var bottomLayout: RelativeLayout
        private set

    override fun start() {
        super.start()
        setSwipeBackEnabled(false)
        setLeftIconRes(R.drawable.ic_apply_join_family_back)
        setTitle(getContextString(R.string.apply_join_family))
        addFragment(ApplyJoinFamilyFragment())
    }

    /**
     * Runs at construction, before start adds the fragment, so bottomLayout is already set when
     * the fragment exists; it begins as an empty relative layout.
     */
    init {
        fixedContentView {
            bottomLayout = relativeLayout {

            }
        }
    }

    /**
     * 不保存页面状态
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {}
}
