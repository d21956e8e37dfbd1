/*
 * Generic serializable response envelope carrying an error code, message, payload and request id.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

class LukaResponse<T> : Serializable {
    /**
     * Starting at Int.MIN_VALUE, an unfilled response never counts as successful.
     */
    var errno: Int = Int.MIN_VALUE
    var errmsg: String? = null
    var data: T? = null
    var request_id: String? = null
    var debug: String? = null

    fun isSuccessful(): Boolean {
        return errno == 0
    }
}
