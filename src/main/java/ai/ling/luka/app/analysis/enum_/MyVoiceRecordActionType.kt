package ai.ling.luka.app.analysis.enum_

/**
 * Voice recording actions: retake_voice, listening_test and delete, held in type.
 */
enum class MyVoiceRecordActionType(val type: String) {
    RETAKE_VOICE("retake_voice"),
    LISTENING_TEST("listening_test"),
    DELETE("delete")
}
