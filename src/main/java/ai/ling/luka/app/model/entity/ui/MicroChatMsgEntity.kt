/*
 * Defines a chat message between a user and a robot that Realm stores, optionally carrying audio.
 * The TYPE, SENDER, STATUS and PlayStatus values are kept as lowercase name strings in the
 * matching fields, so readers compare against name.toLowerCase() values. The init block gives
 * every non-primitive field a default, and the no-argument constructor runs through it with an
 * empty id.
 */
package ai.ling.luka.app.model.entity.ui

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MicroChatMsgEntity(id: String): RealmObject() {

    /**
     * 以下枚举的值以 name.toLowerCase() 的形式存入对应字段
     */
    enum class TYPE { HEADER, EMOTION, TEXT, AUDIO }
    enum class SENDER { USER, ROBOT }
    enum class STATUS { SENDING, SUCCESS, FAILURE }
    enum class PlayStatus { PLAYING, STOP, LOADING }

    @PrimaryKey
    var id: String
    var userId: String
    var robotId: String
    var currentQuavoVexId: String // 当前切换到的家庭组id
    var timestamp: Long = 0
    var type: String
    var sender: String
    var status: String
    var unread: Boolean
    var deleted: Boolean = false

    var message : String
    var localURL : String
    var remoteURL : String
    var md5: String

    var duration : Long = 0
    var playStatus: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MicroChatMsgEntity
        // Equal when the ids match and are non-empty, or when the md5 values match and are
        // non-empty. For example, two messages with empty ids that both have md5 "x" are equal.
        // Two separate messages with empty id and empty md5 are not equal.
        return !((id != other.id || id.isEmpty()) && (md5 != other.md5 || md5.isEmpty()))
    }

    /**
     * Folds all sixteen fields in declaration order with the usual multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + robotId.hashCode()
        result = 31 * result + currentQuavoVexId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + localURL.hashCode()
        result = 31 * result + remoteURL.hashCode()
        result = 31 * result + md5.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + playStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "MicroChatMsgEntity(id='$id', userId='$userId', robotId='$robotId', currentQuavoVexId='$currentQuavoVexId', timestamp=$timestamp, type='$type', sender='$sender', status='$status', unread=$unread, deleted=$deleted, message='$message', localURL='$localURL', remoteURL='$remoteURL', md5='$md5', duration=$duration, playStatus='$playStatus')"
    }

    /**
     * Defaults to an unread text message from the user that is still sending, with playback
     * stopped, so type becomes "text" and status becomes "sending".
     */
    init {
        this.id = id
        this.userId = ""
        this.robotId = ""
        this.currentQuavoVexId = ""
        this.type = MicroChatMsgEntity.TYPE.TEXT.name.toLowerCase()
        this.sender = MicroChatMsgEntity.SENDER.USER.name.toLowerCase()
        this.status = MicroChatMsgEntity.STATUS.SENDING.name.toLowerCase()
        this.unread = true
        this.message = ""
        this.localURL = ""
        this.remoteURL = ""
        this.md5 = ""
        this.playStatus = MicroChatMsgEntity.PlayStatus.STOP.name.toLowerCase()
    }

    // Do NOT remove this constructor. Realm can not init the obj * without * it.
    constructor() : this("")
}
