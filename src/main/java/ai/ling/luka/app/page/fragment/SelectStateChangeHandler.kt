package ai.ling.luka.app.page.fragment

class SelectStateChangeHandler(private val fragment: BoundAlbumContainerFragment) : (Int, Int, Boolean) -> Unit {
    override fun invoke(selectedCount: Int, listCount: Int, isAllSelected: Boolean) {
        fragment.selectAllFlag = true
        fragment.cbSelectButton.isChecked = isAllSelected
        fragment.selectAllFlag = false
        fragment.updateSelectCountFor(selectedCount)
        fragment.setBottomEnabledFor(canSelectAll = listCount > 0, isSelected = selectedCount > 0)
    }
}
