/*
 * Mutable record tying one download's URL and cache file to a user.
 */
package ai.ling.luka.app.repo.entity

data class DownloadEntity(
        var downloadId: String,
        var downloadUrl: String,
        var cachePath: String,
        var fileName: String,
        var progress: Int,
        var userId: String
)
