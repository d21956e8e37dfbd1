/*
 * Holds one book upload request for a child, with nullable tags and an optional id.
 */
package ai.ling.luka.app.repo.entity.request

data class UploadBookInfo(
    val childId: String,
    val bookName: String,
    val isbn: String,
    val press: String,
    val bookTags: List<String>?,
    val uuid: String,
    val coverName: String,
    val imageZipMd5: String,
    val contentJsonMd5: String,
    val id: String? = ""
)
