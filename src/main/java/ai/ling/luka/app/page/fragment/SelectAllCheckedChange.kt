/*
 * Forwards select-all check box changes to the fragment's selectAll.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

class SelectAllCheckedChange(val fragment: FavoriteFragment) : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(button: CompoundButton?, isChecked: Boolean) {
        // While ignoreSelectAllChange is true, the change is dropped.
        if (!fragment.ignoreSelectAllChange) {
            fragment.selectAll(isChecked)
        }
    }

}
