/*
 * Resolves the on-disk layout for user-made picture books and their recorded voices under the app
 * cache, and stores voices in a separate Realm. Picture paths hang from getPicturesDir, which is
 * keyed by the book's id or, when that is empty, its uuid. A book without an id uses the "local"
 * tree and one with an id uses the "temp" tree, so getBookDir, getImagesDir and
 * getClippedImagesDir switch between them. Voice paths sit under the book id, with a "local"
 * folder for recordings and a zip-md5 folder for downloads. saveVoices fills each page's record
 * paths from these folders before writing to Realm.
 */
package ai.ling.luka.app.extension

import ai.ling.lib.skel.extension.createDirectories
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.common.CONTENT_JSON_NAME
import ai.ling.luka.app.common.COVER_JPG_NAME
import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.common.userFolderName
import ai.ling.luka.app.db.RealmTool
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.repo.entity.BookCaptureContent
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import com.netease.nimlib.sdk.media.record.RecordType
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import app.settings.PreferenceStore
import java.io.File

/**
 * Like the other directory getters here, this creates the folder on every call, so callers can
 * write into the result directly.
 */
fun getTempImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getTempDir(userGenerateDalteNix), "/images").createDirectories()
}

fun getTempDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getPicturesDir(userGenerateDalteNix), "/temp").createDirectories()
}

/**
 * Voices are grouped per book id under the owner's folder. getLocalVoiceDir and getVoiceFinalDir
 * then split them further by voice key.
 */
fun getVoicesDir(userId: String, voice: UserGenerateBookVoice): File {
    return File(getUserDir(userId), "${voice.bookId}/voices").createDirectories()
}

fun getLocalVoiceDir(userId: String, voice: UserGenerateBookVoice): File {
    return File(getVoicesDir(userId, voice), "${voice.getVoiceKey()}/local").createDirectories()
}

/**
 * The folder is named by the downloaded zip's md5, so a new zip gets its own folder instead of
 * mixing with old files.
 */
fun getVoiceFinalDir(userId: String, voice: UserGenerateBookVoice): File {
    return File(getVoicesDir(userId, voice), "${voice.getVoiceKey()}/${voice.zipMd5}").createDirectories()
}

/** A voice is downloaded once its final folder (named by the zip's md5) holds the unpacked files */
val UserGenerateBookVoice.needsDownload: Boolean
    get() = getVoiceFinalDir(ownerId, this).list().isNullOrEmpty()

fun getUserDir(userId: String): File {
    return File(getUgcCacheDir(), userId).createDirectories()
}

/**
 * Prefers the temporary recording when that file exists on disk. Otherwise it falls back to
 * recordPath, which saveVoices sets only for fully downloaded voices.
 */
val DalteNixPage.latestUserGenerateVoicePath: String
    get() = if (File(tempRecordPath).exists()) tempRecordPath else recordPath

/**
 * Root of everything in this file. It separates data per userFolderName, and getUserDir adds a
 * further level per user id.
 */
fun getUgcCacheDir(): File {
    return File(PbrApplication.instance.cacheDir, "ugc/$userFolderName").createDirectories()
}

fun getLocalContentJsonFile(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getLocalDir(userGenerateDalteNix), CONTENT_JSON_NAME)
}

/**
 * Resolves through getBookDir, so for a book without an id this is the same file
 * getLocalContentJsonFile returns. Neither function creates the file.
 */
fun getRootContentJsonFile(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getBookDir(userGenerateDalteNix), CONTENT_JSON_NAME)
}

/**
 * A null or empty bookId selects the local tree. Any other value selects the temp tree under the
 * same pictures folder.
 */
fun getBookDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return if (userGenerateDalteNix.bookId.isNullOrEmpty()) getLocalDir(userGenerateDalteNix) else getTempDir(userGenerateDalteNix)
}

fun getLocalIndexFile(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getLocalDir(userGenerateDalteNix), COVER_JPG_NAME)
}

fun getRootIndexFile(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getBookDir(userGenerateDalteNix), COVER_JPG_NAME)
}

