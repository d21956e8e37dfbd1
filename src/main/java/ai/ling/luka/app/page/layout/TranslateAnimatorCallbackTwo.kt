/*
 * Animator callback that ignores the animator it receives and does nothing.
 */
package ai.ling.luka.app.page.layout

import android.animation.Animator

private object TranslateAnimatorCallbackTwo : (Animator?) -> Unit {
    override fun invoke(animator: Animator?) {
    }
}
