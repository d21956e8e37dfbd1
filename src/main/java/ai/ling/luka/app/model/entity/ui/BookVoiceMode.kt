/*
 * Lists the six modes, from plain reading to listen-and-repeat playback.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 绘本模式
 */
enum class BookVoiceMode {
    READING,
    DEEP_READING,
    PREMIUM,
    BILINGUAL,
    SINGING,
    LISTEN_AND_REPEAT;
}
