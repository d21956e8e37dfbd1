/*
 * Zero-argument callback whose invoke does nothing when called.
 */
package ai.ling.luka.app.unit.bookcapture

object InitHintDialogAction : () -> Unit {
    override fun invoke() {

    }
}
