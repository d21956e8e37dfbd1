/*
 * Runs a page-by-page audio recording screen for a picture book, optionally downloading and
 * unzipping captured page images first. start() picks the path: with fromCapture it runs
 * downloadImageZip, which converts the unzipped capture into extra pages on bookDetail before
 * calling prepareRecordingUi; otherwise it calls prepareRecordingUi directly. prepareRecordingUi
 * binds bookDetail into book and bookPages, shows the first page and sets up an AudioRecorder
 * whose callbacks drive currentState, the progress bar and the navigation buttons.
 * currentPageIndex tracks the page being shown, and recordDir and audioFile hold where clips go
 * and which clip plays. Presenter callbacks report delete and save results, and the download
 * cleanup path always ends by finishing the host activity.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.lib.download.task.DownloadManager
import ai.ling.lib.download.task.Task
import ai.ling.lib.download.task.entity.DownloadTaskConfig
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.common.BookCaptureFiles
import ai.ling.luka.app.db.BookCapturePictureDao
import ai.ling.luka.app.db.RealmSaver
import ai.ling.luka.app.db.entity.RealmBookPageRecordEntity
import ai.ling.luka.app.db.entity.RealmRecordBookEntity
import ai.ling.luka.app.extension.formatTime
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.loadImageFilePath
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.BookCaptureRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.repo.entity.BookPageEntity
import ai.ling.luka.app.repo.entity.getCaptureStatusPartRecord
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.unit.bookcapture.BookCaptureActivity
import ai.ling.luka.app.utils.DownloadTask
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.DownloadBookCaptureImageDialog
import ai.ling.skel.media.AudioRecorder
import ai.ling.skel.media.RecordType
import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.ctx
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.enabled
import uk.co.senab.photoview.PhotoView
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File
import java.text.SimpleDateFormat

/**
 * Recording view of RecordContract, whose presenter is injected through setPresenter; its layout
 * comes from RecordFragmentLayout in the init block.
 */
class RecordFragment : BaseFragment(), RecordContract.RecordView {

    /**
     * Assigned only in bindBookDetail from bookDetail.dalteNix, so bookDetail must be set before
     * start, or the later recordDirOf(book) call hits an uninitialized lateinit.
     */
    lateinit var book: BookEntity
    /**
     * Pages sorted by PageNumberComparator; currentPageIndex indexes into this list.
     */
    private lateinit var bookPages: List<BookPageEntity>
    /**
     * Page last passed to showPage.
     */
    private var currentPage: BookPageEntity? = null

    private var audioRecorder: AudioRecorder? = null

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to the book's record dir in prepareRecordingUi, then replaced by the temp dir in
     * initRecorder, so new clips are written to the temp dir.
     */
    var recordDir: File? = null
    /**
     * Latest clip, taken from the recorder's start callback or picked from the temp dir when
     * resuming.
     */
    private var audioFile: File? = null

    /**
     * Becomes true only after the unzipped capture is inserted; cleanupDownload then just finishes
     * the activity.
     */
    private var downloadComplete: Boolean = false
    /**
     * Both stay null until downloadImageZip runs, and a null zipName makes the back button and
     * cancel skip download cleanup.
     */
    private var zipName: String? = null
    private var zipDir: File? = null

    private lateinit var recordPresenter: RecordContract.BookCapturePresenter

    /**
     * View fields are lateinit and get no value in this class, so they must be assigned before
     * start or any recorder callback uses them.
     */
    private lateinit var backButton: ImageView
    private lateinit var currentPageImage: PhotoView
    private lateinit var currentPageNumView: TextView
    private lateinit var recordButton: ImageView
    private lateinit var totalPageNumView: TextView
    private lateinit var progressView: ProgressBar
    private lateinit var currentRecordDuration: TextView
    private lateinit var maxRecordDurationView: TextView
    private lateinit var lyricView: TextView
    private lateinit var restart: TextView
    private lateinit var nextPage: TextView
    private lateinit var currentStateView: TextView
    private lateinit var topViewContainer: RelativeLayout
    private lateinit var bottomViewContainer: RelativeLayout

    /**
     * State codes stored in currentState: 0 idle, 1 recording, 2 playing, 3 stopped.
     */
    private var stateIdle = 0
    private val stateRecording = 1
    private val statePlaying = 2
    private val stateStopped = 3

    /**
     * Passed to AudioRecorder as the limit and used as the progress bar max in the same units the
     * progress callback reports, for example 300 gives a bar of 300 steps.
     */
    private val maxRecordDuration = 300L

