/*
 * Each time it is invoked, it hands the load-more request to the fragment's loadMoreAction.
 */
package ai.ling.luka.app.page.fragment

internal class LoadMoreInvoker(
    private val fragment: StoryAlbumContainerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.loadMoreAction()
    }
}
