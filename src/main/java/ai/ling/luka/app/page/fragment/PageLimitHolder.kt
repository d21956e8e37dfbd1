package ai.ling.luka.app.page.fragment

/**
 * The request code of the picture-book detail opened from the bookshelf.
 */
object PageLimitHolder {
    const val limit = 10000
}
