/*
 * Click handler for a selection checkbox that reads its checked state. When checked, it plays the
 * selected stories; otherwise it leaves selection mode.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.CheckBox

internal class CheckBoxClickListener(
    private val checkBox: CheckBox,
    private val fragment: ListenSpecialFragment
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        if (checkBox.isChecked) {
            fragment.playSelectedStories()
        } else {
            fragment.exitSelectionMode()
        }
    }
}
