/*
 * Click handler for a settings row that starts the online feedback screen from the row's context
 * without extras.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.page.activity.OnlineFeedbackActivity
import ai.ling.luka.app.widget.item.SettingItemView
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

internal class OnlineFeedbackClick(
    private val row: SettingItemView
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // The empty pair array means the started activity gets no extras.
        AnkoInternals.internalStartActivity(
            row.context,
            OnlineFeedbackActivity::class.java,
            emptyArray<Pair<String, Any?>>()
        )
    }
}
