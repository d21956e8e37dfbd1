/*
 * Carries the download URLs for a book's cover, content JSON and images zip.
 */
package ai.ling.luka.app.model.entity.ui

data class UserGenerateBookSts(
    val bookCoverUrl: String,
    val contentJsonDownloadUrl: String,
    val imagesZipDownloadUrl: String
) : BaseStsEntity()
