/*
 * Each invoke builds a new PictureListAdapter for the fragment, starting from an empty list with a
 * PictureItemFactory.
 */
package ai.ling.luka.app.unit.bookcapture

class PictureListAdapterProvider(private val fragment: PictureListFragment): ()->PictureListAdapter {
    override fun invoke(): PictureListAdapter {
        return PictureListAdapter(fragment, emptyList(),
                PictureItemFactory(fragment))
    }
}
