/*
 * Picks a default avatar drawable id from a gender enum, a gender text label or a family role key;
 * each lookup falls back to a default, so unmatched input never fails.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.Gender

/**
 * Default avatar drawables by gender or family role.
 */
object AvatarResolver {

    // 按性别返回默认头像资源
    fun getAvatarResId(gender: Gender): Int {
        return if (gender == Gender.Female) {
            R.drawable.ic_avatar_girl
        } else {
            R.drawable.ic_avatar_boy
        }
    }

    // 按性别文字返回默认头像资源
    fun getAvatarResIdByGender(gender: String): Int {
        // Only an exact match with the female string resource gives the girl avatar; any other
        // text gives the boy avatar.
        return if (gender == getAppString(R.string.ai_ling_luka_baby_info_text_gender_female)) {
            R.drawable.ic_avatar_girl
        } else {
            R.drawable.ic_avatar_boy
        }
    }

    // 按家庭角色返回默认头像资源
    fun getAvatarResIdByRole(roleName: String): Int {
        return when(roleName) {
            "father"    -> R.drawable.ic_avatar_father
            "mother"    -> R.drawable.ic_avatar_mother
            "grandpa"   -> R.drawable.ic_avatar_grandpa
            "grandma"   -> R.drawable.ic_avatar_grandma
            else        -> R.drawable.ic_avatar_other
        }
    }
}