    /**
     * Tick period of recordTimer, giving two playback progress updates per second.
     */
    private val progressIntervalMs = 500
    private var startTimeMillis: Long = System.currentTimeMillis()

    /**
     * Reads and writes go through RecordStateProperty, which is given this fragment and starts at
     * stateIdle.
     */
    private var currentState: Int by RecordStateProperty(stateIdle, stateIdle, this)

    private val viewId = View.generateViewId()

    private var bookDetail: BookDetailEntity? = null
    /**
     * Starts at 1 for the first page. After each advance it equals both the displayed page number
     * and the zero-based index of the next page in bookPages.
     */
    private var currentPageIndex = 1
    /**
     * File name derived from the shown page by BookCaptureFiles.pageFileName.
     */
    private var currentPageId = ""

    /**
     * Default-pattern formatter handed to formatTime for the mm:ss text.
     */
    private val timeFormat = SimpleDateFormat()

    override fun setPresenter(presenter: RecordContract.BookCapturePresenter) {
        recordPresenter = presenter
    }

    fun setBookDetail(bookDetail: BookDetailEntity?) {
        this.bookDetail = bookDetail
    }

    fun getBookDetail() = bookDetail

    private var fromCapture: Boolean = false

    /**
     * Chooses in start whether the image zip is downloaded before recording.
     */
    fun setFromCapture(from: Boolean) {
        fromCapture = from
    }

    /**
     * A non-empty value marks a capture-based book; see hasRecordUuid and the download paths keyed
     * by it.
     */
    var bookUuid = ""

    fun setBookUuid(uuid: String) {
        bookUuid = uuid
    }

    fun getBookUuid() = bookUuid

    private var cacheDirPath = ""

    fun setCacheDirPath(path: String) {
        cacheDirPath = path
    }

    fun getCacheDirPath() = cacheDirPath

    private var zipPath = ""

    fun setZipPath(path: String) {
        zipPath = path
    }

    fun getZipPath() = zipPath

    /**
     * Packing runs off the main thread through anko's doAsync with PackRecordZipTask.
     */
    override fun onDeleteRecordSucceed() {
        Logger.d("正在打zip包...")
        doAsync(task = PackRecordZipTask(this))
    }

    override fun onSaveSucceed() {
        onSaveFinished()
    }

    /**
     * Re-enables the next button so the user can retry after the failure toast.
     */
    override fun onSaveFailed(error: ErrorEntity) {
        nextPage.enabled = true
        ToastUtils.show(string(R.string.audio_record_toast_failed_to_replace))
        Logger.e(error.message)
        restoreRecordState()
    }

    private fun saveToDb(srcDir: String, md5: String) {
        val book = RealmRecordBookEntity(this.book.id)
        book.userId = AppRepository.ChildRepository.getUser()?.userId ?: ""
        book.childId = AppRepository.ChildRepository.getChild()?.id ?: ""
        book.name = this.book.name
        book.categoryId = this.book.categoryId
        book.coverUrl = this.book.coverUrl
        book.cacheDirName = File(srcDir).name
        book.cacheDir = srcDir
        book.createdAt = (System.currentTimeMillis() / 1000).toString()
        book.needUpload = true
        book.needDownload = false
        book.md5 = md5
        book.capturePicture = this.hasRecordUuid()
        File(srcDir).listFiles().forEach { file ->
            if (file.isFile) {
                val recordFile = RealmBookPageRecordEntity("")
                recordFile.fileName = file.name
                book.bookPageRecords.add(recordFile)
            }
        }
        try {
            RealmSaver.save(book, SaveToDbSucceedAction()) {
                activity?.runOnUiThread {
                    restoreRecordState()
                    nextPage.enabled = true
                }
                ToastUtils.show(it.message)
                Logger.e(it.message)
            }
        } catch (e: Throwable) {
            activity?.runOnUiThread {
                restoreRecordState()
                nextPage.enabled = true
            }
            ToastUtils.show(e.message)
            Logger.e(e.message)
        }
    }

    private fun startPlayback() {
        if (mediaPlayer == null && audioFile != null) {
            mediaPlayer = MediaPlayer.create(ctx, Uri.fromFile(audioFile))
            mediaPlayer?.start()
            currentStateView.text = string(R.string.audio_record_button_stop)
            currentState = statePlaying
            recordTimer.start()
            progressView.max = (mediaPlayer?.duration ?: 0) / 1000
            mediaPlayer?.setOnCompletionListener {
                stopPlayback()
            }
        }
    }

