package ai.ling.luka.app.analysis.enum_

/**
 * Upload kinds for voice recordings: first, edit or retry, held in type.
 */
enum class MyVoiceRecordUploadType(val type: String) {
    FIRST("first"),
    EDIT("edit"),
    RETRY("retry")
}
