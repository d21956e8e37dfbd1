package swipe

/**
 * A list whose rows can be swiped open; closes every open row.
 */
interface SwipeCloseable {
    fun closeAllSwipeLayouts()
}
