/*
 * Closed set of the two resolution codes a video can take.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 视频清晰度
 */
enum class VideoResolutionCode {
    FD,
    SD
}
