package ai.ling.luka.app.extension

import android.util.TypedValue
import android.view.View

/**
 * Gives a clickable view the theme's press feedback, drawn over its content
 */
fun addClickEffect(view: View) {
    val value = TypedValue()
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    view.foreground = view.context.getDrawable(value.resourceId)
}
