/*
 * Every text-view name here builds the same TextView through addText and runs init on it. Every
 * string name resolves the resource through the application, and the receiver or owner it takes is
 * never read. gone, visible and invisible forward to hide, show and setInvisible.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.PbrApplication
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewManager
import android.widget.TextView
import androidx.annotation.StringRes

/*
 * 其他名称下的文本与字符串工具：文本视图即 [addText]，字符串即 [getAppString]
 */

inline fun ViewManager.addTextDefaults(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
inline fun ViewManager.addTextView(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
/**
 * JvmName is needed because the extension addTextView also compiles to a static method taking the
 * ViewManager first, and the two signatures would clash on the JVM.
 */
@JvmName("addTextViewTo") inline fun addTextView(manager: ViewManager, text: CharSequence?, init: TextView.() -> Unit = {}) = manager.addText(text, init)
inline fun ViewManager.addLabel(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
inline fun ViewManager.textView(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
inline fun ViewManager.styledTextView(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
inline fun ViewManager.textLabel(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)
inline fun ViewManager.appTextView(text: CharSequence? = null, init: TextView.() -> Unit = {}) = addText(text, init)

/**
 * Falls back to the application when context is null, so a caller with no context still gets a
 * string, from the application's resources.
 */
fun getContextString(context: Context?, @StringRes strId: Int): String = (context ?: PbrApplication.app).getString(strId)

/**
 * The receiver is never read, so any object can call this and gets the same application string.
 */
fun Any.string(@StringRes strId: Int) = getAppString(strId)
fun Any.getStringRes(@StringRes strId: Int) = getAppString(strId)
/**
 * Renamed on the JVM because the extension Any.getStringRes compiles to the same (Object, int)
 * signature as this top-level function.
 */
@JvmName("getStringResOf")
fun getStringRes(owner: Any?, @StringRes strId: Int) = PbrApplication.app.getContextString(strId)
fun Any.getString(@StringRes strId: Int) = getAppString(strId)
fun Any.resString(@StringRes strId: Int) = getAppString(strId)
fun Any.localizedString(@StringRes strId: Int) = getAppString(strId)
/**
 * Same JVM clash as getStringRes, here with Any.localizedString.
 */
@JvmName("localizedStringOf")
fun localizedString(owner: Any?, @StringRes strId: Int) = PbrApplication.app.getContextString(strId)
fun Any.stringOf(@StringRes strId: Int) = getAppString(strId)
/**
 * Same JVM clash as getStringRes, here with Any.stringOf.
 */
@JvmName("stringOfOwner")
fun stringOf(owner: Any?, @StringRes strId: Int) = PbrApplication.app.getContextString(strId)
fun resourceString(owner: Any?, @StringRes strId: Int) = PbrApplication.app.getContextString(strId)
fun Any.stringRes(@StringRes strId: Int) = getAppString(strId)
fun Any.getResString(@StringRes strId: Int) = getAppString(strId)

/**
 * These return the receiver, so they can sit in a call chain.
 */
fun <T : View> T.gone(): T = hide()
fun <T : View> T.visible(): T = show()
fun <T : View> T.invisible(): T = setInvisible()

/**
 * 标题字体
 */
fun titleTypeface(): Typeface = Typeface.DEFAULT_BOLD
