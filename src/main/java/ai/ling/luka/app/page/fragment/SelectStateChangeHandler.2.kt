package ai.ling.luka.app.page.fragment

internal class SelectStateChangeHandler(
    private val fragment: StoryAlbumContainerFragment
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(selectedCount: Int, actionableCount: Int, isAllSelected: Boolean) {
        fragment.isSelectGuard = true
        fragment.cbSelectButton.isChecked = isAllSelected
        fragment.isSelectGuard = false
        fragment.showSelectedCount(selectedCount)
        fragment.updateFooter(actionableCount > 0, actionableCount > 0)
    }
}
