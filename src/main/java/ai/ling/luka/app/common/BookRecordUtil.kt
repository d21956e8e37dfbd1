/*
 * Helpers for the files of a book recording: they build per-user storage folders, cut a four-point
 * region out of a YUV camera frame into a bitmap through one shared CVBookContour, and convert
 * between four anchor points and an eight-int coordinate array. They also move, save, zip, unzip
 * and hash files. Paths start from ugcDir, which reads the build type and the stored user id on
 * every access, so they follow the current user. Zipping recurses through addToZip. Unzipping
 * checks each entry's canonical path before writing anything for it.
 */
package ai.ling.luka.app.common

import ai.ling.cv.BookContourInfo
import ai.ling.cv.CVBookContour
import ai.ling.lib.skel.extension.createDirectories
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.extension.isRelease
import ai.ling.lib.skel.extension.Logger2
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Environment
import app.settings.PreferenceStore
import com.journeyapps.barcodescanner.SourceData
import io.realm.RealmList
import org.apache.commons.codec.binary.Hex
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

const val jpgExtension = "jpg"
val jsonExtension = "json"
const val zipExtension = "zip"

private val picturesDir = "$ugcDir/pictures"

val CONTENT_JSON_NAME = "content" + "." + "json"

val IMAGES_DIR_NAME = "images"

private val CROP_DIR_NAME = "crop"

val COVER_JPG_NAME = "cover" + "." + "jpg"

private val UGC_DIR_NAME = "ugc"

/**
 * A single instance that every cropYuvToBitmap call reuses.
 */
private val cvBookContour = CVBookContour()

val userFolderName: String
    get() = PreferenceStore.instance.userId

/**
 * Recomputed on each access. Non-release builds use a user folder under the app's external Music
 * files directory; release builds use cacheDir/ugc/<userId>.
 */
val ugcDir: File
    get() = if (!isRelease) File(
        PbrApplication.instance
            .getExternalFilesDir(Environment.DIRECTORY_MUSIC), userFolderName
    ) else File(PbrApplication.instance.cacheDir, "ugc/${userFolderName}")

/**
 * The folder of one book's recording under [ugcDir], created if missing
 */
fun makeBookCacheDir(bookId: String): File = File(ugcDir, bookId).createDirectories()

/**
 * 使用YUV模式切图，points中的点会被限制在0至width和0至height之间
 */
fun cropYuvToBitmap(byteArray: ByteArray, width: Int, height: Int, points: IntArray): Bitmap? {
    // 宽高为奇数时减1，保证为偶数
    var w = width
    // Odd sizes are rounded down, so a 641x481 frame is treated as 640x480, and the points below
    // are clamped to that even size.
    var h = height
    if (w % 2 != 0) {
        w -= 1
    }
    if (h % 2 != 0) {
        h -= 1
    }
    val pointList = mutableListOf<Int>()
    points.forEach { p ->
        pointList.add(p)
    }
    // Even indices are x values clamped to [0, w]; odd indices are y values clamped to [0, h]. For
    // example, with h = 480, a y of 500 becomes 480 and an x of -5 becomes 0.
    pointList.forEachIndexed { index, p ->
        if (index % 2 == 0) {
            // 除以2，即index为偶数时，[0, 2, 4, 6]
            if (p < 0) {
                pointList[index] = 0
            } else {
                if (p > w) {
                    pointList[index] = w
                } else {
                    pointList[index] = p
                }
            }
        } else {
            // 除以2，余数为1，即index为其他数时，[1, 3, 5, 7]
            if (p < 0) {
                pointList[index] = 0
            } else {
                if (p > h) {
                    pointList[index] = h
                } else {
                    pointList[index] = p
                }
            }
        }
    }
    val finalPoints = pointList.toIntArray()
    val yuvImage = SourceData(byteArray, w, h, 17, 0)
    yuvImage.setCropRect(Rect(0, 0, w, h))
    // Output buffer with one int per frame pixel. The transform writes the image into m_image_data
    // and reports its size in m_nWidth and m_nHeight, which are read below.
    val bookContourInfo = BookContourInfo(IntArray(yuvImage.dataWidth * yuvImage.dataHeight))
    Logger2.debug("crop finalPoints: ${finalPoints.toList()}")
    val ret = cvBookContour.getTransformImageYUV(
        yuvImage.data,
        yuvImage.dataWidth,
        yuvImage.dataHeight,
        1, finalPoints, bookContourInfo
    )
    // A return of -1 from the transform gives null; any other value builds an RGB_565 bitmap from
    // the filled buffer.
    return if (ret != -1) {
        Bitmap.createBitmap(
            bookContourInfo.m_image_data,
            bookContourInfo.m_nWidth,
            bookContourInfo.m_nHeight,
            Bitmap.Config.RGB_565
        )
    } else {
        null
    }
}

