/*
 * Empty no-argument callback; invoking it performs no work and returns Unit.
 */
package ai.ling.luka.app.widget

object MediaStartCallback : Function0<Unit> {
    override fun invoke() {

    }
}
