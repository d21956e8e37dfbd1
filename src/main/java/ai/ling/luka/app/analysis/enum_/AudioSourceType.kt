package ai.ling.luka.app.analysis.enum_

/**
 * Audio source kinds, with the same two codes as CategoryType: book and story.
 */
enum class AudioSourceType(val type: String){
    BOOK("book"),
    STORY("story")
}
