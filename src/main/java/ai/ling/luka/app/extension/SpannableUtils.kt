/*
 * Helpers that build styled text and format prices for display. bold and colored share one
 * builder, which concatenates the given pieces and spreads a single span over the whole result.
 * formatPrice prints small values as they are and abbreviates large ones in units of ten thousand.
 */
package ai.ling.luka.app.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import java.text.DecimalFormat

fun bold(vararg content: CharSequence): CharSequence {
    return buildSpannedText(content, StyleSpan(Typeface.BOLD))
}

/**
 * The span is attached empty at position 0 before appending, then re-set over the full length. On
 * return it covers exactly the appended text, and as an exclusive-exclusive span it will not grow
 * when text is later inserted at either edge. If every piece is empty, the span is removed so no
 * zero-length span is left behind.
 */
private fun buildSpannedText(
    content: Array<out CharSequence>,
    vararg tags: Any
): CharSequence {
    val spannable = SpannableStringBuilder()

    fun applySpansOrRemove() {
        for (tag in tags) {
            if (spannable.isNotEmpty()) {
                spannable.setSpan(
                    tag,
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.removeSpan(tag)
            }
        }
    }

    attachSpans(spannable, tags)

    for (charSequence in content) {
        spannable.append(charSequence)
    }

    applySpansOrRemove()

    return spannable
}

private fun attachSpans(spannable: Spannable, tags: Array<out Any>) {
    for (tag in tags) {
        spannable.setSpan(
            tag,
            0,
            0,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

fun colored(@ColorInt color: Int, vararg content: CharSequence): CharSequence {
    return buildSpannedText(content, ForegroundColorSpan(color))
}

/**
 * Values from -99999 to 99999 print as plain digits. Larger values are divided by 10000 with one
 * decimal. For example, 123456 becomes 12.3456, which prints as "12.3W", and -150000 prints as
 * "-15.0W".
 */
fun formatPrice(price: Long): String {
    return if (price in -99999..99999) {
        price.toString()
    } else {
        "${DecimalFormat("#.0").format(price / 10_000.0f)}W"
    }
}
