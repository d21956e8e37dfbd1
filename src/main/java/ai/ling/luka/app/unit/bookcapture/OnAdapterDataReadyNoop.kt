/*
 * Callback taking an Int position that does nothing when it is invoked.
 */
package ai.ling.luka.app.unit.bookcapture

object OnAdapterDataReadyNoop : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
