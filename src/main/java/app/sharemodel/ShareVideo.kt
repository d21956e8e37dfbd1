/*
 * Only videoUrl decides equality, so cover and the text fields stay outside equals and copy.
 */
package app.sharemodel

import android.graphics.Bitmap

data class ShareVideo(
    val videoUrl: String,
) {

    val cover: Bitmap? = null

    var title: String = ""

    var subtitle: String = ""

    var hint: String = ""

    var footer: String = ""

}
