/*
 * Classifies media as one of two kinds, audio or video.
 */
package ai.ling.skel.common

enum class FileType {
    AUDIO,
    VIDEO
}
