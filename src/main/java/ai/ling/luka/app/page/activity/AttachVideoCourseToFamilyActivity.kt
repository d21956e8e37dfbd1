/*
 * Hosts the fragment that attaches a video course to a family, with no extra title-bar setup.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.AttachVideoCourseToFamilyFragment

class AttachVideoCourseToFamilyActivity : BaseActivity() {
    override fun start() {
        super.start()

        addFragment(AttachVideoCourseToFamilyFragment())
    }

    companion object {

    }
}
