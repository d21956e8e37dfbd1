/*
 * Forwards animation start and end events to optional lambdas, and does nothing for a null lambda
 * or for cancel and repeat events.
 */
package ai.ling.luka.app.page.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationStartEndListener(
    private val onStart: ((Animator) -> Unit)?,
    private val onEnd: ((Animator) -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
}
