package ai.ling.luka.app.widget.glidetarget

import a7.g_2
import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference

/**
 * Each override runs the superclass step first, then passes its drawable and the view to operator;
 * the view is null once collected.
 */
abstract class WeakViewTarget<T, R : View>(
    val weakTargetView: WeakReference<R>,
    width: Int, height: Int,
    private val operator: (R?, Drawable?) -> Unit
) : g_2<T>(width, height) {
    override fun d(placeholder: Drawable?) {
        super.d(placeholder)
        operator.invoke(weakTargetView.get(), placeholder)
    }

    override fun f(placeholder: Drawable?) {
        super.f(placeholder)
        operator.invoke(weakTargetView.get(), placeholder)
    }

    override fun i(e: Exception?, errorDrawable: Drawable?) {
        super.i(e, errorDrawable)
        operator.invoke(weakTargetView.get(), errorDrawable)
    }
}
