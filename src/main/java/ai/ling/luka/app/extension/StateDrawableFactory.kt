/*
 * Builds StateListDrawable and ColorStateList objects for enabled and disabled states, loading
 * drawables from resources and parsing fixed colours through ThemeColors. The StateDrawableFactory
 * object exposes these functions under member names, including several aliases with identical
 * behaviour.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import app.ui.theme.ThemeColors as ColorParser

fun StateListDrawable.addStateImages(stateNormal: Int, resourceNormal: Int, stateUnable: Int, resourceUnable:Int): StateListDrawable{
    // This returns a new drawable, and the receiver is left unchanged. Both images load from
    // PbrApplication.app and not from a passed context.
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(stateNormal),
        ContextCompat.getDrawable(PbrApplication.app, resourceNormal)
    )
    drawable.addState(intArrayOf(stateUnable),
        ContextCompat.getDrawable(PbrApplication.app, resourceUnable)
    )
    return drawable
}

fun createEnabledStateDrawable(context: Context): StateListDrawable {
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(android.R.attr.state_enabled),
        ContextCompat.getDrawable(
            context,
            R.drawable.enabled_drawable
        )
    )
    // A negative attribute matches when that state is absent. A StateListDrawable uses the first
    // state set that matches, so the enabled entry is checked first.
    drawable.addState(intArrayOf(-android.R.attr.state_enabled),
        ContextCompat.getDrawable(
            context,
            R.drawable.enabled_disabled_drawable
        )
    )
    return drawable
}


fun createTextColorList(context: Context): ColorStateList {
    val states = arrayOfNulls<IntArray>(2)
    states[0] = intArrayOf(android.R.attr.state_enabled)
    states[1] = intArrayOf(-android.R.attr.state_enabled)
    val colors = IntArray(2)
    colors[0] = ColorParser.parseColor("#FF444444")
    colors[1] = ColorParser.parseColor("#FFB8B8B8")
    // An enabled view gets #FF444444 and a disabled view gets #FFB8B8B8. The first state that
    // matches wins.
    return ColorStateList(states, colors)
}

/**
 * The state drawables above under the name their callers use: `StateDrawableFactory.x(...)`
 */
object StateDrawableFactory {
    fun addStateImages(drawable: StateListDrawable, stateNormal: Int, resourceNormal: Int, stateUnable: Int, resourceUnable: Int) =
        drawable.addStateImages(stateNormal, resourceNormal, stateUnable, resourceUnable)

    /**
     * addStates behaves the same as addStateImages, createPlayDrawable the same as
     * createEnabledStateDrawable, and createTextColor the same as createTextColorList.
     */
    fun addStates(drawable: StateListDrawable, stateNormal: Int, resourceNormal: Int, stateUnable: Int, resourceUnable: Int) =
        drawable.addStateImages(stateNormal, resourceNormal, stateUnable, resourceUnable)

    /**
     * The package-qualified name is needed because an unqualified call would resolve to this
     * member and call itself.
     */
    fun createEnabledStateDrawable(context: Context) = ai.ling.luka.app.extension.createEnabledStateDrawable(context)

    /** the play-with-device icon: enabled and disabled images */
    fun createPlayDrawable(context: Context) = ai.ling.luka.app.extension.createEnabledStateDrawable(context)

    fun createTextColorList(context: Context) = ai.ling.luka.app.extension.createTextColorList(context)

    fun createTextColor(context: Context) = ai.ling.luka.app.extension.createTextColorList(context)
}
