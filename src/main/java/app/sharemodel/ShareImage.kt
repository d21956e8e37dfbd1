/*
 * Only the nullable bitmap decides equality, so two instances with null bitmaps are equal.
 */
package app.sharemodel

import android.graphics.Bitmap

data class ShareImage(
    val bitmap:Bitmap? = null
) {
    val cover: Bitmap? = null

    var title: String = ""

    var subtitle: String = ""

    var hint: String = ""

    var footer: String = ""

}
