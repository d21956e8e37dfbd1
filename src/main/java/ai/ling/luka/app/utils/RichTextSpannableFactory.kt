/*
 * A function object that returns a new, empty SpannableStringBuilder on every invoke call.
 */
package ai.ling.luka.app.utils

import android.text.SpannableStringBuilder

internal object RichTextSpannableFactory : () -> SpannableStringBuilder {
    override fun invoke(): SpannableStringBuilder {
        return SpannableStringBuilder()
    }
}
