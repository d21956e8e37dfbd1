/*
 * Checked-change listener that passes the new checked state to the fragment's selectAll. It skips
 * that call while updatingSelection is true, so check changes that happen during that update do
 * not call back into selectAll.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

internal class SelectModeToggleListener(private val outer: PlayFootprintFragment) : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!outer.updatingSelection) {
            outer.selectAll(isChecked)
        }
    }
}
