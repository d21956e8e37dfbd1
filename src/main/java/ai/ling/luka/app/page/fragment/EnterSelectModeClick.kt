package ai.ling.luka.app.page.fragment

import android.view.View

/**
 * Click handler that ignores the clicked view and turns the fragment's selection mode on.
 */
internal class EnterSelectModeClick(
    private val fragment: ListenSpecialFragment
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        fragment.setSelectMode(true)
    }
}
