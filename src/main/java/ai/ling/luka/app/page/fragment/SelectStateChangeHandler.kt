/*
 * Receives the selected count, the list size and an all-selected flag. It pushes them to whichever
 * container it was built for. The public constructors each set exactly one of the two fragments,
 * and the story album fragment is checked first.
 */
package ai.ling.luka.app.page.fragment

/**
 * Mirrors the list's selection on the select bar (device album list and album story list).
 */
class SelectStateChangeHandler private constructor(
    private val fragment: BoundAlbumContainerFragment?,
    private val albumFragment: StoryAlbumContainerFragment?
) : (Int, Int, Boolean) -> Unit {
    constructor(fragment: BoundAlbumContainerFragment) : this(fragment, null)
    constructor(fragment: StoryAlbumContainerFragment) : this(null, fragment)

    override fun invoke(selectedCount: Int, listCount: Int, isAllSelected: Boolean) {
        albumFragment?.let { fragment ->
            fragment.isSelectGuard = true
            fragment.cbSelectButton.isChecked = isAllSelected
            fragment.isSelectGuard = false
            fragment.showSelectedCount(selectedCount)
            // The footer buttons depend on whether the list has items, not on how many are
            // selected.
            fragment.updateFooter(listCount > 0, listCount > 0)
            return
        }
        // This is non-null here because the constructor that leaves albumFragment null always sets
        // fragment.
        val fragment = fragment!!
        fragment.isSelectAll = isAllSelected
        fragment.cbSelectButton.isChecked = isAllSelected
        fragment.updateSelectCount(selectedCount)
        // Both buttons are enabled only when at least one album is selected.
        fragment.updateButtonsEnabled(selectedCount > 0, selectedCount > 0)
    }
}
