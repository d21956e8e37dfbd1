/*
 * Expands the fragment's section if it is collapsed; when it is already expanded, this does
 * nothing.
 */
package ai.ling.luka.app.unit.confignetwork

internal class ToggleIfCollapsed(private val ui: InputWifiFragmentUi) : Function0<Unit> {
    override operator fun invoke() {
        if (!ui.fragment.isExpanded) ui.fragment.toggleExpand()
    }
}
