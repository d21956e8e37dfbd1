// Stand-in for Anko's internals (org.jetbrains.anko.internals, not served here): the helpers that
// the builders and intent functions share, which some of this project's files also call directly.
// Written from this project's callers.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException
import java.io.Serializable

object AnkoInternals {

    /** The context views built into [manager] are made with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is not a ViewGroup nor an AnkoContext")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme == 0 || (ctx is ContextThemeWrapper && ctx.themeResId == theme)) ctx
        else ContextThemeWrapper(ctx, theme)

    /** Adds [view] to [manager] with the layout params the view already holds, if any. */
    fun <T : View> addView(manager: ViewManager, view: T) {
        // Any ViewManager that is not a ViewGroup receives the view with the view's own layout
        // params, whereas Anko passes null params to an AnkoContext and throws for any other
        // parent.
        if (manager is ViewGroup) manager.addView(view) else manager.addView(view, view.layoutParams)
    }

    /** A bare context has no view tree: the view is left for the caller to place. */
    fun <T : View> addView(ctx: Context, view: T) {
        if (ctx is ViewManager) addView(ctx as ViewManager, view)
    }

    /** A view of [type] made through its (Context) or (Context, AttributeSet) constructor. */
    fun <T : View> initiateView(ctx: Context, type: Class<T>): T {
        try {
            return type.getConstructor(Context::class.java).newInstance(ctx)
        } catch (ignored: NoSuchMethodException) {
        }
        try {
            return type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(ctx, null)
        } catch (ignored: NoSuchMethodException) {
        }
        throw AnkoException("Can't initiate View of class ${type.name}: no (Context) or (Context, AttributeSet) constructor")
    }

    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    fun internalStartActivityForResult(
        act: Activity,
        activity: Class<out Activity>,
        requestCode: Int,
        params: Array<out Pair<String, Any?>>
    ) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
    }

    fun internalStartActivityForResult(
        fragment: Fragment,
        activity: Class<out Activity>,
        requestCode: Int,
        params: Array<out Pair<String, Any?>>
    ) {
        fragment.startActivityForResult(createIntent(fragment.requireActivity(), activity, params), requestCode)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> when {
                    value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String?>)
                    value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence?>)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable?>)
                    else -> intent.putExtra(key, value as Serializable)
                }
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw AnkoException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
    }
}
