/*
 * Extensions that read the page position from PageInfo and overwrite or clear its cursors and
 * flags in place.
 */
package ai.ling.luka.app.model.entity.ui

// ------------------------------------- 一些 extension -------------------------------------

val PageInfo.noMore: Boolean
    get() = !hasNextPage

fun PageInfo.isFirstPage(): Boolean {
    return hasPreviousPage.not()
}

/**
 * Copies the cursors and both flags, but pageSize stays unchanged, as it does in reset.
 */
infix fun PageInfo.refreshWith(newPageInfo: PageInfo) {
    this.startCursor = newPageInfo.startCursor
    this.endCursor = newPageInfo.endCursor
    this.hasPreviousPage = newPageInfo.hasPreviousPage
    this.hasNextPage = newPageInfo.hasNextPage
}

fun PageInfo.reset() {
    this.startCursor = ""
    this.endCursor = ""
    this.hasPreviousPage = false
    this.hasNextPage = false
}
