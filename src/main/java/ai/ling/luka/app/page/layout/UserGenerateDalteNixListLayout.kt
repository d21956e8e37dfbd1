/*
 * Shows the user's self-made picture books in an XRecyclerView and routes each item's buttons to
 * activities or to fragment and presenter calls. The adapter is built from books, and every update
 * edits books and then notifies the adapter of a full change. Upload progress and results find
 * their book by matching the upload id against the voice key of each book's voice. Deleting takes
 * two steps. The long-press dialog stores pendingDeleteUuid and asks the presenter to delete, and
 * removeDalteNix later removes that book from the list.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.model.entity.ui.captureStatusPartRecord
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingFailed
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingTimeout
import ai.ling.luka.app.model.entity.ui.captureStatusUploadFail
import ai.ling.luka.app.model.entity.ui.captureStatusUploading
import ai.ling.luka.app.page.activity.ScanBookActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixImageActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixInfoActivity
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixListFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.item.UserGenerateDalteNixItemView
import adapter2.ItemAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.theme.ThemeColors
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

/**
 * 我的自制绘本列表：每本书的拍摄、录音、上传与学习状态；点书的各处按钮继续拍摄、编辑信息、重新上传或重新学习，长按删除
 */
class UserGenerateDalteNixListLayout(private val fragment: UserGenerateDalteNixListFragment) : PageLayoutBase() {

    private lateinit var recyclerView: XRecyclerView
    private val books = ArrayList<UserGenerateDalteNix>()
    /**
     * Holds the uuid between confirming a delete and removing the book. Only one is kept, so a
     * second confirm before removal replaces the first.
     */
    private var pendingDeleteUuid: String? = null

    /**
     * The adapter is first used in createView, after recyclerView is assigned, which the row
     * creator and the long-click handler both need.
     */
    private val adapter: ItemAdapter<UserGenerateDalteNix> by lazy {
        ItemAdapter(books) { createItem(recyclerView.context) }.apply {
            setItemBinder { holder, _, _, data -> (holder.itemView as UserGenerateDalteNixItemView).bindData(data) }
            // The position counts headers. For example, with one refresh header, position 1 maps
            // to books[0].
            setOnItemLongClickListener { _, _, position -> confirmDelete(books[position - recyclerView.headersCountWithRefreshHeader]) }
        }
    }

    /**
     * Callbacks are set once per created row view and receive the book currently bound to it.
     */
    private fun createItem(context: Context) = UserGenerateDalteNixItemView(context).apply {
        onTakePhotoClick = { takePhotos(it) }
        onEditClick = {
            fragment.startActivity<UserGenerateDalteNixInfoActivity>(
                "key_record_picture_book_uuid" to it.bookUuid,
                "key_record_edit_picture_book_info" to true
            )
        }
        onReuploadClick = { fragment.playVoiceOfBook(it.bookUuid) }
        onLeftButtonClick = {
            when (it.captureStatus) {
                captureStatusNoRecord, captureStatusPartRecord -> takePhotos(it)
                captureStatusTrainingFailed -> fragment.presenter.retrainDalteNix(it)
                captureStatusTrainingTimeout -> fragment.presenter.recreateDalteNix(it.bookUuid)
                else -> fragment.playVoiceOfBook(it.bookUuid)
            }
        }
    }

    private fun takePhotos(book: UserGenerateDalteNix) {
        // Passes the book's uuid and its image zip URL to the photographing activity.
        fragment.startActivity<UserGenerateDalteNixImageActivity>(
            "key_record_picture_book_uuid" to book.bookUuid,
            "key_record_picture_book_record_or_edit" to 1,
            "key_record_picture_book_image_zip_download_url" to book.imageZipUrl
        )
    }

