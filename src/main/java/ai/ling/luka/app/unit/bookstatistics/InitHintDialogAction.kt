/*
 * A stateless no-argument action; calling invoke has no effect.
 */
package ai.ling.luka.app.unit.bookstatistics

internal object InitHintDialogAction : Function0<Unit> {
    override fun invoke() {

    }
}
