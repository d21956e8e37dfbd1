/*
 * Only targetUrl decides equality, and title, cover, subtitle and hint are mutable extras.
 */
package app.sharemodel

import android.graphics.Bitmap

data class ShareWeb(
    val targetUrl: String,
) {

    var title: String = ""

    var cover: Bitmap? = null

    var subtitle: String = ""

    var hint: String = ""

}
