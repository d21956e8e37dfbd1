/*
 * Sets up a hidden text link with 15dp padding. When tapped, it opens location settings through
 * the fragment and then toggles the fragment's expanded state.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.extension.hide
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding

internal class LocationSettingsLink (private val ui: InputWifiFragmentUi) : Function1<TextView, Unit> {
    override operator fun invoke(v: TextView) {
        v.hide()
        v.padding = v.context.dip(15)
        v.onClick {
            ui.fragment.openLocationSettingsFor()
            ui.fragment.toggleExpand()
        }
    }
}
