/*
 * Looks up the current theme's selectable item background and returns it as a drawable that is
 * ready to use.
 */
package ai.ling.luka.app.widget.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

// Resolves the theme's selectableItemBackground drawable.
fun getSelectableBackground(context: Context): Drawable? {
    val outResolveType = TypedValue()
    // resolveRefs is true, so resourceId ends up holding the resource that the attribute finally
    // refers to.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground,
            outResolveType,
            true)
    val attribute = intArrayOf(android.R.attr.selectableItemBackground)
    // That resourceId is used as the style to read from, and the array's single index 0 is
    // selectableItemBackground.
    val typedArray = context.theme.obtainStyledAttributes(outResolveType.resourceId, attribute)
    val drawable = typedArray.getDrawable(0)
    // Recycling must come after getDrawable, because a recycled TypedArray can no longer be read.
    typedArray.recycle()
    return drawable

}
