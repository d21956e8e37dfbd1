/*
 * Holds the capture fragment that each callback here reaches through holder.fragment.
 */
package ai.ling.luka.app.unit.bookcapture

class BookCaptureViewBuilder(
    val fragment: BookCaptureFragment
) {
}
