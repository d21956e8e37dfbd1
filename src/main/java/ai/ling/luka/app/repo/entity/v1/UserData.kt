/*
 * Groups a nullable user record and a nullable baby record into one Serializable holder. Each
 * nested bean is mutable and derives its edited flag from an integer field.
 */
package ai.ling.luka.app.repo.entity.v1

import java.io.Serializable

class UserData : Serializable {
    var user: UserBean? = null
    var baby: BabyBean? = null

    class UserBean : Serializable {
        var id = 0
        var phonenum: String? = null
        var nickname: String? = null
        var identity: String? = null
        var icon: String? = null
        var is_guest = false
        var code: String? = null
        var captcha: String? = null
        var yunxin_accid: String? = null
        var yunxin_token: String? = null
        var is_edited = 0

        /**
         * Only the value 1 counts as edited; 0, the default, or any other integer reads as false.
         */
        val isEdited: Boolean
            get() = is_edited == 1
    }

    class BabyBean : Serializable {
        var id = 0
        var nickname: String? = null
        var icon: String? = null
        var birthday: String? = null
        var yunxin_accid: String? = null
        var yunxin_token: String? = null
        var is_edited = 0

        /**
         * Same rule as the user bean: true only when is_edited is 1.
         */
        val isEdited: Boolean
            get() = is_edited == 1
    }
}