    private fun confirmDelete(book: UserGenerateDalteNix) {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.ai_ling_luka_user_generate_picture_book_list_dialog_delete_title))
            setContent(getAppString(R.string.ai_ling_luka_user_generate_picture_book_list_dialog_delete_content))
            setCancelText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_list_dialog_delete_cancel))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_list_dialog_delete_confirm))
            setOnConfirmClick {
                // The uuid is stored before the presenter call, so removeDalteNix knows which book
                // to drop.
                pendingDeleteUuid = book.bookUuid
                fragment.presenter.deleteDalteNix(book.bookUuid)
            }
        }.showDialog(fragment.parentFragmentManager)
    }

    override fun createView(context: Context): View = context.verticalLayout {
        backgroundColor = ThemeColors.instance.colorSecondary
        recyclerView = customView<XRecyclerView> {
            setupXRecycler()
            layoutManager = LinearLayoutManager(context)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    fragment.presenter.refreshDalteNixList(true, "")
                }

                override fun onLoadMore() {
                    // The list has no paging, so load more at once marks that there is no more.
                    setNoMore(true)
                }
            })
        }.lparams(matchParent, 0) { weight = 1f }
        recyclerView.adapter = adapter
        addText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_list_text_start_new_record)) {
            textSize = 16f
            textColor = ThemeColors.instance.colorPrimary
            setOnClickListener {
                fragment.startActivity<ScanBookActivity>("key_scan_from" to "key_record_picture_book")
            }
        }.lparams(matchParent, dip(56))
    }

    /**
     * Returns -1 when no book's voice key matches, which includes books that have no voice.
     */
    private fun indexOfVoice(uploadId: String) =
        books.indexOfFirst { it.userGenerateBookVoice?.getVoiceKey() == uploadId }

    private fun updateBook(index: Int, change: (UserGenerateDalteNix) -> Unit) {
        // An index of -1 is ignored, so an update for an unknown upload id is dropped.
        if (index < 0) return
        change(books[index])
        adapter.notifyDataSetChanged()
    }

    /**
     * Progress is written both to the book and, when present, to its voice.
     */
    fun updateUploadProgress(uploadId: String, progress: Int) = updateBook(indexOfVoice(uploadId)) {
        it.captureStatus = captureStatusUploading
        it.uploadProgress = progress
        it.userGenerateBookVoice?.uploadProgress = progress
    }

    fun markUploadSucceeded(uploadId: String) = updateBook(indexOfVoice(uploadId)) {
        it.isUploadRecordSucceed = true
        it.captureStatus = captureStatusStudying
    }

    fun markUploadFailed(uploadId: String) = updateBook(indexOfVoice(uploadId)) {
        it.captureStatus = captureStatusUploadFail
    }

    /**
     * Besides showing the books, this ends both the refresh and load-more indicators.
     */
    fun refreshPictureBooks(pictureBooks: List<UserGenerateDalteNix>) {
        showPictureBooks(pictureBooks)
        stopRefreshing()
    }

    fun showPictureBooks(pictureBooks: List<UserGenerateDalteNix>) {
        // The new list replaces the whole content.
        books.clear()
        books.addAll(pictureBooks)
        adapter.notifyDataSetChanged()
    }

    fun setNoMoreData() {
        recyclerView.refreshComplete()
        recyclerView.setNoMore(true)
    }

    fun stopRefreshing() {
        recyclerView.refreshComplete()
        recyclerView.loadMoreComplete()
    }

    /**
     * 删掉刚确认删除的那本书
     */
    fun removeDalteNix() {
        // Does nothing if no delete is pending. The pending uuid is cleared either way.
        pendingDeleteUuid?.let { removeDalteNixById(it) }
        pendingDeleteUuid = null
    }

    fun removeDalteNixById(bookId: String) {
        // A book matches on either bookUuid or bookId. The adapter is notified only when something
        // was removed.
        if (books.removeAll { it.bookUuid == bookId || it.bookId == bookId }) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The book is found by bookUuid, and the new object takes the old one's place in the list.
     * When there is no match, nothing changes.
     */
    fun updateDalteNix(book: UserGenerateDalteNix) = updateBook(books.indexOfFirst { it.bookUuid == book.bookUuid }) { old ->
        books[books.indexOf(old)] = book
    }
}
