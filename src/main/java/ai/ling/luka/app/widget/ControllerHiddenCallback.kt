/*
 * No-op callback with no parameters; invoking it does nothing at all.
 */
package ai.ling.luka.app.widget

object ControllerHiddenCallback : Function0<Unit> {
    override fun invoke() {

    }
}
