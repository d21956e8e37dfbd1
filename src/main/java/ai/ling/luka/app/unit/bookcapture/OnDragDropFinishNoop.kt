/*
 * Callback without arguments that does nothing when it is invoked.
 */
package ai.ling.luka.app.unit.bookcapture

object OnDragDropFinishNoop : () -> Unit {
    override fun invoke() {
    }
}
