/*
 * Realm-persisted book record keyed by bookUuid that owns its captured pictures and string-wrapped
 * tags, alongside checksum, upload and status fields.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.db.entity.StringWrapper
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BookCaptureBook(
    @PrimaryKey var bookUuid: String) : RealmObject() {
    var bookId: String? = ""
    var isbn: String = ""
    var childId: String = ""
    var bookName: String? = ""
    var pressName: String? = ""
    var coverUrl: String? = ""
    var pictures: RealmList<BookCapturePicture> = RealmList()
    var bookTags: RealmList<StringWrapper> = RealmList()
    var coverName: String = ""
    var imageZipMd5: String = ""
    var contentJsonMd5: String = ""
    var contentUrl: String = ""
    /**
     * Defaults to true, so a newly created book does not start out flagged as a failed upload.
     */
    var isUploadRecordSucceed: Boolean = true
    var updatedAt: Int? = 0
    /**
     * The default of 0 equals captureStatusCapturing, declared next to BookCapturePicture.
     */
    var captureStatus: Int = 0
    var isContentIllegal : Boolean = false
    var isUploadingRecord: Boolean = false
    var uploadProgress: Int = 0
    var userId: String? = null

    // No-argument constructor required by Realm
    constructor() : this("")
}
