/*
 * Realm-stored page picture holding crop and origin image URIs and anchor points, while bitmap,
 * selection and availability live only in memory through @Ignore.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.db.entity.CvAnchorPoint
import android.graphics.Bitmap
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class BookCapturePicture(
    var pageNumber: Int = 0,
    var cropImageUri: String? =
        "",
    var originImageUri: String? =
        "",
    var imageTitle: String? = "") : RealmObject() {
    @PrimaryKey
    var uuid : String = UUID.randomUUID().toString()
    @Ignore
    var bitmap: Bitmap? = null
    var cvAnchorPoints: RealmList<CvAnchorPoint> = RealmList()
    @Ignore
    var isSelected: Boolean = false
    @Ignore
    var isPictureAvailable : Boolean = true
}

/**
 * The status codes are not declared in numeric order; for example, uploading is 4 while part
 * record is 5.
 */
val captureStatusAllSet=3
val captureStatusStudying=2
val captureStatusNoRecord=1
val captureStatusPartRecord=5
val captureStatusUploading=4
val captureStatusCapturing=0
val captureStatusNoInfo=-1
