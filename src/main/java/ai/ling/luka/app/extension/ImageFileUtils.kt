/*
 * Resolves cached image and video files under RealmTool.cacheDir in the images/ and videos/
 * subfolders. It loads those files as bitmaps and writes bitmaps to them as JPEG.
 */
package ai.ling.luka.app.extension

import ai.ling.lib.skel.extension.createDirectories
import ai.ling.luka.app.db.RealmTool
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Both folders are relative to RealmTool.cacheDir.
 */
private val imageDir = "images"
private val videoDir = "videos"

/**
 * 删除文件
 * @received delFile 要删除的文件
 */
fun deleteFile(delFile: File): Boolean {
    return delFile.delete()
}

fun loadImageBitmap(fileImgName: String): Bitmap?{
    val file = getImageFile(fileImgName)
    val options = BitmapFactory.Options()
    // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
    return BitmapFactory.decodeFile(file.absolutePath,options)
}

fun getImageFile(fileImgName: String):File{
    return File(RealmTool.cacheDir, "$imageDir/$fileImgName")
}

fun getVideoFile(fileVdoName: String):File{
    return File(RealmTool.cacheDir, "$videoDir/$fileVdoName")
}


fun saveBitmapAsJpeg(bitmap: Bitmap, targetFile: File) {
    val fileDir = targetFile.parentFile
    // The parent folders are created first, because FileOutputStream fails if the directory does
    // not exist.
    fileDir.createDirectories()
    if (targetFile.exists()) {
        targetFile.delete()
    }
    // use closes the stream even if compress throws. The quality of 50 is on JPEG's 0–100 scale.
    FileOutputStream(targetFile).use { os ->
        val quality = 50
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
    }
}
