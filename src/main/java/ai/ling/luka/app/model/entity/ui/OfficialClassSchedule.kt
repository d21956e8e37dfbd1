/*
 * Serializable official class schedule with fixed id, name and albums plus mutable details.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class OfficialClassSchedule(
    val id: String,
    val name: String,
    val albums: List<StoryAlbum>
) : Serializable {
    /**
     * Fields declared in the body stay outside equals, hashCode, toString and copy.
     */
    var editorRecommend: String = ""
    var classScheduleCover: String = ""

    var ageTags: List<String> = listOf()
    var categoryTags: List<String> = listOf()
    var courses: MutableList<ClassScheduleCourse> = ArrayList()
}
