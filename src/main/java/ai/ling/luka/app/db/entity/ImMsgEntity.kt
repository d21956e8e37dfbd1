/*
 * Realm-stored, Serializable chat message record keyed by id; type and status are plain strings,
 * and the nested enums list the known values for them.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class ImMsgEntity(@PrimaryKey var id: String = ""): RealmObject(), Serializable {

    var currentQuavoVexId: String = ""
    var userId: String = ""
    var robotId: String = ""
    var message: String = ""
    var type: String = ""
    var timestamp: Long = 0
    var status: String = ""

    /**
     * Each constant pairs an index with the string form used for a message type.
     */
    enum class TYPE(val index: Int, val type: String) {
        EMOTION(1, "emotion"), // 表情包
        CHAT(2, "chat"), // 自由聊天
    }

    /**
     * FAILURE carries index -1, while SENDING and SUCCESS carry 0 and 1.
     */
    enum class STATUS(val index: Int, val status: String) {
        SENDING(0, "sending"),
        SUCCESS(1, "success"),
        FAILURE(-1, "failure")
    }

}
