/*
 * Builds the PictureListFragment for a BookCaptureFragment and wires its callbacks. Each action
 * receives this initializer, whose fragment property exposes the parent BookCaptureFragment. The
 * list fragment gets the shared capture uuid as bookTitle and a presenter, and its drag start,
 * drag finish and finger-move handlers update the parent's delete area.
 */
package ai.ling.luka.app.unit.bookcapture

class PictureListFragmentInitializer(val fragment: BookCaptureFragment): () -> PictureListFragment {

    override fun invoke(): PictureListFragment {

        val pictureListFragment = PictureListFragment().apply {

            bookTitle = BookCaptureFragment.uuid

            PictureListPresenter(this)

            onItemSelected = PictureListItemSelectedAction(this, this@PictureListFragmentInitializer)

            onAdapterDataReady = PictureListAdapterDataReadyAction(this@PictureListFragmentInitializer)


            onItemClick = PictureListItemClickAction(this@PictureListFragmentInitializer)


            onDragDropStart = PictureListDragDropStartAction(this@PictureListFragmentInitializer)

            onDragDropFinish = RefreshDeleteViewAction(this@PictureListFragmentInitializer)


            onFingerXChanged = PictureListFingerXChangedAction(this, this@PictureListFragmentInitializer)
        }

        return pictureListFragment
    }
}