fun getClippedImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return if (userGenerateDalteNix.bookId.isNullOrEmpty()) getLocalClippedImagesDir(userGenerateDalteNix) else getTempClippedImagesDir(userGenerateDalteNix)
}

fun getTempClippedImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getTempDir(userGenerateDalteNix), "/clippedImages").createDirectories()
}

fun getImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return if (userGenerateDalteNix.bookId.isNullOrEmpty()) getLocalImagesDir(userGenerateDalteNix) else getTempImagesDir(userGenerateDalteNix)
}

fun getLocalClippedImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getLocalDir(userGenerateDalteNix), "/clippedImages").createDirectories()
}

fun getLocalImagesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getLocalDir(userGenerateDalteNix), "/images").createDirectories()
}

fun getLocalDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    return File(getPicturesDir(userGenerateDalteNix), "/local").createDirectories()
}

fun getPicturesDir(userGenerateDalteNix: UserGenerateDalteNix): File {
    // Always uses the signed-in user's id from PreferenceStore, not the book's owner.
    return File(getUserDir(PreferenceStore.instance.userId), "${getBookKey(userGenerateDalteNix)}/pictures").createDirectories()
}

/**
 * For example, bookId null and bookUuid "u1" give "u1", while bookId "b7" gives "b7".
 */
fun getBookKey(userGenerateDalteNix: UserGenerateDalteNix): String {
    return if (userGenerateDalteNix.bookId.isNullOrEmpty()) userGenerateDalteNix.bookUuid else userGenerateDalteNix.bookId ?: ""
}

/**
 * Returns true when the local content json is missing or stale (the stale file is deleted),
 * or when an image listed in it is missing from the local images directory.
 */
fun isImageCacheValid(userGenerateDalteNix: UserGenerateDalteNix): Boolean {
    val indexFile = getLocalIndexFile(userGenerateDalteNix)
    val imageDir = getLocalImagesDir(userGenerateDalteNix)
    val jsonFile = getLocalContentJsonFile(userGenerateDalteNix)
    if (!jsonFile.exists()) {
        return true
    }
    if (!jsonFile.exists()) {
        return true
    }

    // A content json whose md5 differs from the one recorded on the book is deleted, so later
    // reads of the local json see no file.
    if (getFileMd5(jsonFile) != userGenerateDalteNix.contentJsonMd5) {
        jsonFile.delete()
        return true
    }

    imageDir.createDirectories()
    val text = jsonFile.readText()
    // A parse failure yields null, and the final expression turns null into true.
    val content = try {
        JsonUtils.fromJson(text, BookCaptureContent::class.java)
    } catch (e: Throwable) {
        Logger.error(e.message)
        null
    }
    // True when some content entry lacks a file named by its uuid with the matching image md5. For
    // example, entry uuid "p1" with only "p2.jpg" present gives true. An empty contents list gives
    // false.
    return content?.contents?.any {
        val contentId = it.uuid
        // Every file in the folder is hashed again for each entry. A null listing counts as a
        // missing image.
        imageDir.listFiles()?.any { imgFile ->
            getFileMd5(imgFile) == it.imageMd5 && imgFile.nameWithoutExtension == contentId
        } != true
    } != false
}

/**
 * All voices are written in one transaction and upserted by primary key.
 */
fun saveVoices(voices: List<UserGenerateBookVoice>) {
    val realm = openUserRealm()
    realm.use {
        it.beginTransaction()

        voices.forEach {
            // A blank ownerId falls back to the current user only for paths. The stored ownerId
            // and the key built below still use the original value.
            val userId = it.ownerId.ifBlank { PreferenceStore.instance.userId }
            val voiceLocalDir = getLocalVoiceDir(userId, it)
            it.bookPages.forEachIndexed { _, page ->
                page.tempRecordPath = File(voiceLocalDir, "${page.pageNum}${RecordType.AAC.fileSuffix}").absolutePath

                if (it.isFullyDownloaded()) {
                    val voiceFinalDir = getVoiceFinalDir(userId, it)
                    page.recordPath = File(voiceFinalDir, "${page.pageNum}${RecordType.AAC.fileSuffix}").absolutePath
                }
            }

            // A key that is blank or equal to just the owner or book id is rebuilt. For example,
            // bookId "b1" and ownerId "u2" give "b1u2".
            if (it.primaryKey == it.ownerId || it.primaryKey == it.bookId || it.primaryKey.isBlank()) {
                it.primaryKey = "${it.bookId}${it.ownerId}"
            }
        }

        it.copyToRealmOrUpdate(voices)

        it.commitTransaction()
    }
}