/**
 * Flattens four points to [x0, y0, x1, y1, x2, y2, x3, y3]. Any list that does not hold exactly
 * four points yields eight zeros instead.
 */
fun toCoordinateList(cvPoints: List<CvAnchorPoint>): List<Int> {
    // 将List<CvAnchorPoint>转换成List<Int>
    val coordinates = IntArray(8)
    if (cvPoints.size == 4) {
        for (i in cvPoints.indices) {
            coordinates[i*2] = cvPoints[i].x
            coordinates[i*2 + 1] = cvPoints[i].y
        }
    }
    return coordinates.toList()
}

/**
 * Creates missing parent folders and copies only the current entry's bytes. zipIn stays open, so
 * the caller can move on to the next entry.
 */
private fun extractEntry(zipIn: ZipInputStream, targetFile: File) {
    if (!targetFile.parentFile.exists()) {
        targetFile.parentFile.mkdirs()
    }
    BufferedOutputStream(FileOutputStream(targetFile)).use {
        zipIn.copyTo(it)
    }
}

/**
 * The inverse of toCoordinateList. It writes into the existing point objects in order, and any
 * size other than 8 ints and 4 points throws before anything changes.
 */
fun setAnchorPoints(points: IntArray, cvAnchorPoints: RealmList<CvAnchorPoint>) {
    if (points.size != 8 || cvAnchorPoints.size != 4) {
        throw IllegalArgumentException("v, but found ${points.size}; cvAnchorPoints should be a list of size 4, but found ${cvAnchorPoints.size}")
    }
    cvAnchorPoints.forEachIndexed {index, cvAnchorPoint ->
        cvAnchorPoint.x = points[index*2]
        cvAnchorPoint.y = points[index*2 + 1]
    }
}

/**
 * Copies with overwrite and then deletes the source. A missing source or a directory is silently
 * ignored. If the copy throws, the delete never runs and the source is kept.
 */
fun moveFile(oldFile: File, newFile: File) {
    if (oldFile.exists() && oldFile.isFile) {
        oldFile.copyTo(newFile, true)
        oldFile.delete()
    }
}

/**
 * The extension and the top-level moveFile would both compile to a static method taking two Files,
 * so the JVM name keeps them apart.
 */
@JvmName("moveFileTo")
fun File.moveFile(newFile: File) = moveFile(this, newFile)

@JvmName("saveAsJpeg")
fun Bitmap.saveBitmapAsJpeg(targetFile: File) = saveBitmapAsJpeg(this, targetFile)

@JvmName("coordinateListOf")
fun List<CvAnchorPoint>.toCoordinateList() = toCoordinateList(this)

@JvmName("anchorPointsTo")
fun IntArray.setAnchorPoints(cvAnchorPoints: RealmList<CvAnchorPoint>) = setAnchorPoints(this, cvAnchorPoints)

/**
 * Passes only zipRootDir, so both callbacks keep their defaults, which do nothing.
 */
fun String.zipFolder(outZipPath: String, zipRootDir: Boolean = true) = zipFolder(this, outZipPath, zipRootDir)

fun getJpgExtension() = jpgExtension

fun getZipExtension() = zipExtension

fun getImagesDirName() = IMAGES_DIR_NAME

/**
 * Replaces any existing file and writes JPEG at quality 50.
 */
fun saveBitmapAsJpeg(bitmap: Bitmap, targetFile: File) {
    val folder = targetFile.parentFile
    folder.createDirectories()
    if (targetFile.exists()) {
        targetFile.delete()
    }
    FileOutputStream(targetFile).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
    }
}

/**
 * Fails with RuntimeException when the destination is a file or cannot be created. Entries are
 * extracted in stream order, and later entries overwrite earlier files of the same name.
 */
