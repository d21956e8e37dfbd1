/*
 * Checked-change listener that passes the new checked state to selectAllAlbums, dropping it
 * whenever fragment.isSelectAll is true.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

class SelectAllChangeListener(private val fragment: BoundAlbumContainerFragment): Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(button: CompoundButton?, selected: Boolean) {
        if (!fragment.isSelectAll)
            fragment.selectAllAlbums(selected)
    }
}