    /**
     * Cancels the tick timer before releasing the player, so onTick no longer reads a released
     * player; the UI ends in the stopped state with the playback label.
     */
    private fun stopPlayback() {
        recordTimer.cancel()
        resetProgressView()
        releasePlayer()
        currentStateView.text = string(R.string.audio_record_button_playback)
        currentState = stateStopped
    }

    /**
     * Stops only a playing player, then resets, releases and clears the reference, so the next
     * playback creates a new MediaPlayer.
     */
    private fun releasePlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            it.release()
        }
        mediaPlayer = null
    }

    /**
     * A length of Long.MAX_VALUE means the timer ends only through cancel, which is why onFinish
     * does nothing.
     */
    private val recordTimer = object : CountDownTimer(Long.MAX_VALUE, progressIntervalMs.toLong()) {
        override fun onFinish() {

        }

        // Whole seconds of the playback position, for example 12500 ms gives 12 on the bar and
        // formatTime of 12000 ms.
        override fun onTick(millisUntilFinished: Long) {
            mediaPlayer?.let {
                val seconds = it.currentPosition / 1000
                progressView.progress = seconds
                currentRecordDuration.text = formatTime(timeFormat, seconds * 1000L)
            }
        }
    }

    /**
     * Invoked when the recorder reports its maximum duration.
     */
    private fun pauseRecorder() {
        audioRecorder?.setPaused(true)
    }

    private fun savePageRecord() {
        val page = BookPageEntity("",0,0,"","","")
        if (currentPage != null && recordDir != null) {
            if (BookCaptureFiles.hasPageFile(recordDir, currentPage ?: page)) {
                BookCaptureFiles.deletePageFile(recordDir, currentPage ?: page)
            }
        }

        hideNavigationButtons()
        maxRecordDurationView.show()

        audioRecorder?.setFileName(currentPageId)
        if (hasRecordUuid()) {
            val capturePictures = BookCapturePictureDao.getPicturesByUuidSync(bookUuid)
            capturePictures.firstOrNull()?.let {
                val realm = BookCapturePictureDao.realm
                realm.c()
                it.captureStatus = getCaptureStatusPartRecord()
                realm.d()
                realm.close()
                BookCapturePictureDao.save(it).subscribe()
            }

        }

    }

    private fun stopAndSave() {
        stopPlaybackState()
        savePageRecord()
    }

    /**
     * Used after a recorder error and when the fragment stops mid-recording: it unpauses the
     * recorder and puts the UI back to idle with an empty progress bar.
     */
    private fun resetRecordingState() {
        audioRecorder?.setPaused(false)
        currentStateView.text = string(R.string.audio_record_button_start_record)
        currentState = stateIdle
        resetProgressView()
    }

    private fun resetProgressView() {
        progressView.progress = 0
        currentRecordDuration.text = "00:00"
    }

    /**
     * Resets player, progress and label to idle, then shows bookPages[currentPageIndex] and
     * increments the index. With 3 pages and index 1, it shows the second page labelled 2. At
     * index 3 the check fails and the page stays.
     */
    private fun advanceToNextPage() {
        hideNavigationButtons()
        releasePlayer()
        resetProgressView()
        maxRecordDurationView.show()

        currentStateView.text = string(R.string.audio_record_button_start_record)
        currentState = stateIdle
        if (currentPageIndex <= bookPages.size - 1) {
            showPage(bookPages[currentPageIndex++])
        }
    }

    private fun hideNavigationButtons() {
        nextPage.hide()
        restart.hide()
    }

    /**
     * Once the last page is shown (index >= size) the next button reads complete; nothing here
     * sets the label back.
     */
    private fun showNavigationButtons() {
        if (currentPageIndex >= bookPages.size) {
            nextPage.text = string(R.string.audio_record_button_complete)
        }
        nextPage.show()
        restart.show()
    }

    /**
     * Back in the title bar cleans up only a download that was started, since zipName is set only
     * in downloadImageZip.
     */
    override fun start() {
        super.start()
        if (fromCapture) {
            downloadImageZip()
        } else {
            prepareRecordingUi()
        }
        (ctx as BaseActivity).titleBar.setOnLeftClick {
            if (zipName != null){
                cleanupDownload(downloadTask, zipDir, zipName!!)
            }
        }
    }

    private fun stopPlaybackState() {
        stopPlayback()
        audioRecorder?.setPaused(false)
    }

    /**
     * The zip URL comes from the intent extra under BookCaptureActivity.getExtraKey(); without it
     * neither the dialog nor the download starts.
     */
    private fun downloadImageZip() {
        activity?.intent?.getStringExtra(BookCaptureActivity.getExtraKey())?.let { url ->
            progressDialog.title = string(R.string.book_capture_dialog_title_downloading)
            progressDialog.setHint(string(R.string.book_capture_dialog_download_hint_text))
            progressDialog.show(fragmentManager)
            progressDialog.isCancelable = false

            // The zip goes next to the capture path for bookUuid, and that path itself is later
            // used as the unzip output.
            zipName = "${BookCaptureFiles.zipBaseName()}.${BookCaptureFiles.zipExtension()}"
            zipDir = BookCaptureFiles.zipFileOf(bookUuid).parentFile

            // Built with the activity, URL, target dir and name, a result callback and a progress
            // callback, then enqueued on DownloadManager and kept in downloadTask.
            DownloadTask(
                DownloadTaskConfig(
                    activity, url, zipDir!!, zipName!!, object : Task.DownloadCallback {
                        override fun onStart() {
                            Logger.d("onStart")
                        }

                        // A failed download deletes the partial zip and closes the screen.
                        override fun onError(exception: TaskException) {
                            exception.printStackTrace()
                            progressDialog.dismissDialog()
                            File(zipDir, zipName).delete()
                            ToastUtils.show(exception.message)
                            activity?.finish()
                        }

                        // Queries the captured book by uuid, filters and maps it, unzips and
                        // converts on the io scheduler, then returns to the main thread;
                        // firstElement keeps only the first emission.
                        override fun onFinish() {
                            Logger.d("onFinish")
                            val zipFile = File(zipDir, zipName)
                            val outputDir = BookCaptureFiles.zipFileOf(bookUuid)
                            BookCaptureRepository.getBookByUuid(bookUuid)
                                    .filter(BookCaptureFilter())
                                    .map(BookCaptureMapper())
                                    .observeOn(Schedulers.io())
                                    .map(UnzipAndDelete(zipFile, outputDir))
                                    .map(CaptureBookConverter())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .firstElement()
                                    .subscribe({ book->
                                        if (book != null) {
                                            // The insert is subscribed without handlers and is not
                                            // waited for before the UI continues.
                                            BookCaptureRepository.insertBook(book).subscribe()
                                            Logger.d("insert book succeed")
                                            showDownloadProgress(100)
                                            downloadComplete = true

                                            // One page per captured picture, using its page number
                                            // as the id text and number, plus its crop image uri
                                            // or an empty string.
                                            book.pictures.forEach {
                                                getBookDetail()?.pictureBooksItems?.let{items->
                                                    items.add(BookPageEntity(it.pageNumber.toString(),it.pageNumber,0,"","",it.cropImageUri?:""))
                                                }
                                            }

                                            // Page count as text, for example 12 pictures give
                                            // "12", which bindBookDetail then shows as "/12".
                                            getBookDetail()?.dalteNix?.totalPages = book.pictures.size.toString()

                                            prepareRecordingUi()
                                            progressDialog.dismissDialog()
                                        }
                                    },{error ->
                                        progressDialog.dismissDialog()
                                        Logger.d(error.message)
                                        zipFile.delete()
                                    })
                        }

                    },{progress->
                        Logger.d("progress: $progress")
                        // 100 is held back until the unzip and insert finish, so the dialog does
                        // not show completion early.
                        if (progress < 100) {
                            showDownloadProgress(progress)
                        }
                    })).apply {
                DownloadManager.enqueue(this)
            }.also {
                downloadTask = it
            }

            // Set after enqueueing because the listener needs the task that was just stored.
            progressDialog.setOnCancelListener(DownloadCancelAction(downloadTask!!, this, url))
        }

    }

    private var downloadTask: DownloadTask? = null

    /**
     * A finished download just closes the screen. Otherwise execute is called on the task, and if
     * it throws, the download dir and zip file are deleted, retrying each once after System.gc()
     * when delete returns false. The finally block finishes the activity in both cases.
     */
    private fun cleanupDownload(it: DownloadTask?, outputDir: File?, zipUuid: String) {
        if (downloadComplete) {
            requireActivity().finish()
        } else {
            try {
                it?.execute()
            } catch (ex: Exception) {
                ex.printStackTrace()
                val zipDir = BookCaptureFiles.downloadFileOf(bookUuid)
                if (!zipDir.delete()) {
                    System.gc()
                    zipDir.delete()
                }
                val zipFile = File(outputDir, zipUuid)
                if (zipFile.exists()) {
                    if (!zipFile.delete()) {
                        System.gc()
                        zipFile.delete()
                    }
                }
            } finally {
                requireActivity().finish()
            }

        }
    }

    /**
     * For example 42 sets the bar to 42 and the text to "42%".
     */
    private fun showDownloadProgress(progress: Int) {
        progressDialog.setProgress(progress)
        progressDialog.setProgressText("$progress%")
    }

    /**
     * Binding must run first because it assigns book and bookPages, which the analytics call, the
     * directory lookups and the temp-data check use.
     */
    private fun prepareRecordingUi() {
        bindBookDetail(bookDetail)

        bookDetail?.let {
            AnalysisTracker.track(
                AnalysisEventPool.StartBookRecord,
                AnalysisTracker.bookIdKey() to it.dalteNix.analysisBookId,
                AnalysisTracker.bookNameKey() to it.dalteNix.name
            )
        }

        recordDir = BookCaptureFiles.recordDirOf(book)
        val tempDir = BookCaptureFiles.tempDirOf(book)
        // A non-empty temp dir means an earlier recording was left unfinished, so the user is
        // asked instead of starting fresh.
        if (tempDir.exists() && tempDir.list().isNotEmpty()) {
            handleTempRecordData(tempDir)
        } else {
            initRecorder()
        }
    }

    /**
     * Continue resumes only when the temp files match bookPages; restart is handled by
     * DeleteTempDirTask.
     */
    private fun handleTempRecordData(tempDir: File) {
        Logger.d("${book.name}有尚未录完的缓存文件。可能是用户上次重录还没完成，询问用户是继续还是重录")
        val activity = activity as RecordActivity
        activity.showConfirmDialog(
            string(R.string.audio_record_dialog_content_continue),
            string(R.string.audio_record_dialog_title_continue),
            string(R.string.audio_record_dialog_button_proceed),
            string(R.string.audio_record_dialog_button_restart),
            {
                if (BookCaptureFiles.matchesBookPages(tempDir, bookPages)) {
                    initRecorder()

                    // With 5 pages the index becomes 4, advanceToNextPage shows bookPages[4]
                    // labelled 5, and showNavigationButtons then reads complete because 5 >= 5.
                    currentPageIndex = bookPages.size - 1
                    // The clip to replay is the temp file whose name contains the id of the last
                    // page in PageIdComparator order.
                    audioFile = tempDir.listFiles().first {
                        it.name.contains(bookPages.sortedWith(PageIdComparator()).last().id)
                    }

                    advanceToNextPage()
                    showNavigationButtons()
                    currentStateView.text = string(R.string.audio_record_button_playback)
                    // Stopped state so the existing clip can be played back right away.
                    currentState = stateStopped
                } else {
                    // 临时文件不匹配, 需要重新录制
                    initRecorder()
                    saveRecordBookData(book, bookPages)
                }
            },
            DeleteTempDirTask(this, tempDir)
        )
    }

    /**
     * Writes the page index into the temp dir and jumps to the first page id it returns; an empty
     * id leaves the current page.
     */
    private fun saveRecordBookData(book: BookEntity, list: List<BookPageEntity>) {
        val tempDir = BookCaptureFiles.tempDirOf(book)
        val firstId = BookCaptureFiles.writeRecordIndex(tempDir, list)
        if (firstId.isNotEmpty()) {
            selectPageById(firstId)
        }
    }

    /**
     * Points the recorder at the temp dir and wires its callbacks to the UI state; recordDir
     * changes here, so it must run before pages are recorded.
     */
    fun initRecorder() {
        recordDir = BookCaptureFiles.tempDirOf(book)
        audioRecorder = AudioRecorder(ctx, RecordType.AAC, maxRecordDuration)
        audioRecorder?.setOutputFile(recordDir)
        audioRecorder?.setOnRecordReady { file ->
            if (file.exists()) {
                file.delete()
            }
            progressView.max = maxRecordDuration.toInt()
            Logger.d("onRecordReady, ready to record")
        }

        audioRecorder?.setOnRecordStart { file, _ ->
            audioFile = file
            currentStateView.text = string(R.string.audio_record_button_finish_record)
            currentState = stateRecording
            Logger.d("onRecordStart, aduio file: ${file.absolutePath}")
        }

        audioRecorder?.setOnRecordProgress { _, progress ->
            progressView.progress = progress.toInt()
            // Progress is scaled by 1000 for formatTime, for example 65 gives formatTime of 65000.
            currentRecordDuration.text = formatTime(timeFormat, progress * 1000)
        }

        audioRecorder?.setOnRecordSucceed { file, _, duration ->
            currentStateView.text = string(R.string.audio_record_button_playback)
            currentState = stateStopped
            resetProgressView()
            // A saved clip reveals next and restart and hides the maximum-duration label.
            showNavigationButtons()
            maxRecordDurationView.hide()
            Logger.d("onRecordSucceed, duration: $duration s")
        }

        audioRecorder?.setOnReachMaxDuration {
            Logger.d("onRecordReachMaxDuration")
            pauseRecorder()
        }

        audioRecorder?.setOnRecordCancelled { file, _, _ ->
            resetProgressView()
            file.delete()
            Logger.d("onRecordCancelled, ${file.absolutePath} deleted.")
        }

        audioRecorder?.setOnRecordError {
            Logger.e("error occurred when record, error code: $it")
            // The no-room toast is shown before the generic failure toast.
            if (audioRecorder != null && it == audioRecorder?.getNoRoomErrorCode()) {
                ToastUtils.show(string(R.string.audio_record_toast_no_enough_room))
            }
            resetRecordingState()
            ToastUtils.show(string(R.string.audio_record_toast_failed_to_record))
        }
    }

    /**
     * A playing player is stopped, released and cleared first, so stopPlayback's own release sees
     * null and only cancels the timer and resets the UI.
     */
    override fun onStop() {
        super.onStop()
        if (mediaPlayer != null) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                stopPlayback()
            }
        }

        if (audioRecorder != null) {
            if (audioRecorder!!.isRecording()) {
                resetRecordingState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Does nothing on null, leaving book and bookPages unassigned. Otherwise it shows the first
     * sorted page while currentPageIndex is still 1.
     */
    private fun bindBookDetail(bookDetail: BookDetailEntity?) {
        bookDetail?.let {
            book = it.dalteNix
            bookPages = it.pictureBooksItems
                    .sortedWith(PageNumberComparator())
            totalPageNumView.text = "/${it.dalteNix.totalPages}"
            bookPages.firstOrNull()?.let { it1 -> showPage(it1) }
        }
    }

    /**
     * Index is the position plus one, for example a page at position 2 gives 3. An unknown id
     * gives 0 and shows nothing.
     */
    private fun selectPageById(id: String) {
        val bookPage = bookPages.firstOrNull { it.id == id }
        currentPageIndex = bookPages.indexOfFirst { it.id == id } + 1
        bookPage?.let {
            showPage(it)
        }
    }

    private fun showPage(page: BookPageEntity) {
        currentPage = page
        currentPageId = BookCaptureFiles.pageFileName(page)
        // Downloaded pages have http or https URLs; capture pages from the zip are loaded as local
        // file paths.
        if (page.imageUrl.startsWith("http")) {
            currentPageImage.loadImageUrl(page.imageUrl)
        } else {
            currentPageImage.loadImageFilePath(page.imageUrl)
        }
        currentPageNumView.text = "$currentPageIndex"
        lyricView.text = page.content
    }

    private fun hasRecordUuid(): Boolean {
        return bookUuid.isNotEmpty()
    }

    /**
     * Dismisses the progress dialog, then cleans up only if a download was started.
     */
    fun onDownloadCancelled() {
        progressDialog.dismissDialog()
        if (zipName != null) {
            cleanupDownload(downloadTask, zipDir, zipName!!)
        }
    }

    /**
     * Created on first use in downloadImageZip.
     */
    private val progressDialog by lazy {
        DownloadBookCaptureImageDialog()
    }

    private val recordFinishDialog by lazy {
        CenterCommonDialog().apply {
            isCancelable = false
            setContent(this@RecordFragment.string(R.string.audio_record_uploading_remind))
            setCancelVisible(false)
            setConfirmText(this@RecordFragment.string(R.string.audio_record_uploading_remind_ok))
            setOnConfirmClick(FinishActivityAction(this))
        }
    }

    init {
        layout(RecordFragmentLayout(this))
    }

}
