package ai.ling.luka.app.widget.banner.holder

import android.content.Context
import android.view.View

/**
 * One banner page: createView builds its view once, UpdateUI fills it with the page's data.
 */
interface HolderCreator<T> {
    fun createView(context: Context): View

    fun UpdateUI(context: Context, position: Int, data: T)
}
