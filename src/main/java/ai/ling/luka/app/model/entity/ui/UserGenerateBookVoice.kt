/*
 * Holds one recorded book voice as a Realm object. Persisted fields describe the book, its
 * download and its pages, while @Ignore fields carry screen state such as progress, selection and
 * play status, which Realm does not store.
 */
package ai.ling.luka.app.model.entity.ui

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class UserGenerateBookVoice(
    var bookId: String
) : RealmObject(), DalteNixVoice, Serializable {

    /**
     * Realm needs a no-argument constructor, and this one gives an empty book id.
     */
    constructor() : this("")

    override var voiceId: String = ""
    var encodedBookId: String = ""
    var bookName: String = ""
    var bookCover: String = ""
    var bookPressName: String = ""
    var downloadUrl: String = ""
    var zipMd5: String = ""
    var bookPages: RealmList<DalteNixPage> = RealmList<DalteNixPage>()
    var ownerId: String = ""
    var bookGroupId: String = ""
    var pressVersion: String = ""
    var updateAtTimestamp: Long = System.currentTimeMillis()
    var hasDeviceReadThisBook: Boolean = false

    @Ignore
    var uploadProgress: Int = 0
    @Ignore
    var downloadProgress: Int = 0
    @Ignore
    override var isChecked: Boolean = false

    @Ignore
    var uuid = ""
    @Ignore
    var bookStatus = ResourceStatus.NORMAL
    @Ignore
    var familyRole: RoleEntity = RoleEntity("")

    /**
     * This is evaluated once at construction, while ownerId is still empty, so it starts equal to
     * bookId.
     */
    @PrimaryKey
    var primaryKey: String = bookId + ownerId

    // The getter always reports the book id; the setter only stores the value
    @Ignore
    var fakeVoiceId: String = ""
        get() = bookId

    @Ignore
    override var modeId: String = ""
    @Ignore
    override var modeName: String = ""
    @Ignore
    override var mode: BookVoiceMode = BookVoiceMode.READING
    @Ignore
    override var playStatus = PlayStatus.IDLE
    /**
     * The getter ignores the stored value, so voiceId "v1" with modeId "2" gives "v1#2".
     */
    @Ignore
    override var uniqueVoiceId: String = ""
        get() = "$voiceId#$modeId"

    @Ignore
    var voiceStatus = UserGenerateVoiceStatus.NORMAL
    /**
     * This copies voiceStatus's starting value, NORMAL, when the object is built.
     */
    @Ignore
    var originStatus = voiceStatus
}
