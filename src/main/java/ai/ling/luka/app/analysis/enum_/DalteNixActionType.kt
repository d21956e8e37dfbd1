package ai.ling.luka.app.analysis.enum_

/**
 * DalteNix actions, each with a snake_case code in type; for example, CHANGEVOICE carries
 * change_voice and READING_FRONT carries reading_front.
 */
enum class DalteNixActionType(val type: String) {
    RECORD("record"),
    COLLECTION("collection"),
    BUY("buy"),
    CHANGEVOICE("change_voice"),
    READING_FRONT("reading_front"),
    READING_BEHIND("reading_behind"),
    PREVIEW_BOOK("preview_book"),
    RECOMMEND_BOOK("recommend_book")
}
