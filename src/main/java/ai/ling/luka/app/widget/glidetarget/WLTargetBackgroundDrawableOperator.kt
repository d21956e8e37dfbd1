/*
 * Sets a drawable as a view's background and does nothing when the view is null, so it can serve
 * as a WeakViewTarget operator.
 */
package ai.ling.luka.app.widget.glidetarget

import android.graphics.drawable.Drawable
import android.view.View
import org.jetbrains.anko.backgroundDrawable

internal object WLTargetBackgroundDrawableOperator : (View?, Drawable?) -> Unit {
    override fun invoke(view: View?, drawable: Drawable?) {
        view?.backgroundDrawable = drawable
    }
}
