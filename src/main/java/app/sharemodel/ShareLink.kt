/*
 * Only url decides equality, and cover, title, subtitle and hint stay outside it.
 */
package app.sharemodel

import android.graphics.Bitmap

data class ShareLink(
    val url: String,
) {

    val cover: Bitmap? = null

    var title: String = ""

    var subtitle: String = ""

    var hint: String = ""

}
