/*
 * Handles a click by opening FamilyManageActivity from the layout's fragment activity. The
 * activity is read at click time, so when the fragment is detached the click does nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.page.activity.FamilyManageActivity
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

class OpenFamilyManageListener(private val layout: FamilyHomeLayout): (View?) -> Unit {
    override fun invoke(view: View?) {
        val activity = layout.fragment.activity
        if (activity != null) {
            AnkoInternals.internalStartActivity(activity, FamilyManageActivity::class.java, emptyArray<Pair<String, Any?>>())
        }
    }
}
