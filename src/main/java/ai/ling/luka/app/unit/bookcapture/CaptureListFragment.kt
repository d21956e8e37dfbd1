/*
 * Lists the current child's captured books and lets the user start a new capture, continue or
 * change a capture, record audio for a book, and follow a recording upload. The presenter delivers
 * pages of books to onBookListLoaded and onMoreBookListLoaded, which fill captureListAdapter. A
 * row click or an open-by-uuid request sets listType, downloads the book's content file if needed,
 * and then either starts an activity directly or asks the presenter for the image zip.
 * onBookImageZipLoaded then picks BookCaptureActivity or RecordActivity from listType. Upload
 * results change the tracked uploadingBook, save it through BookCaptureDatabase, and redraw the
 * rows built by the nested CaptureBookListItem.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.extension.getAppString
import ai.ling.lib.download.task.DownloadManager
import ai.ling.lib.download.task.Task
import ai.ling.lib.download.task.entity.DownloadTaskConfig
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.common.BookCaptureFiles
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.db.BookCaptureDatabase
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.loadLocalImg
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.repo.entity.BookImageZipEntity
import ai.ling.luka.app.repo.entity.BookPageEntity
import ai.ling.luka.app.repo.entity.BookPurchaseAddressEntity
import ai.ling.luka.app.repo.entity.captureStatusAllSet
import ai.ling.luka.app.repo.entity.captureStatusCapturing
import ai.ling.luka.app.repo.entity.captureStatusNoInfo
import ai.ling.luka.app.repo.entity.captureStatusNoRecord
import ai.ling.luka.app.repo.entity.captureStatusPartRecord
import ai.ling.luka.app.repo.entity.captureStatusStudying
import ai.ling.luka.app.repo.entity.captureStatusUploading
import ai.ling.luka.app.repo.entity.request.UpdateVoiceEntity
import ai.ling.luka.app.repo.entity.request.recordVoiceTypeUserCapture
import ai.ling.luka.app.unit.ugc.RecordActivity
import ai.ling.luka.app.utils.DownloadTask
import ai.ling.luka.app.utils.TimeUtils
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.decoration.SpaceItemDecoration
import ai.ling.luka.app.view.dialog.BookCaptureTypeDialog
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.widget.EmptyView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.io.File
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

/**
 * The presenter is injected through setPresenter and held as a nullable reference, so every list,
 * zip and upload request is silently skipped until it has been set.
 */
class CaptureListFragment: BaseListFragment(), CaptureListContract.View {

    private var presenter: CaptureListContract.Presenter? = null

    private var downloadFailed = false

    /**
     * Set on each row click. openRecordActivity and onBookImageZipLoaded read it to build the
     * RecordActivity extras, so they start nothing while it is null.
     */
    private var selectedBook: BookCaptureBook? = null

    /**
     * Only looked up in onBookListLoaded while it is null, so later refreshes keep the same
     * object. onUploadRecordSuccess clears it only after its database write completes.
     */
    private var uploadingBook: BookCaptureBook? = null

    private var confirmDialog: CenterLukaDialog? = null

    /**
     * Read once when the fragment is constructed. With no current child, an empty id is sent to
     * every list and zip request.
     */
    private val childId: String = AppRepository.currentChild()?.id ?: ""

    private val chooseStartTypeDialog by lazy {
        BookCaptureTypeDialog()
    }

    private var pendingBookUuid = ""

    /**
     * Decides which screen onBookImageZipLoaded opens: typeFirst opens BookCaptureActivity and any
     * other value opens RecordActivity. openBook sets typeSecond and openBookByUuid sets
     * typeFirst, so the value reflects the most recent open request.
     */
    private var listType = CaptureListActivity.typeFirst()

    private val emptyView by lazy {
        EmptyView(ctx).apply {
            // The height is the screen height minus 174dp. For example, on a 1920px-tall screen
            // with density 3 it comes to 1920 − 522 = 1398px.
            layoutParams = ViewGroup.LayoutParams(
                matchParent,
                resources.displayMetrics.heightPixels - dip(174))
        }
    }

    /**
     * Sent as the page extra to BookCaptureActivity when the image zip arrives in capture mode.
     * The position argument of openCaptureActivity is not used on that path.
     */
    private var capturePosition = -1

