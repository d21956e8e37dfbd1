package ai.ling.luka.app.page.fragment

import android.view.View

private class PlayAllItemsAction(
    private val fragment: ListenSpecialFragment
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        val items = fragment.itemAdapter?.items ?: emptyList()
        if (items.isNotEmpty()) {
            fragment.playListDefault(items)
        }
    }
}
