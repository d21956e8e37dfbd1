/*
 * Audio player actions. The type string, not the constant name, is the code: TIMER_CLOSE carries
 * timing_close and ALUM_NAME carries album_name.
 */
package ai.ling.luka.app.analysis.enum_

enum class AudioPlayActionType(val type: String) {
    COLLECTION("collection"),
    LUKA_PLAY("luka_play"),
    TAG("tag"),
    ALUM_NAME("album_name"),
    LISTEN_TEST("listening_test"),
    SINGLE_CIRCLE("single_circle"),
    ORDER_PLAY("order_play"),
    RANDOM_PLAY("random_play"),
    PREVIOUS("previous"),
    NEXT("next"),
    TIMER_CLOSE("timing_close"),
    CANCEL_COLLECTION("cancel_collection")
}