    val captureListAdapter by lazy {
        // The context!! means the adapter must first be accessed while the fragment is attached;
        // start() is the first to touch it, through setAdapter.
        ItemAdapter<BookCaptureBook>(context!!).apply {
            setOnItemClick { _, item ->
                selectedBook = item
                openBook(item)
            }
        }
    }

    private val startNewCaptureHeader by lazy {
        // An anonymous subclass lets the click action be swapped after the header is built. The
        // listener calls whatever onClick holds at click time, so the assignment in start() works
        // without registering again.
        object : _LinearLayout(ctx) {
            var onClick: () -> Unit = {}

            init {
                setOnClickListener { onClick.invoke() }
            }
        }
    }

    override fun setPresenter(presenter: CaptureListContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)
        listView().backgroundColor = ColorConstants.parseColor("#FEFAF1")
        setLayoutManager(LinearLayoutManager(ctx))
        setAdapter(captureListAdapter)

        // Every row is built as a CaptureBookListItem. Its button callbacks keep their default
        // no-op lambdas here, so only the row click set on the adapter does anything.
        captureListAdapter.setItemBinder(ItemAdapter.ItemBinder { context -> CaptureBookListItem(context) })

        // Adding the header shifts adapter positions by headerCount, which the item decoration
        // subtracts.
        listView().addHeaderView(startNewCaptureHeader)

        emptyView().setImageRes(R.drawable.empty_capture_list)

