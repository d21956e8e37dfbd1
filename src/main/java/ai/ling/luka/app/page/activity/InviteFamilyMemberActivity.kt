/*
 * Hosts InviteFamilyMemberFragment under a member-selection title and background. It also exposes
 * a bottom RelativeLayout that other code can fill.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.InviteFamilyMemberFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RelativeLayout

import org.jetbrains.anko.relativeLayout

class InviteFamilyMemberActivity : CoordinatorActivity() {

    private lateinit var bottomLayout: RelativeLayout

    /**
     * Runs at construction, so bottomLayout is assigned before initPage or any getBottomLayout
     * call.
     */
    init {
        fixedContentView {
            bottomLayout = relativeLayout { }
        }
    }

    override fun initPage() {
        super.initPage()
        quitFullScreen(false)
        setTopBackground(ai.ling.luka.app.R.drawable.shape_family_member_status_bg)
        setTitle(getContextString(ai.ling.luka.app.R.string.text_select_member))
        showFragment(InviteFamilyMemberFragment())

    }

    fun getBottomLayout(): RelativeLayout {
        return bottomLayout
    }

    /**
     * The empty override saves no instance state; the annotation silences the lint warning about
     * skipping the super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun  onSaveInstanceState(outState: Bundle) {
    }
}
