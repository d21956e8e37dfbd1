/*
 * Pairs an image archive MD5 with its list of page items.
 */
package ai.ling.luka.app.model.entity.ui

data class UserGenerateDalteNixContent (
    val imageZipMd5:String,
    val contents:List<PictureItem>
)