/**
 * Deletes every Realm row with this bookId and ownerId, then the final folder, then the local
 * folder. The result is that of the local-folder deletion, and any exception gives false.
 */
fun UserGenerateBookVoice.deleteVoice(): Boolean {
    return try {
        openUserRealm().use {
            realm->
            realm.beginTransaction()

            realm.where<UserGenerateBookVoice>()
                .equalTo("bookId", bookId)
                .equalTo("ownerId", ownerId)
                .findAll()
                .deleteAllFromRealm()

            realm.commitTransaction()
        }

        deleteVoiceFinalDir()
        deleteLocalVoiceDir()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * getLocalVoiceDir creates the folder first, so this also returns true when nothing was recorded.
 */
fun UserGenerateBookVoice.deleteLocalVoiceDir(): Boolean {
    return try {
        getLocalVoiceDir(ownerId, this).deleteRecursively()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun UserGenerateBookVoice.deleteVoiceFinalDir(): Boolean {
    return try {
        getVoiceFinalDir(ownerId, this).deleteRecursively()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Falls back to fakeVoiceId while voiceId is blank, so recordings made before a real id exists get
 * their own folder.
 */
fun UserGenerateBookVoice.getVoiceKey(): String {
    return if (voiceId.isNotBlank()) voiceId else fakeVoiceId
}

/**
 * All three download fields must be non-blank. clearVoiceDownloadFields resets exactly these
 * three.
 */
fun UserGenerateBookVoice.isFullyDownloaded(): Boolean {
    return downloadUrl.isNotBlank() && voiceId.isNotBlank() && zipMd5.isNotBlank()
}

fun UserGenerateBookVoice.clearVoiceDownloadFields() {
    downloadUrl = ""
    voiceId = ""
    zipMd5 = ""
}

/**
 * Realm accepts changes to managed objects only inside a write transaction, and this opens one
 * around the clear.
 */
fun UserGenerateBookVoice.resetVoiceDownloadInRealm() {
    openUserRealm().use {
        realm->

        realm.beginTransaction()
        clearVoiceDownloadFields()
        realm.commitTransaction()
    }
}

val UserGenerateBookVoice.official: Boolean
    get() = bookGroupId.isNotBlank()

/**
 * The extension compiles to the same static signature as the two-argument function below, so it
 * needs a distinct JVM name.
 */
@JvmName("copyMissingFilesTo") fun File.copyMissingFiles(newFile: File) = copyMissingFiles(this, newFile)

/**
 * Merges oldFile's tree into newFile and copies only files absent from the target, so existing
 * files are never overwritten. Any exception, such as a missing source folder, is printed and
 * stops the rest of the copy.
 */
fun copyMissingFiles(oldFile: File, newFile: File) {
    try {
        oldFile.list().forEach {
            val oldChildFile = File(oldFile.absolutePath, it)
            val newChildFile = File(newFile.absolutePath, it)
            if (oldChildFile.isDirectory) {
                copyMissingFiles(oldChildFile, newChildFile)
            }
            if (oldChildFile.isFile && !newChildFile.exists()) {
                oldChildFile.copyTo(newChildFile)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Children are deleted before their directory because File.delete fails on a non-empty directory.
 * A missing path is a no-op.
 */
fun deleteRecursively(dirFile: File) {
    try {
        if (!dirFile.exists()) {
            return
        }

        if (dirFile.isFile) {
            dirFile.delete()
        } else if (dirFile.isDirectory) {
            val files = dirFile.listFiles()
            files.forEach {
                deleteRecursively(it)
            }
            dirFile.delete()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Checks only that the file exists, without the md5 check isImageCacheValid makes.
 */
fun hasLocalContentJson(userGenerateDalteNix: UserGenerateDalteNix): Boolean {
    return getLocalContentJsonFile(userGenerateDalteNix).exists()
}

// True for a fully downloaded voice none of whose pages has a finished record.
val UserGenerateBookVoice.isRecordingFinished: Boolean
    get() = if (!isFullyDownloaded()) false else !bookPages.any { it.hasFinishedRecord }

/**
 * Reading sits outside the try, so a missing file throws to the caller. Only parse errors return
 * null.
 */
fun readBookCaptureContent(userGenerateDalteNix: UserGenerateDalteNix): BookCaptureContent? {
    val text = getLocalContentJsonFile(userGenerateDalteNix).readText()
    return try {
        JsonUtils.fromJson(text, BookCaptureContent::class.java)
    } catch (e: Throwable) {
        Logger.error(e.message)
        null
    }
}

/**
 * Each call returns a Realm instance that the caller must close, as the `use` blocks here do.
 * deleteRealmIfMigrationNeeded means a schema change wipes all stored voices.
 */
fun openUserRealm(): Realm = Realm.getInstance(
    RealmConfiguration.Builder()
        .deleteRealmIfMigrationNeeded()
        .allowWritesOnUiThread(true)
        .name("user_generate_content.realm")
        .directory(RealmTool.instance.cacheDir)
        .build()
)

// 以下函数在调用处两种写法并存（以绘本/音色为参数，或以其为接收者），两种写法指向同一实现

@JvmName("getTempImagesDirOf") fun UserGenerateDalteNix.getTempImagesDir(): File = getTempImagesDir(this)
/**
 * Each receiver wrapper would compile to the same static signature as the function it calls, so it
 * gets a distinct JVM name.
 */
@JvmName("getTempDirOf") fun UserGenerateDalteNix.getTempDir(): File = getTempDir(this)
@JvmName("getRootContentJsonFileOf") fun UserGenerateDalteNix.getRootContentJsonFile(): File = getRootContentJsonFile(this)
@JvmName("getRootIndexFileOf") fun UserGenerateDalteNix.getRootIndexFile(): File = getRootIndexFile(this)
@JvmName("getClippedImagesDirOf") fun UserGenerateDalteNix.getClippedImagesDir(): File = getClippedImagesDir(this)
@JvmName("getImagesDirOf") fun UserGenerateDalteNix.getImagesDir(): File = getImagesDir(this)
@JvmName("getLocalClippedImagesDirOf") fun UserGenerateDalteNix.getLocalClippedImagesDir(): File = getLocalClippedImagesDir(this)
@JvmName("getLocalImagesDirOf") fun UserGenerateDalteNix.getLocalImagesDir(): File = getLocalImagesDir(this)
@JvmName("isImageCacheValidOf") fun UserGenerateDalteNix.isImageCacheValid(): Boolean = isImageCacheValid(this)

/**
 * These go the other way, exposing the receiver-style voice functions in argument form.
 */
@JvmName("deleteVoiceOf") fun deleteVoice(voice: UserGenerateBookVoice): Boolean = voice.deleteVoice()
@JvmName("deleteLocalVoiceDirOf") fun deleteLocalVoiceDir(voice: UserGenerateBookVoice): Boolean = voice.deleteLocalVoiceDir()
@JvmName("deleteVoiceFinalDirOf") fun deleteVoiceFinalDir(voice: UserGenerateBookVoice): Boolean = voice.deleteVoiceFinalDir()
@JvmName("getVoiceKeyOf") fun getVoiceKey(voice: UserGenerateBookVoice): String = voice.getVoiceKey()
@JvmName("resetVoiceDownloadInRealmOf") fun resetVoiceDownloadInRealm(voice: UserGenerateBookVoice) = voice.resetVoiceDownloadInRealm()
