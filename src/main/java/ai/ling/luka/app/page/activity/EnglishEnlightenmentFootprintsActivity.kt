/*
 * Sets the footprint title and shows a new EnglishEnlightenmentFootprintsFragment; all page
 * content comes from that fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.EnglishEnlightenmentFootprintsFragment

class EnglishEnlightenmentFootprintsActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.title_footprint))
        showFragment(EnglishEnlightenmentFootprintsFragment())
    }

}
