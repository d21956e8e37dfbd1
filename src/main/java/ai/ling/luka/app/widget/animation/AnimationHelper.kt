/*
 * Moves a view up with a short animation while the soft keyboard is shown and back to its rest
 * position when the keyboard hides. The listener callback runs the same animation helper and then
 * reports visibility through the callback.
 */
package ai.ling.luka.app.widget.animation

import ai.ling.skel.utils.DisplayUtils
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import keyboard.ActivityListenerHelper

object AnimationHelper {

    // Lifts the view by the keyboard height (minus the margin) while the soft keyboard is shown
    fun translateViewWhenKeyBoardVisible(activity: Activity?, view: View, margin: Float = 0f, isKeyBoardVisible: (Boolean)-> Unit = {}) {
        // A null activity throws here. The listener is registered on a new ActivityListenerHelper
        // for each call.
        ActivityListenerHelper(activity!!).addKeyboardHeightListener(object :
            ActivityListenerHelper.KeyboardHeightListener {
            override fun onKeyboardShown(height: Int) {
                // For example, a 600 px keyboard and a margin of 40 px after dipToPx gives -560,
                // so the view rises 560 px.
                animateTranslationY(view, -height + DisplayUtils.dipToPx(activity, margin))
                isKeyBoardVisible(true)
            }

            override fun onKeyboardHidden(height: Int) {
                animateTranslationY(view, 0)
                isKeyBoardVisible(false)
            }
        })
    }

    fun animateTranslationY(view: View, distance: Int) {
        val durationMillis = 100L
        // Starting from the current translationY lets a new animation continue from wherever the
        // view is.
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, distance.toFloat())
            .apply {
                duration = durationMillis
                start()
            }
    }
}
