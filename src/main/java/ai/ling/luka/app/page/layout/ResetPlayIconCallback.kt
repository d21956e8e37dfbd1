/*
 * Parameterless callback that restores the play icon of the weakly held layout, if it still
 * exists.
 */
package ai.ling.luka.app.page.layout

import java.lang.ref.WeakReference

internal class ResetPlayIconCallback(private val weakThis: WeakReference<StoryPlayDetailLayout>) : () -> Unit {
    override fun invoke() {
        weakThis.get()?.resetPlayIcon()
    }
}
