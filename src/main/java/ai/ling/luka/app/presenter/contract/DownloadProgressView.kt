/*
 * Screen contract driven by a SyncView presenter; it supplies files and a path, and shows byte
 * progress, completion, errors and hints.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import java.io.File

interface DownloadProgressView : BaseView<SyncView>, HintView {

    fun getDownloadFiles(): List<File>

    fun getDownloadPath(): String

    fun showProgress(currentSize: Long, totalSize: Long)

    fun onDownloadComplete()

    fun showError(error: String)

    fun isCancelled(): Boolean
}
