package ai.ling.luka.app.repo.entity

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any stored ordinals.
 */
enum class BookStatisticsType {
    READING_TIMES, // 阅读次数
    READING_DURATION, // 阅读时长
    READING_COUNT // 阅读绘本
}
