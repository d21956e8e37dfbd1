/*
 * Parameterless callback with an empty body, so invoking it has no effect.
 */
package ai.ling.luka.app.widget

object PlayWithLukaCallback : Function0<Unit> {
    override fun invoke() {

    }
}
