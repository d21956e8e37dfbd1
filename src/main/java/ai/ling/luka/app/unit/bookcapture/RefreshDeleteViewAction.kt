/*
 * Asks the parent BookCaptureFragment to refresh its delete view. It is wired as the drag-drop
 * finish handler.
 */
package ai.ling.luka.app.unit.bookcapture

class RefreshDeleteViewAction(private val initializer: PictureListFragmentInitializer) : () -> Unit {

    override fun invoke() {
        initializer.fragment.refreshDeleteView()
    }
}
