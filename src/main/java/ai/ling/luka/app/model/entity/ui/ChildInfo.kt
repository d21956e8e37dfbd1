/*
 * Holds a child's profile, with derived display forms of the nickname.
 */
package ai.ling.luka.app.model.entity.ui

data class ChildInfo(
        val childId: String,
        var nickname: String
) {
    private val star = '*'
    var age: Int = 0

    var avatar: String = ""
    var gender: Gender = Gender.Female
    var birthday: String = ""
    var familyId: String = ""
    var isJoinRanking = true
    var applyStatus: ApplyStatus = ApplyStatus.None

    // Nickname with its middle characters masked by stars
    val encodedNickName: String
        get() {
            // A name of 0 or 1 characters is left as is, "ab" gives "a*" and "abc" gives "a*c",
            // while longer names keep only their ends, so "abcdef" gives "a**f".
            return if (nickname.length <= 1) {
                nickname
            } else if (nickname.length in 2..3) {
                nickname.replaceRange(1, 2, "$star")
            } else {
                "${nickname.first()}$star$star${nickname.last()}"
            }
        }

    val shortNickName: String
        get() {
            // Names longer than six characters are cut to six plus an ellipsis, so "abcdefg"
            // becomes "abcdef...".
            val formattedName = nickname.take(6)
            return if (nickname.length > 6) "$formattedName..." else formattedName
        }
}