        startNewCaptureHeader.onClick = {
            // 显示对话框来选择是记录还是拍摄
            chooseStartTypeDialog.showDialog(fragmentManager)
        }
    }

    /**
     * Each resume prepares and restarts the presenter, then triggers a refresh that ends in
     * onRefresh. Returning from the capture or record screens therefore reloads the first page.
     */
    override fun onResume() {
        super.onResume()
        presenter?.prepare()
        presenter?.start()
        listView().refresh()
    }

    /**
     * Stops the presenter together with the view; onResume starts it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.stop()
    }

    override fun onRefresh() {
        // 刷新列表
        presenter?.refreshBookList(childId)
    }

    override fun onLoadMore() {
        // 加载更多
        presenter?.loadMoreBookList(childId)
    }

    /**
     * Replaces all adapter data with the first page. An empty page also resets the empty view's
     * text and image.
     */
    override fun onBookListLoaded(bookList: List<BookCaptureBook>) {
        captureListAdapter.setData(bookList)

        if (bookList.isEmpty()) {
            emptyView().apply {
                text = getAppString(R.string.book_capture_list_empty_list)
                setImageRes(R.drawable.empty_capture_list)
            }
        }

        // 如果uploadingBook是null，则找状态为正在上传的书
        if (uploadingBook == null) {
            // Only the first book flagged isUploadingRecord is tracked. If that book also has
            // isUploadRecordSucceed set, its recording is uploaded again through callUploadRecord.
            uploadingBook = bookList.firstOrNull {
                it.isUploadingRecord
            }

            uploadingBook?.let {
                if (it.isUploadRecordSucceed) {
                    callUploadRecord(it)
                }
            }
        }

        reloadBookList()
    }

    /**
     * Appends the next page after the existing rows instead of replacing them.
     */
    override fun onMoreBookListLoaded(bookList: List<BookCaptureBook>) {
        captureListAdapter.appendData(bookList)
        loadBookList()
    }

    override fun onBookListLoadFailed(error: ErrorEntity) {
        showErrorPage(error)
    }

    override fun onMoreBookListLoadFailed(error: ErrorEntity) {
        showLoadMoreError(error)
    }

    /**
     * Arrives after presenter.loadBookImageZip succeeds. Capture mode passes the uuid, image url
     * and capturePosition. Record mode needs selectedBook and sends the same extras as
     * openRecordActivity plus the image url.
     */
    override fun onBookImageZipLoaded(zipEntity: BookImageZipEntity) {
        println("zipEntity.imageUrl =========== ${zipEntity.imageUrl}")
        if (listType == CaptureListActivity.typeFirst()) {
            requireActivity().startActivity<BookCaptureActivity>(
                BookCaptureActivity.keyUuid() to zipEntity.uuid,
                BookCaptureActivity.keyImageUrl() to zipEntity.imageUrl,
                BookCaptureActivity.keyPage() to capturePosition
            )
        }
        else {
            selectedBook?.let { book ->
                requireActivity().startActivity<RecordActivity>(
                    RecordActivity.bookDetailExtra() to book.buildBookDetail(),
                    RecordActivity.bookKeyExtra() to (book.bookTags.map {
                        // The book key is the first tag's string, or empty when the book has no
                        // tags.
                        it.string
                    }.firstOrNull() ?: ""),
                    RecordActivity.bookPressKeyExtra() to (book.pressName ?: ""),
                    BookCaptureActivity.keyImageUrl() to zipEntity.imageUrl,
                    BookCaptureActivity.keyUuid() to zipEntity.uuid
                )
            }
        }
    }

    /**
     * Removes the loading indicator shown by downloadBookContent and shows the server's error
     * message.
     */
    override fun onBookImageZipLoadFailed(error: ErrorEntity) {
        hideLoading()
        ToastUtils.show(error.message)
    }

    /**
     * Path for a row click: switch to record mode, then use the local content file if it exists,
     * or download it first. A null item changes only listType.
     */
    private fun openBook(item: BookCaptureBook?) {
        listType = CaptureListActivity.typeSecond()
        item?.let { book ->
            if (BookCaptureFiles.hasContentFile(book.bookUuid)) {
                openRecordActivity(book.bookUuid)
            } else {
                downloadBookContent(book.bookUuid, listType)
            }
        }
    }

    private fun openRecordActivity(uuid: String) {
        if (isLocalBookExists(uuid)) {
            // When a local book exists, the zip is fetched and onBookImageZipLoaded starts
            // RecordActivity. The else branch starts it at once, without an image url extra.
            presenter?.loadBookImageZip(childId, uuid)
        } else {
            selectedBook?.let { book ->
                requireActivity().startActivity<RecordActivity>(
                    RecordActivity.bookDetailExtra() to book.buildBookDetail(),
                    RecordActivity.bookKeyExtra() to (book.bookTags.map {
                        it.string
                    }.firstOrNull() ?: ""),
                    RecordActivity.bookPressKeyExtra() to (book.pressName ?: ""),
                    BookCaptureActivity.keyUuid() to uuid
                )
            }
        }
    }

    /**
     * Converts a captured book into the BookDetailEntity that RecordActivity receives. For
     * example, three pictures with page numbers 1, 2 and 3 give a page count of "3" and three
     * BookPageEntity items with ids "1", "2" and "3". The cover url is the first picture's crop
     * uri, or empty if there is none. All other constructor arguments are fixed values.
     */
    private fun BookCaptureBook.buildBookDetail(): BookDetailEntity {
        // An empty list and a first picture without a crop uri both give an empty cover url.
        val faceUrl = if (pictures.isEmpty()) "" else pictures.firstOrNull()?.cropImageUri ?: ""
        val purchases = emptyList<BookPurchaseAddressEntity>()
        val book = BookEntity(
            bookId ?: "",
            bookName ?: "",
            isbn,
            "${pictures.size}",
            faceUrl,
            purchases,
            false,
            "",
            1,
            null,
            0,
            ""
        )
        // Each picture becomes one page. Its page number is used both as the string id and as the
        // numeric page field.
        val pages = pictures.map {
            BookPageEntity(
                it.pageNumber.toString(),
                it.pageNumber,
                0,
                "",
                "",
                it.cropImageUri ?: ""
            )
        }
        return BookDetailEntity(book, pages, null)
    }

    /**
     * The capture counterpart of openBook. It sets capture mode and forwards the page position
     * either to the direct launch or to the download completion.
     */
    private fun openBookByUuid(uuid: String, position: Int) {
        listType = CaptureListActivity.typeFirst()
        if (BookCaptureFiles.hasContentFile(uuid)) {
            openCaptureActivity(uuid, position)
        } else {
            downloadBookContent(uuid, listType, position)
        }
    }

    private fun openCaptureActivity(uuid: String, position: Int) {
        if (isLocalBookExists(uuid)) {
            // Same split as openRecordActivity. On the zip path, onBookImageZipLoaded later sends
            // capturePosition instead of this position.
            presenter?.loadBookImageZip(childId, uuid)
        } else {
            requireActivity().startActivity<BookCaptureActivity>(
                BookCaptureActivity.keyUuid() to uuid,
                BookCaptureActivity.keyPage() to position
            )
        }
    }

    /**
     * 下载书的内容文件，完成后根据类型进入拍摄或录制
     */
    private fun downloadBookContent(bookUuid: String, type: Int, position: Int = -1) {
        // The indicator shown here is hidden by the download callbacks, or by
        // onBookImageZipLoadFailed when the zip request fails.
        showLoading()

        // Only books already loaded into the adapter are searched. A missing book, or one without
        // contentUrl, leads to an empty url being handed to the downloader.
        val book = captureListAdapter.data.firstOrNull { it.bookUuid == bookUuid }

        val url = book?.contentUrl ?: ""

        println("url ========================= $url")

        val contentFile = BookCaptureFiles.getContentFile(bookUuid)

        // The file is saved under the directory and name of the book's content file path.
        DownloadManager.addTask(
            DownloadTask(
                DownloadTaskConfig(
                    activity,
                    url,
                    contentFile.parentFile,
                    contentFile.name,
                    object : Task.DownloadCallback {
                        // On error, no screen is opened. The flag is set, the loading indicator
                        // is removed and the error message is shown.
                        override fun onError(exception: TaskException) {
                            exception.printStackTrace()
                            downloadFailed = true
                            hideLoading()
                            ToastUtils.show(exception.message ?: "")
                        }

                        override fun onFinish() {
                            Logger.log("onFinish")
                            hideLoading()
                            // Branches on the type captured when the download was requested, not
                            // on the current listType. A second open request made meanwhile does
                            // not change where this download leads.
                            if (type == CaptureListActivity.typeFirst()) {
                                openCaptureActivity(bookUuid, position)
                            } else {
                                openRecordActivity(bookUuid)
                            }
                        }

                        override fun onStart() {
                            Logger.log("onStart")
                        }
                    },
                    { }
                )
            )
        )
    }

    // 为 true 时先向服务器获取书的图片压缩包
    private fun isLocalBookExists(uuid: String) = BookCaptureFiles.hasLocalBook(uuid)

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        object : SpaceItemDecoration() {

            override fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // For XRecyclerView the header rows are subtracted, so the first book gets
                // position 0.
                val headerOffset = if (parent is XRecyclerView) headerCount() else 0
                val position = parent.getChildAdapterPosition(view) - headerOffset
                val space = requireActivity().dip(14)
                // Left and right get 14dp and bottom gets 0. Top is 0 only for the first book. For
                // example, with one header, adapter position 1 maps to 0 and gets no top gap,
                // while adapter position 2 gets 14dp.
                outRect.set(
                    space,
                    if (position != 0) requireActivity().dip(14) else requireActivity().dip(0),
                    space,
                    0
                )
            }

        }

    /**
     * 上传这本书的录音文件
     */
    fun callUploadRecord(book: BookCaptureBook) {
        // The recording is looked up as recordDir/prefix + bookId + "." + extension, for example
        // prefix + "42" + ".ext" for a book whose bookId is "42".
        val outputFile = File(BookCaptureFiles.recordDir(),
                "${BookCaptureFiles.recordFilePrefix()}${book.bookId}.${BookCaptureFiles.recordFileExtension()}")
        outputFile.exists()

        val entity = UpdateVoiceEntity(
            book.childId,
            book.bookId ?: "",
            BookCaptureFiles.fileUri(outputFile),
            "10000",
            recordVoiceTypeUserCapture
        )
        // The lambda passed here ignores both of its arguments. Result handling is in
        // onUploadRecordSuccess and onUploadRecordFailed.
        presenter?.uploadRecord(outputFile, entity) { _, _ -> }
    }

    override fun onUploadRecordSuccess() {
        Logger.log("上传成功")

        // Marks the upload finished and moves the book to the studying status. Only after the
        // database write is uploadingBook cleared and the list redrawn. Nothing happens when no
        // book is tracked.
        uploadingBook?.let { book ->
            book.isUploadingRecord = false
            book.uploadProgress = 0
            book.isUploadRecordSucceed = true

            book.captureStatus = captureStatusStudying

            BookCaptureDatabase.updateBook(book).subscribe {
                uploadingBook = null
                captureListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onUploadRecordFailed(error: ErrorEntity) {
        Logger.log("上传失败, ${error.message}")

        // Only the success flag is cleared and uploadingBook stays set. The row's uploading branch
        // in bindData then shows the failed state with a re-upload button.
        uploadingBook?.let { book ->
            book.isUploadRecordSucceed = false

            BookCaptureDatabase.updateBook(book).subscribe {
                captureListAdapter.notifyDataSetChanged()
            }
        }
    }

    fun updateUploadProgress(progress: Int) {
        // 刷新在上传的项的进度值
        Logger.log("upload progress: $progress")
        // Updates the first row flagged isUploadingRecord in the adapter data. If no row has the
        // flag, the progress value is only logged. Each call writes to the database and redraws
        // once the write finishes.
        captureListAdapter.data.firstOrNull {
            it.isUploadingRecord
        }?.let {
            it.uploadProgress = progress

            // 更新到数据库
            BookCaptureDatabase.updateBook(it).subscribe {
                captureListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * One dialog instance is reused. Each call binds the confirm action and the content again
     * before showing it, so the most recent onConfirm is the one that runs.
     */
    private fun showNewCaptureDeviceDialog(content: String, onConfirm: () -> Unit) {
        if (confirmDialog == null) {
            confirmDialog = CenterLukaDialog()
        }
        confirmDialog?.let { dialog ->
            dialog.setOnConfirmClick(onConfirm)
            dialog.setCancelOnTouchOutside(true)
            dialog.setContentLineSpacing(1.5f)
            dialog.setConfirmText(getAppString(R.string.book_capture_start_new_capture_device_need_upgrade_confirm))
            dialog.setContent(content)

            dialog.showDialog(fragmentManager)
        }
    }

    private fun touchBookUpdatedAt(uuid: String) {
        // 更新书的修改时间，使其在降序排列时回到顶部
        val realm = BookCaptureDatabase.getRealm()
        // The transaction is opened before the lookup so that changing updatedAt on the Realm
        // object happens inside it. If no book matches, an empty transaction is committed. The
        // realm is closed after the commit.
        realm.beginTransaction()
        val book = BookCaptureDatabase.getPicturesByUuidSync(uuid).firstOrNull()
        book?.let {
            it.updatedAt = TimeUtils.now()
        }
        realm.commitTransaction()
        realm.close()
    }

    override fun initData() {
    }

    /**
     * Returns the single lazily built view, which both the base class and onBookListLoaded use.
     */
    override fun emptyView(): EmptyView = emptyView

    /**
     * Builds the row layout once in init. bindData then only changes texts and visibility
     * according to captureStatus. The cover overlay shows either one centered status label or a
     * left/right pair. The bottom area shows either the button row or the upload progress bar.
     */
    class CaptureBookListItem(context: Context) : BaseItemView<BookCaptureBook>(context) {

        /**
         * Set by bindData. The edit and button click handlers ignore clicks until a book has been
         * bound.
         */
        var boundBook: BookCaptureBook? = null
            private set

        val faceImageId = View.generateViewId()
        private val infoContainerId = View.generateViewId()
        val editIconId = View.generateViewId()

        var onLeftButtonClick: (BookCaptureBook) -> Unit = {}
        var onRightButtonClick: (BookCaptureBook) -> Unit = {}
        var onEditClick: (BookCaptureBook) -> Unit = {}

        private var statusText = ""

        /**
         * 封面
         */
        private lateinit var bookFaceImageView: ImageView

        private lateinit var singleStatusView: TextView

        private lateinit var leftStatusView: TextView
        private lateinit var rightStatusView: TextView

        private lateinit var doubleStatusContainer: LinearLayout

        lateinit var bookFaceImageContainer: RelativeLayout

        lateinit var bookNameView: TextView

        private lateinit var editView: ImageView

        private lateinit var bookPressName: TextView

        private lateinit var leftButton: TextView
        private lateinit var rightButton: TextView

        private lateinit var studyHintView: TextView

        private lateinit var buttonContainer: LinearLayout

        private lateinit var captureImageErrorView: TextView
        private lateinit var lukaReStartHint: TextView

        lateinit var progressHintView: TextView
        private lateinit var progressView: ProgressBar

        private lateinit var progressContainer: RelativeLayout

        /**
         * The cover sits on the left. Name, press and the bottom rows align to the name's left
         * edge. The button row and the progress row are both anchored to the parent bottom, and
         * the error text and the restart hint share the spot below the press name, so visibility
         * decides which one shows.
         */
        init {
            relativeLayout {
                lparams {
                    width = matchParent
                }
                backgroundColor = Color.WHITE

                bookFaceImageContainer = relativeLayout {
                    lparams {
                        width = dip(120)
                        height = dip(160)
                        marginStart = dip(15)
                        topMargin = dip(21)
                    }
                    id = View.generateViewId()

                    bookFaceImageView = imageView {
                        lparams {
                            width = matchParent
                            height = matchParent
                        }
                        imageResource = R.drawable.capture_list_cover_placeholder
                    }

                    // singleStatusView and doubleStatusContainer overlap at the bottom of the
                    // cover. Each branch of bindData, directly or through setStatusText, shows one
                    // of them and hides the other.
                    singleStatusView = addText {
                        textSize = 12f
                        gravity = Gravity.CENTER
                        lparams(width = matchParent, height = dip(24)) {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                    }

                    // 状态显示区域：左侧为状态，右侧为说明
                    doubleStatusContainer = linearLayout {
                        // Black at 0.5 alpha behind the two white-divided labels.
                        backgroundColor = ColorConstants.withAlpha(ColorConstants.parseColor("#000000"), 0.5f)
                        gone()

                        leftStatusView = addText {
                            textSize = 12f
                        }

                        // 中间竖线
                        view {
                            lparams {
                                width = dip(1)
                                height = dip(10)
                            }
                            backgroundColor = Color.WHITE
                        }

                        rightStatusView = addText {
                            textSize = 12f
                        }
                    }.lparams {
                        width = matchParent
                        height = dip(24)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }

                // 书名
                bookNameView = addText {
                    id = View.generateViewId()
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 17f
                    lparams {
                        width = matchParent
                        // The name is positioned relative to the cover container's id, which is
                        // why that container receives a generated id.
                        addRule(RelativeLayout.RIGHT_OF, bookFaceImageContainer.id)
                        topMargin = dip(21)
                    }
                }

                editView = imageView {
                    lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        topMargin = dip(8)
                        rightMargin = dip(8)
                    }
                    imageResource = R.drawable.icon_edit_book_capture_info
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    gone()
                    onClick {
                        boundBook?.let { onEditClick(it) }
                    }
                }

                // 出版社信息
                bookPressName = addText {
                    id = View.generateViewId()
                    maxLines = 1
                    textSize = 15f
                    lparams {
                        width = matchParent
                        addRule(RelativeLayout.BELOW, bookNameView.id)
                        addRule(RelativeLayout.ALIGN_LEFT, bookNameView.id)
                        topMargin = dip(8)
                    }
                }

                buttonContainer = linearLayout {
                    lparams {
                        width = matchParent
                    }
                    id = infoContainerId

                    leftButton = addText {
                        textSize = 15f
                        gravity = Gravity.CENTER
                        // A width of 0 with weight 1 on both buttons splits the row evenly. The
                        // right button's 12dp margin comes out of its own half.
                        lparams(width = 0, height = dip(36)) {
                            weight = 1f
                        }
                        onClick {
                            boundBook?.let { onLeftButtonClick(it) }
                        }
                    }

                    rightButton = addText {
                        textSize = 15f
                        gravity = Gravity.CENTER
                        lparams(width = 0, height = dip(36)) {
                            weight = 1f
                            leftMargin = dip(12)
                        }
                        onClick {
                            boundBook?.let { onRightButtonClick(it) }
                        }
                    }

                    // Shares the row with the buttons. It is shown only in the studying status,
                    // where both buttons are hidden.
                    studyHintView = addText(getAppString(R.string.book_capture_study_duration_hint)) {
                        textSize = 13f
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_LEFT, bookNameView.id)
                }

                // 拍照异常文本
                captureImageErrorView = addText(getAppString(R.string.book_capture_image_error)) {
                    textSize = 13f
                    lparams {
                        addRule(RelativeLayout.BELOW, bookPressName.id)
                        addRule(RelativeLayout.ALIGN_LEFT, bookNameView.id)
                        topMargin = dip(4)
                    }
                }

                // Placed at the same spot as captureImageErrorView. It is made visible only for
                // the all-set status, where showButtonContainer hides the error text.
                lukaReStartHint = addText(getAppString(R.string.book_capture_luka_restart_hint)) {
                    textSize = 11f
                    lparams {
                        addRule(RelativeLayout.BELOW, bookPressName.id)
                        addRule(RelativeLayout.ALIGN_LEFT, bookNameView.id)
                        topMargin = dip(8)
                    }
                }

                // 进度条
                progressContainer = relativeLayout {
                    gone()

                    progressHintView = addText(getAppString(R.string.book_capture_uploading)) {
                        id = View.generateViewId()
                        textSize = 13f
                    }

                    progressView = horizontalProgressBar {
                        lparams {
                            width = matchParent
                            topMargin = dip(4)
                            addRule(RelativeLayout.BELOW, progressHintView.id)
                        }
                        // With a maximum of 100, uploadProgress acts as a percentage; for example,
                        // 40 fills 40% of the bar.
                        max = 100
                        progressDrawable = resources.getDrawable(R.drawable.progress_drawable)
                    }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_LEFT, bookNameView.id)
                }
            }
        }

        /**
         * Text is assigned only when it differs from the current text. The double-label overlay is
         * always shown and the single label hidden.
         */
        fun setStatusText(left: String, right: String) {
            if (left != leftStatusView.text) {
                leftStatusView.text = left
            }
            if (right != rightStatusView.text) {
                rightStatusView.text = right
            }
            singleStatusView.gone()
            doubleStatusContainer.visible()
        }

        override fun bindData(data: BookCaptureBook) {

            boundBook = data

            // 书的封面/首张图片
            if (!TextUtils.isEmpty(data.coverUrl)) {
                // A non-empty remote cover url takes precedence. Otherwise the first picture's
                // local cropped image is used. If neither exists, no image load is started for
                // this bind.
                data.coverUrl?.let { coverUrl ->
                    bookFaceImageView.loadImageUrl(coverUrl)
                }
            } else if (data.pictures.isNotEmpty()) {
                data.pictures.firstOrNull()?.cropImageUri?.let { cropImageUri ->
                    bookFaceImageView.loadLocalImg(cropImageUri)
                }
            }

            // An empty or null name or press falls back to the default strings.
            bookNameView.text = if (TextUtils.isEmpty(data.bookName)) {
                context.getString(R.string.book_capture_list_default_book_name)
            } else { data.bookName }

            bookPressName.text = if (TextUtils.isEmpty(data.pressName))
                context.getString(R.string.book_capture_list_default_press_name)
            else data.pressName

            when (data.captureStatus) {
                captureStatusCapturing, captureStatusNoInfo -> {
                    doubleStatusContainer.gone()
                    singleStatusView.visible()
                    singleStatusView.text = getAppString(R.string.book_capture_capture_unfinished)

                    // The label must be set before updateActionButtons, because updateButtonStyle
                    // chooses the style from the button's current text. The right button is styled
                    // from whatever text it already holds, even though it is hidden.
                    leftButton.text = getAppString(R.string.book_capture_continue_capture)
                    updateActionButtons()
                    leftButton.visible()
                    rightButton.gone()
                    studyHintView.gone()
                    editView.gone()

                    showButtonContainer()

                    lukaReStartHint.gone()
                }
                // 显示没录音的页数
                captureStatusNoRecord -> {

                    // No-record and part-record differ only in the right button's label, and that
                    // label in turn decides its style.
                    setStatusText(getAppString(R.string.book_capture_picture_captured_hint), getAppString(R.string.book_capture_no_record_hint))

                    rightButton.text = getAppString(R.string.book_capture_record)

                    leftButton.text = getAppString(R.string.book_capture_modify_capture)
                    updateActionButtons()
                    leftButton.visible()
                    rightButton.visible()
                    studyHintView.gone()
                    editView.visible()

                    showButtonContainer()

                    lukaReStartHint.gone()
                }
                // 显示部分页面没有录音的页数
                captureStatusPartRecord -> {

                    setStatusText(getAppString(R.string.book_capture_picture_captured_hint), getAppString(R.string.book_capture_no_record_hint))

                    rightButton.text = getAppString(R.string.audio_record_abort_record_remind_confirm_text)

                    leftButton.text = getAppString(R.string.book_capture_modify_capture)
                    updateActionButtons()
                    leftButton.visible()
                    rightButton.visible()
                    studyHintView.gone()
                    editView.visible()

                    showButtonContainer()

                    lukaReStartHint.gone()
                }
                // 显示 ”学习中“
                captureStatusStudying -> {
                    // In the studying status both buttons are hidden and only the study hint stays
                    // in the button row.
                    doubleStatusContainer.gone()

                    singleStatusView.visible()
                    singleStatusView.text = getAppString(R.string.book_capture_studying_hint)
                    leftButton.gone()
                    rightButton.gone()

                    studyHintView.visible()

                    editView.gone()

                    showButtonContainer()

                    lukaReStartHint.gone()
                }
                captureStatusAllSet -> {
                    doubleStatusContainer.gone()
                    singleStatusView.visible()
                    singleStatusView.text = getAppString(R.string.book_capture_finished)

                    leftButton.text = getAppString(R.string.book_capture_modify_capture)
                    rightButton.text = getAppString(R.string.book_capture_modify_record)
                    updateActionButtons()
                    leftButton.visible()
                    rightButton.visible()
                    studyHintView.gone()
                    editView.visible()

                    showButtonContainer()

                    // Only the all-set status shows the restart hint.
                    lukaReStartHint.visible()
                }
                captureStatusUploading -> {

                    // A failed upload shows the re-upload layout. Otherwise the stored progress is
                    // applied before the progress row replaces the buttons.
                    if (!data.isUploadRecordSucceed) {
                        showUploadFailedState()
                    } else {
                        progressView.progress = data.uploadProgress
                        showUploadedState()
                    }
                }
                else -> {
                    // Any status not listed above shows the unfinished label with no buttons.
                    doubleStatusContainer.gone()
                    singleStatusView.visible()
                    singleStatusView.text = getAppString(R.string.book_capture_capture_unfinished)

                    leftButton.gone()
                    rightButton.gone()

                    studyHintView.gone()
                    editView.gone()

                    showButtonContainer()

                    lukaReStartHint.gone()
                }
            }
        }

        private fun updateActionButtons() {
            updateButtonStyle(leftButton)
            updateButtonStyle(rightButton)
        }

        // 按钮样式取决于按钮当前的文本
        private fun updateButtonStyle(view: TextView) {
            // Text matching none of the branches leaves the background and color unchanged. For
            // example, in the no-record status the left button ("modify capture") gets the
            // unfinished-record background with the modify color, and the right button ("record")
            // gets the finished background with white text.
            when (view.text) {
                getAppString(R.string.book_capture_continue_capture) -> {
                    view.backgroundResource = R.drawable.bg_book_continue_record
                    view.textColor = ContextCompat.getColor(context, R.color.white)
                }
                getAppString(R.string.book_capture_modify_capture) -> {
                    view.backgroundResource = R.drawable.bg_book_capture_unfinished_record
                    view.textColor = ContextCompat.getColor(context, R.color.color_modify_pic)
                }
                getAppString(R.string.book_capture_record) -> {
                    view.backgroundResource = R.drawable.bg_book_capture_finished
                    view.textColor = ContextCompat.getColor(context, R.color.white)
                }
                getAppString(R.string.book_capture_modify_record) -> {
                    view.backgroundResource = R.drawable.bg_book_capture_unfinished_record
                    view.textColor = ContextCompat.getColor(context, R.color.color_modify_pic)
                }
                getAppString(R.string.audio_record_abort_record_remind_confirm_text) -> {
                    view.backgroundResource = R.drawable.bg_book_capture_finished
                    view.textColor = ContextCompat.getColor(context, R.color.white)
                }
            }
        }

        // 上传中：显示进度条
        private fun showUploadedState() {
            // Shows the two labels with the has-record hint and replaces the button row with the
            // progress row.
            setStatusText(getAppString(R.string.book_capture_picture_captured_hint), getAppString(R.string.book_capture_has_record_hint))

            buttonContainer.gone()
            progressContainer.visible()
            captureImageErrorView.gone()
        }

        /**
         * Shows the button row and hides both the progress row and the error text.
         */
        private fun showButtonContainer() {
            progressContainer.gone()
            buttonContainer.visible()
            captureImageErrorView.gone()
        }

        private fun showUploadFailedState() {
            setStatusText(getAppString(R.string.book_capture_picture_captured_hint), getAppString(R.string.book_capture_has_record_hint))
            captureImageErrorView.text = getAppString(R.string.book_capture_uploading_error)
            progressContainer.gone()
            buttonContainer.visible()

            captureImageErrorView.visible()

            // 左按钮变成“重新上传”
            leftButton.text = getAppString(R.string.book_capture_upload_again)
            // Styles the button directly, because updateButtonStyle has no case for the re-upload
            // text.
            leftButton.backgroundResource = R.drawable.bg_book_capture_unfinished_capture
            leftButton.textColor = Color.WHITE
            leftButton.visible()
            rightButton.gone()
            studyHintView.gone()
        }
    }

}
