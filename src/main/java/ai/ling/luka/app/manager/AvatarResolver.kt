package ai.ling.luka.app.manager

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.Gender

/**
 * Returns literal resource ids, valid only while the generated resource table keeps the same
 * numbers.
 */
object AvatarResolver {

    // 按性别返回默认头像资源
    fun getAvatarResId(gender: Gender): Int {
        return if (gender == Gender.Female) {
            2131231201
        } else {
            2131231199
        }
    }

    // 按性别文字返回默认头像资源
    fun getAvatarResIdByGender(gender: String): Int {
        // Compared with a localized string, so matching follows the app language; any other text,
        // empty included, gets the other avatar.
        return if (gender == getAppString(2131820861)) {
            2131231201
        } else {
            2131231199
        }
    }

    // 按家庭角色返回默认头像资源
    fun getAvatarResIdByRole(roleName: String): Int {
        // Exact, case-sensitive match; any other role gets the fallback.
        return when(roleName) {
            "father"    -> 2131231194
            "mother"    -> 2131231197
            "grandpa"   -> 2131231196
            "grandma"   -> 2131231195
            else        -> 2131231198
        }
    }
}
