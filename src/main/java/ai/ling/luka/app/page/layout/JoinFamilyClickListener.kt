/*
 * Handles a click by starting ApplyJoinFamilyActivity from the given context with no extras. The
 * clicked view is ignored.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.page.activity.ApplyJoinFamilyActivity
import android.content.Context
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

class JoinFamilyClickListener(private val context: Context): (View?) -> Unit {
    override fun invoke(view: View?) {
        AnkoInternals.internalStartActivity(context, ApplyJoinFamilyActivity::class.java, emptyArray<Pair<String, Any?>>())
    }
}
