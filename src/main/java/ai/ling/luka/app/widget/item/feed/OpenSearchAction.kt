/*
 * Opens the search screen when a search template is clicked, passing the clicked data's search
 * type as the key_search_type extra.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.SearchActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

internal class OpenSearchAction(private val context: Context) : (TemplateType.Search.Data) -> Unit {

    override fun invoke(searchData: TemplateType.Search.Data) {
        val intent = AnkoInternals.createIntent(
            context, SearchActivity::class.java,
            arrayOf("key_search_type" to searchData.searchType)
        )
        // Same rule as the scan action: a non-Activity context must start the screen in a new
        // task.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
