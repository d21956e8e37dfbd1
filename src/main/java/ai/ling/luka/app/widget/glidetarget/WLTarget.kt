package ai.ling.luka.app.widget.glidetarget

import a7.g_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference
import r6.b_2
import z6.c_2

/**
 * One operator handles placeholder, error and loaded drawables, so every state updates the view
 * the same way.
 */
fun <T : Drawable, R : View> R.getGlideTargetSimple(
    width: Int, height: Int,
    operator: (R?, Drawable?) -> Unit
): g_2<T> {
    return createWeakViewTarget(width, height, operator) { drawable: T?, _: c_2<in T>?, view: R? ->
        operator.invoke(view, drawable)
    }
}

fun <T, R : View> R.createWeakViewTarget(
    width: Int, height: Int,
    operator: (R?, Drawable?) -> Unit,
    onResourceReady: (T?, c_2<in T>?, R?) -> Unit
): g_2<T> {
    // Holds the view only weakly, so a pending load does not keep it alive; once it is collected,
    // callbacks receive null.
    return object : WeakViewTarget<T, R>(WeakReference(this), width, height, operator) {
        override fun a(resource: T, glideAnimation: c_2<in T>?) {
            onResourceReady.invoke(resource, glideAnimation, weakTargetView.get())
        }
    }
}

//Extensions for ImageView

fun ImageView.glideImageTarget(width: Int, height: Int): g_2<b_2> {
    return getGlideTargetSimple(width, height) { v: ImageView?, d: Drawable? ->
        v?.setImageDrawable(d)
    }
}

fun glideImageTarget(view: ImageView, width: Int, height: Int): g_2<b_2> = view.glideImageTarget(width, height)
