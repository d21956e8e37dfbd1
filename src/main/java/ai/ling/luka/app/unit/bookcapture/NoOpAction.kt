/*
 * Zero-argument callback that returns at once with no effect.
 */
package ai.ling.luka.app.unit.bookcapture

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
