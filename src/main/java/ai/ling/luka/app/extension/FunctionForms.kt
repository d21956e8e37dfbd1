/*
 * Each function hands its first argument on to the helper of the same meaning and returns what
 * that helper returns, so calls chain just like the extension forms. The last two let a radius be
 * any Number, widened to Float, and let a price be formatted as a receiver call.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.PbrApplication
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewManager
import android.widget.TextView
import androidx.annotation.StringRes

/*
 * 视图与字符串工具的函数形式：调用处把接收者作为第一个参数传入，如 hide(this)、addText(this, text) {}
 */

fun <T : View> hide(view: T): T = view.hide()

fun <T : View> show(view: T): T = view.show()

fun <T : View> setInvisible(view: T): T = view.setInvisible()

/**
 * owner is never read: the string is always looked up through PbrApplication.app.
 */
fun getAppString(owner: Any?, @StringRes strId: Int): String = PbrApplication.app.getContextString(strId)

inline fun addText(manager: ViewManager, text: CharSequence? = null, init: TextView.() -> Unit = {}): TextView = manager.addText(text, init)

/** [createGradientDrawable] for a radius given as any number (dip values are Ints) */
fun createGradientDrawable(
    colors: List<Int>,
    cornerRadius: Number,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable = createGradientDrawable(colors, cornerRadius.toFloat(), orientation)

/** [formatPrice] called on the price itself */
fun Long.formatPrice(): String = formatPrice(this)
