package ai.ling.luka.app.analysis.enum_

/**
 * Single-item actions. The codes listening_test, collection and cancel_collection also appear in
 * AudioPlayActionType.
 */
enum class CommonPlaySingleAction(val action: String) {

    PUSH_DEVICE_PLAY_SINGLE("luka_play_single"),
    MOBILE_AUDITION("listening_test"),
    COLLECTION_SINGLE("collection"),
    CANCEL_COLLECTION_SINGLE("cancel_collection")


}
