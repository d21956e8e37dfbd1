// Stand-in for Anko (org.jetbrains.anko, not served here): dimension helpers, layout size
// constants and the view property extensions (colours, backgrounds, images, text, padding).
// Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

// Density-independent pixels and scaled pixels to pixels, and back.
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.sp(value: Int): Int = sp(value.toFloat())
fun Context.sp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()
fun Context.px2dip(px: Int): Float = px / resources.displayMetrics.density

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
fun View.px2dip(px: Int): Float = context.px2dip(px)

fun Fragment.dip(value: Int): Int = requireActivity().dip(value)
fun Fragment.dip(value: Float): Int = requireActivity().dip(value)

class AnkoException(message: String = "") : RuntimeException(message)

/**
 * Getters that call this compile here and throw only when read at run time, whereas Anko marks
 * such getters deprecated at error level, so code that reads them does not compile.
 */
private fun noGetter(name: String): Nothing = throw AnkoException("'$name' property does not have a getter")

/**
 * Reads back the colour of a ColorDrawable background, or transparent for any other background,
 * whereas Anko gives this property no getter.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    set(value) = setBackgroundColor(value)

var View.backgroundResource: Int
    get() = noGetter("backgroundResource")
    set(value) = setBackgroundResource(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.enabled: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }

/**
 * Reads paddingLeft here, and the horizontal and vertical forms below read their left and top
 * padding, whereas Anko gives these three properties no getter.
 */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * Reads currentTextColor here, whereas Anko's textColor has no getter.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

var TextView.textResource: Int
    get() = noGetter("textResource")
    set(value) = setText(value)

var TextView.textSizeDimen: Int
    get() = noGetter("textSizeDimen")
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(value))

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(value) = setSingleLine(value)

var TextView.lines: Int
    get() = noGetter("lines")
    set(value) = setLines(value)

var ImageView.imageResource: Int
    get() = noGetter("imageResource")
    set(value) = setImageResource(value)

var ImageView.imageBitmap: Bitmap?
    get() = noGetter("imageBitmap")
    set(value) = setImageBitmap(value)

/** The colour with its alpha channel replaced by [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or ((alpha and 0xFF) shl 24)

inline fun ViewGroup.forEachChildWithIndex(action: (Int, View) -> Unit) {
    for (i in 0 until childCount) action(i, getChildAt(i))
}

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

fun SpannableStringBuilder.appendln(): SpannableStringBuilder = append('\n')

/** Appends [text] carrying each of [spans], then a line break. */
fun SpannableStringBuilder.appendln(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    for (span in spans) setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return append('\n')
}
