/*
 * Holds a child's study time and encouragement text, plus display details that can be copied from
 * another instance.
 */
package ai.ling.luka.app.model.entity.ui

data class ChildVideoCourseStudyInfo(
    private val studyDurationInSec: Long,
    private val encourageText: String) {
    var childAvatar = ""
    var childNickname = ""
    var childGender: Gender = Gender.None

    fun copyChildInfoFrom(other: ChildVideoCourseStudyInfo?) {
        other?.let {
            this.childAvatar = it.childAvatar
            this.childNickname = it.childNickname
            this.childGender = it.childGender
        }
    }

    /**
     * Integer division truncates, so 119 seconds gives 1 minute, and 7199 seconds gives 119
     * minutes and then 1 hour.
     */
    fun getStudyDurationInMin() = studyDurationInSec / 60

    fun getStudyDurationInHour() = getStudyDurationInMin() / 60

    /**
     * Under one full minute of study, no text is shown.
     */
    fun getFormattedEncourageText() = if (getStudyDurationInMin() < 1L) "" else encourageText
}
