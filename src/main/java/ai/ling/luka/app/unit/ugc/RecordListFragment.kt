/*
 * Shows the current child's recorded books in a refreshable, paged list and handles playback,
 * deletion, upload and download for each of them. The presenter loads records and reports back
 * through the on* view callbacks. onRecordsLoaded fills the adapter and then restoreDownloadState
 * restarts unfinished downloads that the presenter saved. An upload first zips the book's cache
 * folder, stores the new md5 in Realm and calls startUpload again to send the zip. A download goes
 * through DownloadManager, and its DownloadTaskListener unzips the result into that folder and
 * saves it. The adapter's data list, playingBookId, uploadingBookIds and downloadTasks are shared
 * state changed from UI callbacks, and every row notification adds headerCount to the data index.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.lib.download.task.DownloadManager
import ai.ling.lib.download.task.DownloadTask
import ai.ling.lib.download.task.Task
import ai.ling.lib.download.task.entity.DownloadTaskConfig
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.common.cacheDir
import ai.ling.luka.app.common.makeBookCacheDir
import ai.ling.luka.app.common.md5
import ai.ling.luka.app.common.unzip
import ai.ling.luka.app.common.zipDirPath
import ai.ling.luka.app.common.zipFolder
import ai.ling.luka.app.constant.AppEvent
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.db.RealmSaver
import ai.ling.luka.app.db.entity.RealmBookPageRecordEntity
import ai.ling.luka.app.db.entity.RealmRecordBookEntity
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.repo.entity.DownloadEntity
import ai.ling.luka.app.repo.entity.RecordEntity
import ai.ling.luka.app.repo.entity.request.BookRecord
import ai.ling.luka.app.repo.entity.request.UpdateVoiceEntity
import ai.ling.luka.app.repo.entity.request.recordVoiceTypeOfficial
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.RecordListItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.lib.skel.utils.NetworkUtils

import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View

import java.io.File

import org.jetbrains.anko.support.v4.ctx
import org.jetbrains.anko.support.v4.dip

class RecordListFragment : BaseListFragment(), RecordListContract.RecordListView {

    override fun setPresenter(presenter: RecordListContract.RecordListPresenter) {
        recordListPresenter = presenter
    }

    override fun showLoading() {
        showProgress()
    }

    /**
     * Read once when the fragment is built and used only for subscribe and unsubscribe; other
     * calls read the current child again each time. It is an empty string when there is no current
     * child.
     */
    private val childId = AppRepository.currentChild()?.id ?: ""

    /**
     * Starts as a presenter bound to this view; setPresenter can replace it.
     */
    private var recordListPresenter: RecordListContract.RecordListPresenter = RecordListPresenterImpl(this)

    private lateinit var recordAdapter: ItemAdapter<RecordEntity>

    /**
     * An empty string means no row is marked as playing; updatePlaying and stopPlayingAndReset
     * keep it in step with the rows' playing flags.
     */
    private var playingBookId: String = ""

    private var focusListener: AudioMediaManagerSingleton.FocusChangedListener? = null

    // offset of data positions inside the list (header row)
    private val headerCount = 1

    /**
     * With a limit of 1, a second download request is refused with a "waiting" toast and is not
     * queued.
     */
    private val maxDownloadCount = 1

    /**
     * Same limit for uploads: a request made while another book uploads is refused, not queued.
     */
    private val maxUploadCount = 1

    /**
     * A book id is added after the presenter upload starts and removed in onUploadSucceeded or
     * onUploadFailed.
     */
    private var uploadingBookIds: MutableList<String> = mutableListOf()

    /**
     * One entry per active download, keyed by book id as downloadId. The presenter persists this
     * list so restoreDownloadState can resume the entries later.
     */
    private var downloadTasks = mutableListOf<DownloadEntity>()

    /**
     * Set from outside; the next onRecordsLoaded shows the upload dialog for it once and then
     * clears it.
     */
    var pendingBook: BookEntity? = null

    override fun initView() {
        super.initView()
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)
        setLayoutManager(LinearLayoutManager(ctx))
        recordAdapter =
                ItemAdapter<RecordEntity>(mutableListOf(), RecordItemViewFactory())
        setAdapter(recordAdapter)

        recordAdapter.setItemBinder(object : ItemAdapter.ItemBinder<RecordEntity> {
            // Draws separators by position. The first row gets a flush top line and a bottom line
            // only when it is the only row. The last row gets an inset top line and a bottom line.
            // Middle rows get only an inset top line. With three items, row 0 is flush with no
            // bottom line, row 1 is inset and row 2 is inset with a bottom line.
            override fun bind(holder: ViewHolder?, viewType: Int, position: Int, data: RecordEntity) {
                val itemView = holder?.itemView as RecordListItemView
                if (position == 0) {
                    itemView.topLineVisible = true
                    itemView.topLineMargin = 0
                    if (recordAdapter.data.size == 1) {
                        itemView.bottomLineVisible = true
                    } else {
                        itemView.bottomLineVisible = false
                    }
                } else if (position == recordAdapter.data.size - 1) {
                    itemView.topLineVisible = true
                    itemView.bottomLineVisible = true
                    itemView.topLineMargin = dip(20)
                } else {
                    itemView.topLineVisible = true
                    itemView.bottomLineVisible = false
                    itemView.topLineMargin = dip(20)
                }
                itemView.bindData(data)
            }
        })

        setEmptyHint(stringOf(R.string.my_record_hint_no_record))

        // The refresh indicator stays up until onRecordsLoaded calls finishRefresh.
        startRefresh()

        recordListPresenter.loadRecords()

        // PAUSE and STOP both stop playback and clear the playing row. The listener is kept in
        // focusListener so onDestroyView can remove it.
        AudioMediaManagerSingleton.instance.addFocusChangedListener(object : AudioMediaManagerSingleton.FocusChangedListener {
            override fun onFocusChanged(state: AudioMediaManagerSingleton.FocusChangedListener.FocusState) {
                when (state) {
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.PAUSE -> {
                        stopPlayingAndReset()
                    }
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.STOP -> {
                        stopPlayingAndReset()
                    }
                }
            }
        }.also { focusListener = it })
    }

    private fun startUpload(record: RecordEntity) {
        // Checks run in order: the same book already uploading, then any upload in flight, and
        // only then the zip or send step.
        if (uploadingBookIds.any { it == record.bookId }) {
            ToastUtils.show(stringOf(R.string.my_record_toast_target_uploading))
        } else if (uploadingBookIds.size >= maxUploadCount) {
            ToastUtils.show(stringOf(R.string.my_record_toast_upload_waiting))
        } else {
            val bookDir = makeBookCacheDir(record.bookId)
            val zipPath = File("${bookDir.absolutePath}.zip")
            if (!zipPath.exists()) {
                // zip the recorded pages first, then start the upload again
                if (bookDir.exists() && bookDir.listFiles().filter { it.extension == "aac" }.isNotEmpty()) {
                    zipFolder(
                        bookDir.absolutePath,
                        zipPath.absolutePath,
                        false,
                        {
                            // The md5 is taken in the zip callback and then applied on the UI
                            // thread. It goes into both the record and Realm before startUpload
                            // runs again, finds the zip and takes the send branch.
                            val md5 = md5(zipPath)
                            activity?.runOnUiThread {
                                Logger.info("old md5 = ${record.md5}")
                                Logger.info("new md5 = $md5")
                                record.md5 = md5
                                saveToDb(bookDir.absolutePath, record)
                                hideProgress()
                                startUpload(record)
                            }
                        },
                        { msg, code ->
                            activity?.runOnUiThread {
                                ToastUtils.show(msg)
                                hideProgress()
                            }
                        }
                    )
                } else {
                    ToastUtils.show(stringOf(R.string.global_common_toast_file_not_exist))
                }
            } else {
                // The md5 sent here is computed again from the zip file on disk.
                val uploadInfo =
                    UpdateVoiceEntity(
                        AppRepository.currentChild()?.id ?: "",
                        record.bookId,
                        md5(zipPath),
                        record.recordTime,
                        recordVoiceTypeOfficial
                    )
                // Progress is shown as a whole-number percentage on the row through
                // updateDownloadProgress; for example 512 of 2048 bytes gives 512*100/2048 = 25.
                recordListPresenter.upload(
                    bookDir.name,
                    zipPath,
                    uploadInfo
                ) { uploaded, total ->
                    Logger.info("uploaded $uploaded, total size $total")
                    activity?.runOnUiThread {
                        updateDownloadProgress(
                            record.bookId,
                            (uploaded * 100 / total).toInt()
                        )
                    }
                }
                // Marks the book as uploading only after the request has been handed to the
                // presenter.
                uploadingBookIds.add(record.bookId)
            }
        }
    }

    /**
     * Same check order as startUpload: the same book is already downloading, then the download
     * limit is reached, and only otherwise does the download start.
     */
    private fun queueDownload(record: RecordEntity) {
        if (downloadTasks.any { it.downloadId == record.bookId }) {
            ToastUtils.show(stringOf(R.string.my_record_toast_target_downloading))
        } else if (downloadTasks.size >= maxDownloadCount) {
            ToastUtils.show(stringOf(R.string.my_record_toast_download_waiting))
        } else {
            startDownload(record)
        }
    }

    /**
     * Returns true only when a network is connected but it is not Wi-Fi; it then shows a confirm
     * dialog that runs action on confirm. With no network or on Wi-Fi it returns false, and the
     * caller runs the action itself.
     */
    private fun ensureWifiConnected(action: () -> Unit) :Boolean {
        return if (NetworkUtils.isNetworkConnected(ctx) && !NetworkUtils.isWifi(ctx)) {
            showConfirmDialog(stringOf(R.string.my_record_dialog_content_not_wifi),
                stringOf(R.string.my_record_dialog_content_confirm),
                stringOf(R.string.my_record_dialog_content_cancel),
                action)
            true
        } else {
            false
        }
    }

    /**
     * Shows the dialog through the host RecordListActivity with a cancel that does nothing;
     * nothing is shown when the fragment is detached.
     */
    private fun showConfirmDialog(content: String, confirm: String, cancel: String,
                                  action: () -> Unit) {
        activity?.let {
            (it as RecordListActivity).showConfirmDialog(
                content,
                confirm, cancel, action, {}
            )
        }
    }

    /**
     * The target file is zipDirPath() plus "<bookId>.zip", placed under cacheDir. The row is first
     * set to record.progress, so a restored task shows its saved progress before the first
     * callback arrives.
     */
    private fun startDownload(record: RecordEntity) {
        val fileName = zipDirPath() + "${record.bookId}.zip"
        val downloadCallback = createDownloadTask(record)
        updateDownloadProgress(
            record.bookId,
            record.progress
        )
        val config = DownloadTaskConfig(
            activity,
            record.downloadUrl ?: "",
            cacheDir,
            fileName,
            downloadCallback,
            {
                // Each progress tick updates the row and rewrites the matching persisted entry
                // with the new progress. This moves the entry to the end of the list, and the
                // whole list is saved again on every tick.
                Logger.info("downloadProgress: $it")
                updateDownloadProgress(record.bookId, it)
                downloadTasks.find { it.downloadId == record.bookId }?.also { dt ->
                    dt.progress = it
                    downloadTasks.removeAll { it.downloadId == record.bookId }
                    downloadTasks.add(dt)
                    recordListPresenter.saveDownloadTasks(downloadTasks)
                }
            }
        )
        // The entry is registered with progress 0 before enqueueing, so the limit check in
        // queueDownload sees it at once.
        downloadTasks.add(
            DownloadEntity(
                record.bookId, config.taskId(),
                cacheDir.absolutePath, fileName, 0,
                AppRepository.currentUser()?.userId ?: ""
            )
        )
        DownloadManager.instance.enqueue(DownloadTask(config))
    }

    /**
     * Does nothing once detached. It replaces the matching entry at the same index and notifies
     * with the header offset, so data index 2 refreshes adapter position 3.
     */
    private fun updateDownloadProgress(bookId: String, progress: Int) {
        if (activity == null) return
        if (recordAdapter.data.any { it.bookId == bookId }) {
            val index = recordAdapter.data.indexOfFirst { it.bookId == bookId }
            val en = recordAdapter.data.removeAt(index)
            en.progress = progress
            recordAdapter.data.add(index, en)
            recordAdapter.notifyItemChanged(index + headerCount)
        }
    }

    private fun createDownloadTask(record: RecordEntity): Task.DownloadCallback {
        return DownloadTaskListener(record)
    }

    /**
     * Drops every entry for this book and persists the shorter list.
     */
    private fun removeDownloadTaskData(downloadId: String) {
        downloadTasks.removeAll { it.downloadId == downloadId }
        recordListPresenter.saveDownloadTasks(downloadTasks)
    }

    /**
     * Reloads persisted tasks and drops those already at 100 or more. Each remaining task that
     * matches a loaded row copies its progress into the row and loses its old entry, and then
     * startDownload adds a fresh entry and restarts it. Tasks without a matching row stay in the
     * list untouched. filter builds a new list, so removing from downloadTasks during the loop is
     * allowed.
     */
    private fun restoreDownloadState() {
        downloadTasks = recordListPresenter.loadDownloadTasks()?: mutableListOf()
        downloadTasks.removeAll { it.progress >= 100 }
        if (downloadTasks.isNotEmpty()) {
            downloadTasks.filter { it.progress < 100 }.forEach { task ->
                val r = recordAdapter.data.find { it.bookId == task.downloadId }
                if (r != null) {
                    val index = recordAdapter.data.indexOfFirst { it.bookId == task.downloadId }
                    val record = recordAdapter.data.removeAt(index)
                    record.progress = task.progress
                    recordAdapter.data.add(index, record)
                    recordAdapter.notifyItemChanged(index + headerCount)
                    downloadTasks.removeAll { it.downloadId == r.bookId }
                    startDownload(r)
                }
            }
        }

    }

    /**
     * Position of this record in the adapter data by equality, or -1 when it is absent.
     */
    private fun RecordEntity.indexOf2() = recordAdapter.data.indexOf(this)

    /**
     * Builds a Realm entity keyed by book id, with both need flags false and one page entry per
     * regular file in dir, holding only the file name. An error reported by the save callback or
     * thrown by the save is shown as a toast and logged.
     */
    private fun saveToDb(dir: String, r: RecordEntity) {
        val ee = RealmRecordBookEntity(r.bookId).apply {
            userId = AppRepository.currentUser()?.userId ?: ""
            childId = AppRepository.currentChild()?.id ?: ""
            name = r.name
            coverUrl = r.coverUrl
            cacheDirName = File(dir).name
            cacheDir = dir
            createdAt = r.recordTime
            needUpload = false
            needDownload = false
            md5 = r.md5
            File(dir).listFiles().forEach {
                if (it.isFile) {
                    bookPageRecords.add(RealmBookPageRecordEntity("").also { pr ->
                        pr.fileName = it.name
                    })
                }
            }
        }
        try {
            RealmSaver.save(ee, {
                Logger.info("add success")
            }, {
                ToastUtils.showMessage(it.message)
                Logger.error(it.message)
            })
        } catch (e: Throwable) {
            ToastUtils.showMessage(e.message)
            Logger.error(e.message)
        }
    }

    /**
     * Rebinds all rows when a book was marked playing, so the views show the current flags again.
     */
    override fun onResume() {
        super.onResume()
        if (playingBookId.isNotBlank()) {
            recordAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Works as a toggle. Passing the id that is already playing, with its row found, clears that
     * row and the id. Otherwise the new row is marked playing, the previous one is cleared and the
     * id is stored. For example, with "A" playing, a tap on "B" sets B on and A off; a second tap
     * on B turns B off and leaves the id empty.
     */
    private fun updatePlaying(bookId: String?) {
        if (bookId == playingBookId) {
            val index = recordAdapter.data.indexOfFirst { it.bookId == playingBookId }
            if (index != -1) {
                recordAdapter.data[index].playing = false
                recordAdapter.notifyItemChanged(index + headerCount)
                playingBookId = ""
                return
            }
        }
        recordAdapter.data.indexOfFirst { it.bookId == bookId }.also {
            if (it != -1) {
                recordAdapter.data[it].playing = true
                recordAdapter.notifyItemChanged(it + headerCount)
            }
        }
        recordAdapter.data.indexOfFirst { it.bookId == playingBookId }.also {
            if (it != -1) {
                recordAdapter.data[it].playing = false
                recordAdapter.notifyItemChanged(it + headerCount)
            }
        }
        playingBookId = bookId ?: ""
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recordListPresenter.subscribe(childId)
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        recordListPresenter.unsubscribe(childId)
    }

    /**
     * Stops any audio first, because the rows are about to be replaced. Data must be set before
     * restoreDownloadState, which looks up rows by book id.
     */
    override fun onRecordsLoaded(recordList: MutableList<RecordEntity>) {
        if (AudioMediaManagerSingleton.instance.isPlaying()) {
            AudioMediaManagerSingleton.instance.stop()
        }
        setClearButtonShow(recordList.isNotEmpty())
        recordAdapter.setData(recordList)
        restoreDownloadState()
        finishRefresh()
        pendingBook?.also { showUploadDialog(it) }.also { pendingBook = null }
    }

    /**
     * On confirm, sets autoDownload on the row for this book and rebinds it; cancel does nothing.
     */
    private fun showUploadDialog(book: BookEntity) {
        activity?.also {
            val content = String.format(stringOf(R.string.my_record_dialog_content_upload),
                book.name)
            (it as RecordListActivity).showConfirmDialog(content,
                stringOf(R.string.my_record_dialog_button_upload),
                stringOf(R.string.my_record_dialog_button_upload_cancel), {
                    val i = recordAdapter.data.indexOfFirst { it.bookId == book.id }
                    if (i != -1) {
                        val en = recordAdapter.data.removeAt(i)
                        en.autoDownload = true
                        recordAdapter.data.add(i, en)
                        recordAdapter.notifyItemChanged(i + headerCount)
                    }
                }, {})
        }
    }

    /**
     * Shows or hides the clear button and installs its action again on each call. On confirm it
     * clears the records of the child current at that moment, and the result arrives in
     * onAllRecordsCleared or onClearFailed.
     */
    private fun setClearButtonShow(show: Boolean) {
        activity?.also {
            val listActivity = it as RecordListActivity
            listActivity.setRightButtonVisible(show)
            listActivity.setClearAction {
                listActivity.showConfirmDialog(
                    listActivity.stringOf(R.string.my_record_dialog_content_delete_all),
                    listActivity.stringOf(R.string.global_common_confirm),
                    listActivity.stringOf(R.string.global_common_cancel),
                    {
                        recordListPresenter.clearAll(AppRepository.currentChild()?.id ?: "")
                    },
                    {}
                )
            }
        }
    }

    override fun onMoreRecordsLoaded(moreRecord: MutableList<RecordEntity>) {
        recordAdapter.addData(moreRecord)
        finishLoadMore()
    }

    override fun onLoadError(error: ErrorEntity) {
        showErrorPage(error)
    }

    override fun onError(error: ErrorEntity) {
        showError(error)
    }

    /**
     * Removes the deleted row, shows the empty view when no rows remain, updates the clear button
     * and stops whatever is playing.
     */
    override fun onRecordDeleted(bookRecord: BookRecord) {
        hideProgress()
        val index = recordAdapter.data.indexOfFirst { it.bookId == bookRecord.bookId }
        if (index != -1) {
            recordAdapter.data.removeAt(index)
            recordAdapter.notifyItemRemoved(index + headerCount)
            if (recordAdapter.data.isEmpty()) {
                showEmptyView(stringOf(R.string.my_record_hint_no_record))
            }
            setClearButtonShow(recordAdapter.data.isNotEmpty())
            stopPlayingAndReset()
        }
    }

    /**
     * For needRefreshCode the whole list is refreshed. For any other error the progress is hidden
     * and every row is rebound.
     */
    override fun onDeleteFailed(error: ErrorEntity) {
        if (error.errCode == ErrorCodes.needRefreshCode) {
            startRefresh()
        } else {
            hideProgress()
            recordAdapter.notifyDataSetChanged()
        }
    }

    override fun onAllRecordsCleared() {
        setClearButtonShow(false)
        hideProgress()
        recordAdapter.setData(emptyList())
        showEmptyView(stringOf(R.string.my_record_hint_no_record))
        stopPlayingAndReset()
    }

    override fun onClearFailed(error: ErrorEntity) {
        hideProgress()
    }

    /**
     * Frees the upload slot and marks the row as needing neither upload nor download. An AppEvent
     * is sent when the repository asks for the record popup.
     */
    override fun onUploadSucceeded(bookId: String) {
        uploadingBookIds.remove(bookId)
        val index = recordAdapter.data.indexOfFirst { it.bookId == bookId }
        if (index != -1) {
            recordAdapter.data.removeAt(index).also { record ->
                record.needUpload = false
                record.needDownload = false
                recordAdapter.data.add(index, record)
                recordAdapter.notifyItemChanged(index + headerCount)
            }
        }
        if (AppRepository.shouldShowRecordPopup()) {
            AppEvent().send()
        }
    }

    /**
     * Only frees the upload slot; the row keeps the last progress it showed.
     */
    override fun onUploadFailed(bookId: String, error: ErrorEntity) {
        uploadingBookIds.remove(bookId)
    }

    override fun onPause() {
        super.onPause()
        if (AudioMediaManagerSingleton.instance.isPlaying()) {
            stopPlayingAndReset()
        }
    }

    /**
     * Passing playingBookId makes updatePlaying take its toggle-off branch and clear the row. The
     * id is reset again in case that row was no longer in the list.
     */
    private fun stopPlayingAndReset() {
        updatePlaying(playingBookId)
        AudioMediaManagerSingleton.instance.stop()
        playingBookId = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        focusListener?.let { AudioMediaManagerSingleton.instance.removeFocusChangedListener(it) }
    }

    /**
     * Saves the download list after the presenter is destroyed, so unfinished downloads can be
     * resumed by restoreDownloadState on the next load.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordListPresenter.destroy()
        recordListPresenter.saveDownloadTasks(downloadTasks)
    }

    /**
     * Builds each row view and wires its callbacks; each callback receives the row's record.
     */
    private inner class RecordItemViewFactory : ItemViewFactory {

        override fun createView(position: Int): View {
            return RecordListItemView(ctx).apply {
                setOnPlayBtnClick {
                    // The toast only informs the user; playback still toggles.
                    if (it.hasNewVersion) {
                        ToastUtils.show(stringOf(R.string.my_record_toast_new_version_record_available))
                    }
                    updatePlaying(it.bookId)
                }
                // Completion and error clear only the id, not the row's playing flag.
                setOnPlayComplete { playingBookId = "" }
                setOnPlayError { playingBookId = "" }
                setOnNeedDownload {
                    ToastUtils.show(stringOf(R.string.my_record_toast_need_download))
                }
                setOnDeleteRecord {
                    showConfirmDialog(
                        stringOf(R.string.my_record_dialog_content_delete_ugc),
                        stringOf(R.string.global_common_delete),
                        stringOf(R.string.global_common_cancel)
                    ) {
                        // The delete button stays disabled while the request runs; onDeleteFailed
                        // rebinds the rows afterwards.
                        delButton.isEnabled = false
                        showProgress()
                        recordListPresenter.deleteRecord(
                            BookRecord(it.childId, it.bookId)
                        )
                    }
                }
                setOnUpload {
                    // Off Wi-Fi the upload runs only after the dialog is confirmed; otherwise it
                    // starts at once.
                    if (!ensureWifiConnected { startUpload(it) }) {
                        startUpload(it)
                    }
                }
                setOnDownload {
                    if (!ensureWifiConnected {
                            queueDownload(it)
                        }) {
                        queueDownload(it)
                    }
                }
            }
        }
    }

    /**
     * Handles one record's download. zipPath is built the same way as the file name in
     * startDownload and is resolved against cacheDir.
     */
    private inner class DownloadTaskListener(private val record: RecordEntity) : Task.DownloadCallback {

        private val zipPath = zipDirPath() + "${record.bookId}.zip"

        override fun onStart() {
            Logger.info("onStart")
        }

        /**
         * Removes the persisted entry first, then unzips into the book's cache folder. On success
         * it clears hasNewVersion on both this record and the row, saves to Realm and deletes the
         * zip. On failure it shows the message, sets the row back to 0 and deletes the zip.
         */
        override fun onFinish() {
            removeDownloadTaskData(record.bookId)
            Logger.info("onFinish")
            val zipFile = File(cacheDir, zipPath)
            unzip(zipFile, makeBookCacheDir(record.bookId), {
                Logger.info("unzip ${zipFile.absolutePath} succeed.")
                activity?.runOnUiThread {
                    record.hasNewVersion = false
                    val index = recordAdapter.data.indexOfFirst { it.bookId == record.bookId }
                    if (index != -1) {
                        recordAdapter.data[index].hasNewVersion = false
                        recordAdapter.notifyItemChanged(index + headerCount)
                    }
                    saveToDb(makeBookCacheDir(record.bookId).absolutePath, record)
                    zipFile.delete()
                }
            }, { e ->
                Logger.error(e.message)
                activity?.runOnUiThread {
                    ToastUtils.showMessage(e.message)
                    updateDownloadProgress(record.bookId, 0)
                    zipFile.delete()
                }
            })
        }

        /**
         * Only removes the persisted entry; the row keeps the last progress it showed.
         */
        override fun onFailed(e: TaskException) {
            Logger.info("onFailed, "+e.message)
            removeDownloadTaskData(record.bookId)
        }
    }
}
