/*
 * Non-persisted holder pairing a cropped image's int pixels and size with the source image bytes,
 * anchor points and a feature-point count.
 */
package ai.ling.luka.app.db.entity

class CvCropResult(
        val cropImageData : IntArray,
        val cropImageWidth : Int,
        val cropImageHeight : Int,
        val anchorPoint : List<CvAnchorPoint>,
        val originImage: ByteArray,
        val originImageWidth: Int,
        val originImageHeight: Int,
        val featPointNumber : Int
)