fun unzip(zipFile: File, destDirectory: File) {
    if (destDirectory.isFile) {
        throw RuntimeException("destDirectory should be directory, found file")
    }
    if (!destDirectory.exists()) {
        val mkdirsSuccess = destDirectory.mkdirs()
        if (!mkdirsSuccess) {
            throw RuntimeException("can not create file ${destDirectory.absolutePath}")
        }
    }
    val destCanonicalPath = destDirectory.canonicalPath
    ZipInputStream(FileInputStream(zipFile)).use {
        var entry = it.nextEntry
        while (entry != null) {
            val entryDestFile = File(destDirectory, entry.name)
            // 防止条目路径跳出目标目录
            val entryCanonicalPath = entryDestFile.canonicalPath
            // With destination /a/out, an entry named ../x resolves to /a/x and is rejected.
            // Appending the separator also stops /a/out2 from passing as a prefix match.
            if (entryCanonicalPath != destCanonicalPath && !entryCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
                throw RuntimeException("illegal zip entry ${entry.name}")
            }
            if (!entry.isDirectory) {
                extractEntry(it, entryDestFile)
            } else {
                entryDestFile.mkdirs()
            }
            it.closeEntry()
            entry = it.nextEntry
        }
    }
}

/**
 * Returns the 32-character lowercase hex MD5, read in 1 MiB chunks. On FileNotFoundException or
 * IOException it returns an empty string.
 */
fun File.getFileMd5(): String {
    val digest = MessageDigest.getInstance("MD5")
    var fileInputStream: FileInputStream? = null
    // 若出现异常，则返回空字符串
    var result = ""
    try {
        fileInputStream = FileInputStream(this)
        val buffer = ByteArray(1024 * 1024)
        var len: Int
        while (fileInputStream!!.available() > 0) {
            len = fileInputStream.read(buffer)
            digest.update(buffer, 0, len)
        }
        result = String(Hex.encodeHex(digest.digest()))
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            fileInputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Same JVM-signature clash as the extension, so the Java name is changed here too.
 */
@JvmName("fileMd5Of")
fun getFileMd5(file: File): String = file.getFileMd5()

/**
 * With zipRootDir true, a folder book1 holding content.json is stored as book1/content.json. With
 * false, the folder's children go to the archive root as content.json. Any exception reaches
 * onZipError with its message, or an empty string, and the code -1.
 */
fun zipFolder(inputFolderPath: String, outZipPath: String, zipRootDir: Boolean = true, onZipSucceed: () -> Unit = {}, onZipError: (String, Int) -> Unit = {_, _ ->}) {
    try {
        val fos = FileOutputStream(outZipPath)
        val zipOut = ZipOutputStream(fos)
        val srcFile = File(inputFolderPath)
        Logger2.info("============== Zip File: ${srcFile.name} ==============")
        if (zipRootDir) {
            addToZip(zipOut, srcFile, srcFile.name)
        } else {
            if (srcFile.isDirectory) {
                val children = srcFile.listFiles()!!
                children.forEach {
                    addToZip(zipOut, it, it.name)
                }
            } else {
                addToZip(zipOut, srcFile, srcFile.name)
            }
        }
        Logger2.info("============== Zip File: ${srcFile.name} finished ==============")
        zipOut.close()
        // Runs only after close has finished the archive.
        onZipSucceed()
    } catch(e: IOException) {
        onZipError(e.message ?: "", -1)
        Logger2.info(e.message)
    } catch (e: Exception) {
        onZipError(e.message ?: "", -1)
    }
}

/**
 * Recurses through directories and joins entry names with '/'. Empty directories get no entry.
 */
private fun addToZip(zipOut: ZipOutputStream, srcFile: File, zipToFileName: String) {
    if (srcFile.isDirectory) {
        val children = srcFile.listFiles()!!
        children.forEach {
            addToZip(zipOut, it, "$zipToFileName/${it.name}")
        }
    } else {
        FileInputStream(srcFile).use {fis ->
            val zipEntry = ZipEntry(zipToFileName)
            // A fixed entry time, so the archive does not record the files' modification times.
            zipEntry.time = 0
            zipOut.putNextEntry(zipEntry)
            fis.copyTo(zipOut)
            zipOut.closeEntry()
        }
    }
}
