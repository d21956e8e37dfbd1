package ai.ling.luka.app.analysis.enum_

/**
 * Two SweetWords send kinds, send_text and send_emoji, held in type.
 */
enum class SweetWordsType(val type: String) {
    SENDTEXT("send_text"),
    SENDEMOJI("send_emoji")
}
