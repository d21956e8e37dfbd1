/*
 * Callback taking a Float value that does nothing when it is invoked.
 */
package ai.ling.luka.app.unit.bookcapture

object OnFingerXChangedNoop : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }
}
