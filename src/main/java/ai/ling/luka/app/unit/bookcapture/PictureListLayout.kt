/*
 * Builds the picture list screen: a frame layout holding a screen-sized custom RecyclerView with a
 * vertical linear layout manager, then hands that RecyclerView back to the fragment. Finger-move
 * events from the list update the fragment's stored finger positions and call onFingerXChanged.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.unit.bookcapture.PictureListFragment.MyRecyclerView
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.MotionEvent
import android.view.ViewManager
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.topPadding

private class PictureListLayout(private val fragment: PictureListFragment) : (ViewManager) -> Unit {
    override fun invoke(p1: ViewManager) {
        p1.frameLayout() {
            clipToPadding = false

            clipChildren = false

            val recyclerView = MyRecyclerView(context)
            recyclerView.lparams {
                width = recyclerView.resources.displayMetrics.widthPixels
                height = recyclerView.resources.displayMetrics.heightPixels
            }

            // With clipping off, items scroll through the 52dp top padding and the 102dp bottom
            // padding instead of being cut at the padding edge.
            recyclerView.clipToPadding = false

            recyclerView.clipChildren = false

            recyclerView.topPadding = recyclerView.dip(52)

            recyclerView.bottomPadding = recyclerView.dip(42) + recyclerView.dip(60)

            recyclerView.layoutManager = LinearLayoutManager(fragment.ctx)

            // After a reset, the next event sets lastFingerX as the gesture's start and later
            // events leave it alone. lastFingerY gets the event's raw X, and that value is passed
            // to onFingerXChanged.
            recyclerView.onFingerMove = {
                // -1 means no start position is recorded; a cancelled gesture resets it
                if (MotionEvent.ACTION_CANCEL == MotionEventCompat.getActionMasked(it)) {
                    fragment.lastFingerX = -1f
                }
                if (fragment.lastFingerX == -1f) {
                    fragment.lastFingerX = it.rawX
                }
                fragment.lastFingerY = it.rawX

                fragment.onFingerXChanged(fragment.lastFingerY)
            }

            addView(recyclerView)

            fragment.recyclerView = recyclerView

        }
    }
}
