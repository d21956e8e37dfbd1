/*
 * Pairs an imageZipMd5 value with its list of PictureItem entries.
 */
package ai.ling.luka.app.repo.entity

data class BookCaptureContent(val imageZipMd5: String, val contents: List<PictureItem>)
