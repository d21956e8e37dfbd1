/*
 * Base Glide target that passes placeholder, cleared and error drawables to an operator together
 * with the weakly held view, while subclasses handle onResourceReady.
 */
package ai.ling.luka.app.widget.glidetarget

import com.bumptech.glide.request.target.SimpleTarget
import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference

/**
 * Width and height go to SimpleTarget as the requested load size.
 */
abstract class WeakViewTarget<T, R : View>(
    val weakTargetView: WeakReference<R>,
    width: Int, height: Int,
    private val operator: (R?, Drawable?) -> Unit
) : SimpleTarget<T>(width, height) {
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // get() returns null once the view is collected, so the operator must accept a null view.
        operator.invoke(weakTargetView.get(), placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        operator.invoke(weakTargetView.get(), placeholder)
    }

    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
        super.onLoadFailed(e, errorDrawable)
        operator.invoke(weakTargetView.get(), errorDrawable)
    }
}
