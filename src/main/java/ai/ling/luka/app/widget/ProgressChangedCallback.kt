/*
 * No-op handler that receives current and total values and discards both.
 */
package ai.ling.luka.app.widget

object ProgressChangedCallback : Function2<Int, Int, Unit> {
    override fun invoke(current: Int, total: Int) {

    }
}
