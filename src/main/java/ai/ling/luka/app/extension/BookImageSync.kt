/*
 * Rebuilds a book's clipped page images and picture records from its saved capture content,
 * returning untouched if readBookCaptureContent yields null. Each content entry with a matching
 * source file is cropped by its crop points and written as a JPEG. The first crop is copied over
 * the cover file. The matching picture entry, found by uuid or newly created, gets both paths and
 * four anchor points.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.common.cropYuvToBitmap
import ai.ling.luka.app.common.jpgExtension
import ai.ling.luka.app.common.setAnchorPoints
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import android.graphics.BitmapFactory
import io.realm.RealmList
import java.io.File

private const val DEFAULT_SIZE = 350

/**
 * 从 jsonData 图片同步到 bookImages
 * @param dbData 数据库对象
 */
fun updateBookImages(dbData: UserGenerateDalteNix) {
    val bookId = dbData.bookId
    val imagesDir = getLocalImagesDir(dbData)
    val newJson = readBookCaptureContent(dbData) ?: return

    dbData.imageZipMd5 = newJson.imageZipMd5

    // 遍历 contents，生成 clippedImagePath
    for ((index, content) in newJson.contents.withIndex()) {
        // Entries whose uuid has no source file are skipped, so they get no picture record.
        val srcImage = imagesDir.listFiles().find { it.nameWithoutExtension == content.uuid } ?: continue
        val image = BitmapFactory.decodeFile(srcImage.absolutePath)
        val clippedBitmap = cropYuvToBitmap(
            ImageUtils.bitmapToYuv420sp(image),
            image.width,
            image.height,
            content.cropPoint.toIntArray()
        )
        val clippedImage = File(getLocalClippedImagesDir(dbData), "${content.uuid}_clipped.${jpgExtension}")
        if (clippedBitmap != null) {
            saveBitmapAsJpeg(clippedBitmap, clippedImage)

            // Only index 0 becomes the cover, overwriting any existing file. If its crop returns
            // null, the previous cover stays.
            if (index == 0) {
                val dstCoverImage = getLocalIndexFile(dbData)
                clippedImage.copyTo(dstCoverImage, true)
            }
        }

        // 查找或创建 UserGenerateDalteNixImage
        val userGenerateDalteNixImage = if (dbData.pictures.any { it.uuid == content.uuid }) {
            dbData.pictures.firstOrNull { it.uuid == content.uuid }
        } else {
            UserGenerateDalteNixImage(index).apply {
                uuid = content.uuid
                dbData.pictures.add(this)
            }
        }

        // 设置 cropImageUri
        userGenerateDalteNixImage?.let {
            it.cropImageUri = clippedImage.absolutePath
            it.originImageUri = srcImage.absolutePath
            val trapezium = RealmList<CvAnchorPoint>()
            for (i in 0 until 4) {
                trapezium.add(CvAnchorPoint())
            }
            setAnchorPoints(content.cropPoint.toIntArray(), trapezium)
            it.cvAnchorPoints = trapezium
        }
    }
}

fun getDefaultSize(): Int {
    return DEFAULT_SIZE
}
