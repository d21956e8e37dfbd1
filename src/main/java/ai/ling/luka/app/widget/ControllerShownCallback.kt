/*
 * Parameterless callback whose invoke body is empty, so calling it has no effect.
 */
package ai.ling.luka.app.widget

object ControllerShownCallback : Function0<Unit> {
    override fun invoke() {

    }
}
