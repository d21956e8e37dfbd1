/*
 * Realm-stored page of a user picture book, keyed by a random UUID made per instance; the @Ignore
 * fields bitmap and isSelected stay in memory only and are never persisted.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.db.entity.CvAnchorPoint
import android.graphics.Bitmap
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class UserGenerateDalteNixImage(
    var pageNumber: Int = 0,
    var cropImageUri: String? = "",
    var originImageUri: String? = "",
    var imageTitle: String? = ""
) : RealmObject() {
    @PrimaryKey
    var uuid: String = UUID.randomUUID().toString();

    @Ignore
    var bitmap: Bitmap? = null;

    @Ignore
    var isSelected: Boolean = false;

    var isImageAvailable: Boolean = true;

    /**
     * Each new page starts with four default CvAnchorPoint entries.
     */
    var cvAnchorPoints: RealmList<CvAnchorPoint> = RealmList(CvAnchorPoint(), CvAnchorPoint(), CvAnchorPoint(), CvAnchorPoint())
}
