/*
 * Checked-change listener that forwards the new state to setAllSelected unless the fragment's
 * isSelectGuard flag is set.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

    class SelectAllCheckedChangeListener(private val fragment: StoryAlbumContainerFragment) : ((CompoundButton?, Boolean) -> Unit) {
        override fun invoke(button: CompoundButton?, isChecked: Boolean) {
            if (!fragment.isSelectGuard) {
                fragment.setAllSelected(isChecked)
            }
        }
    }
