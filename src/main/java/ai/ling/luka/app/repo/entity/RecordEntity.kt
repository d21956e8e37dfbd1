/*
 * Describes one recording of a book for a user and child, with mutable UI and sync flags.
 * needDownload inspects the book's cache directory on each read and falls back to hasNewVersion,
 * and done is true only when both needDownload and needUpload are false.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.common.makeBookCacheDir

data class RecordEntity(
    val id: String,
    val userId: String,
    val childId: String,
    val bookId: String,
    val downloadUrl: String? = "",
    var recordTime: String = "",
    var md5: String = "",
    var version: Int = 1,
    var userIdentity: String = "", //用户身份， 父母/孩子（默认）
    val name: String,
    val coverUrl: String,
) {
    var progress = 0
    var isSelected = false
    var isPlaying = false
    var hasNewVersion = false
    var autoDownload = false
    // Always read from the book's cache directory; assigned values are kept but not returned
    var localUrlList: List<String> = emptyList()
        get() {
            return makeBookCacheDir(bookId)
                .listFiles()
                .filter { it.isFile && it.name.endsWith("aac", true) }
                .map { it.absolutePath }
        }
    var needDownload = true
        get() {
            val dir = makeBookCacheDir(bookId)
            // A missing directory, a null listing or no .aac files all return true; a folder
            // holding only cover.jpg filters to empty, so it returns true.
            if (!dir.exists() || dir.listFiles()?.filter { it.name.endsWith("aac", true) }?.isEmpty() != false) {
                // 目录或者目录下没有音频文件 ==> 需要下载
                return true
            }
            return hasNewVersion
        }
    var needUpload = true
    var done = !needDownload && !needUpload
        get() = !needDownload && !needUpload
    var cacheDirName = ""
}
