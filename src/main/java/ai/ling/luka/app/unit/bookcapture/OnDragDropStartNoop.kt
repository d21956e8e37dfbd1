/*
 * Callback taking an Int position that always returns Unit and does nothing.
 */
package ai.ling.luka.app.unit.bookcapture

object OnDragDropStartNoop : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit

}
