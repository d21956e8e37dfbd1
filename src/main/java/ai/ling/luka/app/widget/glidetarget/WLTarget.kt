/*
 * Builds Glide SimpleTargets that reach their view only through a WeakReference. Placeholder,
 * error and loaded drawables all go through one operator lambda, which applies each drawable to
 * the view, or gets null once the view has been collected.
 */
package ai.ling.luka.app.widget.glidetarget

import com.bumptech.glide.request.target.SimpleTarget
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation

fun <T : Drawable, R : View> R.getGlideTargetSimple(
    width: Int, height: Int,
    operator: (R?, Drawable?) -> Unit
): SimpleTarget<T> {
    // WeakViewTarget uses the operator for placeholders and errors, and this lambda applies it to
    // the loaded drawable as well.
    return createWeakViewTarget(width, height, operator) { drawable: T?, _: GlideAnimation<in T>?, view: R? ->
        operator.invoke(view, drawable)
    }
}

fun <T, R : View> R.createWeakViewTarget(
    width: Int, height: Int,
    operator: (R?, Drawable?) -> Unit,
    onResourceReady: (T?, GlideAnimation<in T>?, R?) -> Unit
): SimpleTarget<T> {
    // The weak reference is read again on each callback, so a view collected during the load
    // reaches the callback as null.
    return object : WeakViewTarget<T, R>(WeakReference(this), width, height, operator) {
        override fun onResourceReady(resource: T, glideAnimation: GlideAnimation<in T>?) {
            onResourceReady.invoke(resource, glideAnimation, weakTargetView.get())
        }
    }
}

//Extensions for ImageView

fun ImageView.glideImageTarget(width: Int, height: Int): SimpleTarget<GlideDrawable> {
    return getGlideTargetSimple(width, height) { v: ImageView?, d: Drawable? ->
        v?.setImageDrawable(d)
    }
}

/**
 * Gives Java callers a static form that takes the ImageView as an argument.
 */
@JvmName("glideImageTargetOf")
fun glideImageTarget(view: ImageView, width: Int, height: Int): SimpleTarget<GlideDrawable> = view.glideImageTarget(width, height)
