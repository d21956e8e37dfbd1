/*
 * Callback that casts the fragment's activity to InputWifiActivity and calls exitToMain; a
 * different activity type throws ClassCastException.
 */
package ai.ling.luka.app.unit.confignetwork

import org.jetbrains.anko._RelativeLayout

internal class ExitToMainAction (private val layout: _RelativeLayout,
                    private val ui: InputWifiFragmentUi
) : Function0<Unit> {
    override operator fun invoke() {
        (ui.fragment.activity as InputWifiActivity).exitToMain()
    }
}
