package ai.ling.luka.app.constant

/**
 * Sizes (dp) of the title bar and the header of the older screens
 */
object Layouts {
    object Sizes {
        object dimens {
            const val titleBarHeight = 64
            const val bottomHeight = 44

            fun headerHeight() = titleBarHeight

            fun headerContentHeight() = bottomHeight
        }
    }
}
