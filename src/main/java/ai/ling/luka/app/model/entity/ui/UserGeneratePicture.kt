/*
 * Describes one picture page: its number, crop and original image URIs, title, in-memory bitmap,
 * selection and availability flags, and CV anchor points.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.db.entity.CvAnchorPoint
import android.graphics.Bitmap
import io.realm.RealmList

open class UserGeneratePicture(
    var pageNumber: Int = 0,
    var cropImageUri: String? = "",
    var originImageUri: String? = "",
    var imageTitle: String? = ""
) {

    var bitmap: Bitmap? = null
    var isSelected: Boolean = false
    var isPictureAvailable: Boolean = true

    /**
     * This class is not a RealmObject, so the list stays unmanaged and works as an ordinary
     * in-memory list.
     */
    var cvAnchorPoints = RealmList<CvAnchorPoint>()
}
