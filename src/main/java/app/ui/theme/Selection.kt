/*
 * Holds one shared, mutable selected index, starting at 0.
 */
package app.ui.theme

internal object Selection {
    var selectedIndex: Int = 0

}
