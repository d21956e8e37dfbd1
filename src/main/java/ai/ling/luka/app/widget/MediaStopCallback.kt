/*
 * No-op callback: invoke takes no arguments and does nothing when called.
 */
package ai.ling.luka.app.widget

object MediaStopCallback : Function0<Unit> {
    override fun invoke() {

    }
}
