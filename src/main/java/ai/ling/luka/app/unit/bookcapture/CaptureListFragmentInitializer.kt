/*
 * Creates a CaptureListFragment, passes it to a new CaptureListPresenter and returns the fragment,
 * for use with lazy.
 */
package ai.ling.luka.app.unit.bookcapture

object CaptureListFragmentInitializer : () -> CaptureListFragment {

    override fun invoke(): CaptureListFragment {

        val fragment = CaptureListFragment()

        CaptureListPresenter(fragment)

        return fragment
    }
}
