package ai.ling.luka.app.widget.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

// Resolves the theme's selectableItemBackground drawable.
fun Context.getSelectableBackground(): Drawable? {
    val outResolveType = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackground,
            outResolveType,
            true)
    val attribute = intArrayOf(android.R.attr.selectableItemBackground)
    val typedArray = theme.obtainStyledAttributes(outResolveType.resourceId, attribute)
    val drawable = typedArray.getDrawable(0)
    typedArray.recycle()
    return drawable

}
