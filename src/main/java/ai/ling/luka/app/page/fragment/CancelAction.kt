/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package ai.ling.luka.app.page.fragment

class CancelAction(private val onCancel: () -> Unit): () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
