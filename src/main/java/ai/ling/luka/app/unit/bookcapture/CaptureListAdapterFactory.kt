/*
 * Builds the capture list's ItemAdapter, starting empty, whose view factory makes a new
 * CaptureBookListItem per row and wires its left, right and edit callbacks to the owning fragment.
 * Every callback first touches the book's update time. The two buttons then store the status,
 * pending id and selected book on the fragment and branch on the capture status.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.db.BookCaptureDao
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.captureStatusAllSet
import ai.ling.luka.app.repo.entity.captureStatusCapturing
import ai.ling.luka.app.repo.entity.captureStatusNoInfo
import ai.ling.luka.app.repo.entity.captureStatusNoRecord
import ai.ling.luka.app.repo.entity.captureStatusPartRecord
import ai.ling.luka.app.repo.entity.captureStatusUploading
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.view.View
import org.jetbrains.anko.ctx
import org.jetbrains.anko.startActivity

/**
 * The factory is a function type, so callers invoke it directly to get an adapter; each call
 * returns a separate adapter.
 */
class CaptureListAdapterFactory(private val fragment: CaptureListFragment) : () -> ItemAdapter<BookCaptureBook> {
    override operator fun invoke(): ItemAdapter<BookCaptureBook> = ItemAdapter<BookCaptureBook>(
            ArrayList(),
            object : ItemViewFactory {


                // The callbacks capture this item, so at click time they can read item.boundBook
                // alongside the book they receive.
                private fun createItem(position: Int): CaptureListFragment.CaptureBookListItem {
                    val item = CaptureListFragment.CaptureBookListItem(fragment.ctx)
                    // The setters run before the branch, so the fragment already holds the status,
                    // pending id and selected book when a screen opens. A null bookId is stored as
                    // an empty string. A status outside the branches below does nothing more.
                    item.onLeftButtonClick = {
                        fragment.callTouchBookUpdatedAt(it.bookUuid)

                        fragment.setCapturePosition(it.captureStatus)
                        fragment.setPendingBookUuid(it.bookId ?: "")
                        fragment.setSelectedBook(item.boundBook)
                        Logger.log("CaptureListFragment|it.captureStatus== ${it.captureStatus}")
                        when (it.captureStatus) {
                            // 建立书籍档案
                            captureStatusNoInfo -> {
                                fragment.startActivity<FillBookInfoActivity>(
                                        FillBookInfoActivity.extraKeys.fillInfoKey() to true,
                                        BookCaptureActivity.uuidKey() to it.bookUuid,
                                        FillBookInfoActivity.extraKeys.statusKey() to it.captureStatus
                                )
                            }
                            // 恢复拍摄
                            captureStatusCapturing -> {
                                fragment.startActivity<BookCaptureActivity>(
                                        BookCaptureActivity.uuidKey() to it.bookUuid,
                                        BookCaptureActivity.statusKey() to it.captureStatus
                                )
                            }
                            // Records are incomplete here, and the book is opened by uuid, the
                            // same call as the all-set case.
                            captureStatusNoRecord, captureStatusPartRecord -> {
                                fragment.callOpenBookByUuid(it.bookUuid,
                                        it.captureStatus
                                )
                            }

                            // 打开书籍
                            captureStatusAllSet -> {
                                fragment.callOpenBookByUuid(it.bookUuid,
                                        it.captureStatus
                                )
                            }

                            // 重试上传
                            captureStatusUploading -> {
                                // The retry runs only when the fragment reports an uploading book;
                                // with none, nothing happens beyond the steps above.
                                fragment.getUploadingBook()?.let { uploadingBook ->
                                    it.uploadRecordSucceed = true
                                    it.uploadProgress = 0
                                    // The flag and the zeroed progress are saved before the
                                    // refresh. The refresh and the upload call run only when
                                    // updateBook's stream emits, so a failed save starts no
                                    // upload.
                                    BookCaptureDao
                                            .updateBook(it)
                                            .subscribe {
                                                fragment.captureListAdapter.refresh()
                                                fragment.callUploadRecord(uploadingBook)
                                            }
                                }
                            }
                        }
                    }
                    // Repeats the left button's steps but acts only for NoRecord, PartRecord and
                    // AllSet. It opens item.boundBook instead of looking the book up by uuid.
                    item.onRightButtonClick = {
                        fragment.callTouchBookUpdatedAt(it.bookUuid)
                        fragment.setCapturePosition(it.captureStatus)
                        fragment.setPendingBookUuid(it.bookId ?: "")
                        fragment.setSelectedBook(item.boundBook)
                        when (it.captureStatus) {
                            captureStatusNoRecord, captureStatusPartRecord -> {
                                fragment.callOpenBook(item.boundBook)
                            }
                            captureStatusAllSet -> {
                                fragment.callOpenBook(item.boundBook)
                            }
                        }
                    }

                    // Skips the status and selection setters and opens the same fill-info screen
                    // as the NoInfo branch, whatever the capture status.
                    item.onEditClick = {
                        fragment.callTouchBookUpdatedAt(it.bookUuid)
                        // 更新书籍信息
                        fragment.startActivity<FillBookInfoActivity>(
                                FillBookInfoActivity.extraKeys.fillInfoKey() to true,
                                BookCaptureActivity.uuidKey() to it.bookUuid,
                                FillBookInfoActivity.extraKeys.statusKey() to it.captureStatus
                        )
                    }
                    return item
                }

                override fun createView(position: Int): View {
                    return createItem(position)
                }
            }
    )
}
