/*
 * Lets the user enter a captured book's name, publisher and tag, writes them into the book's local
 * Realm record, and hands the book to a presenter to submit or update. The presenter supplies the
 * book through showBook and the tag list through showTags. It then reports progress and results
 * through the on… callbacks, which toggle loading and show toasts or dialogs. The finish button's
 * enabled state is recomputed by isFinishEnabled on every text change, on every bind of a selected
 * tag and on every tag click. When ServerStateChecker reports tagless mode, the tag panel is
 * hidden and a fixed tag is stored in place of the user's choice.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.constant.BookCaptureCleaner
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.mediumTextSize
import app.ui.theme.smallTextSize
import app.ui.theme.largeTextSize
import ai.ling.luka.app.db.BookCaptureDao
import ai.ling.luka.app.db.entity.StringWrapper
import ai.ling.luka.app.extension.applyTextStyle
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.config.ServerStateChecker
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.BookCaptureTagEntity
import ai.ling.luka.app.repo.entity.BookDetailEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.repo.entity.BookPageEntity
import ai.ling.luka.app.repo.entity.RecordBookIdEntity
import ai.ling.luka.app.repo.entity.SourceFilesProxy
import ai.ling.luka.app.unit.ugc.RecordActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import app.screen.ScreenUtils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * Views are built in init, so bookNameView, pressNameView, finishButton and tagListView exist
 * before onViewInit attaches the adapter and asks the presenter to load data.
 */
class FillBookInfoFragment :
        BaseFragment(), FillBookInfoContract.View {
    /**
     * Each dialog field is reassigned to a new dialog every time its show method runs; reading one
     * before that happens throws, because it is lateinit.
     */
    private lateinit var quitEditingDialog: CenterCommonDialog
    private lateinit var quitRecordingDialog: CenterCommonDialog
    private lateinit var startRecordingDialog: CenterCommonDialog
    lateinit private var bookNameView: EditableSettingButton
    lateinit private var pressNameView: EditableSettingButton
    lateinit private var finishButton: TextView
    /**
     * Stays null until setPresenter runs; every call goes through ?. so it is skipped while null.
     */
    private var presenter: FillBookInfoContract.Presenter? = null
    // Set once a tag is selected; the finish button needs it unless tags are not used
    private var tagChanged = false
    /**
     * Adapter index of the currently selected tag, or -1 for none; the click handler uses it to
     * keep a single selection.
     */
    private var selectedTagPosition = -1
    /**
     * Set only by showBook with a non-null value; saveBook, the finish button and the dialogs do
     * nothing with the book while it is null.
     */
    private var book: BookCaptureBook? = null
    lateinit private var tagListView: RecyclerView
    /**
     * When true and the book already has a bookId, saveBook calls updateBook instead of
     * submitBook.
     */
    var editing = false
    /**
     * Passed to initWithStartType when not blank, and forwarded to RecordActivity under
     * KEY_START_TYPE.
     */
    var startType = ""

    /**
     * Starts empty and creates a new TagView for every position; the real tags arrive later
     * through replaceAll in showTags.
     */
    private val tagListAdapter by lazy {
        ItemAdapter(listOf<BookCaptureTagEntity>(), object : ItemViewFactory {
            override fun createView(position: Int): TagView {
                return TagView(ctx)
            }
        })
    }

    init {
        generateView {
            verticalLayout {
                bookNameView = customView<EditableSettingButton> {
                    lparams {
                        topMargin = dip(22)
                    }
                    title = stringOf(R.string.fill_book_info_book_name)
                    bottomLineMargin = dip(20)
                    setBackgroundColor(ColorConstants.itemBackground())
                    maxLenght = 50
                    // Re-evaluates the finish button on each text change; finishButton is assigned
                    // further down in this block, so this relies on no text change firing before
                    // then.
                    setAfterTextChange {
                        finishButton.isEnabled = isFinishEnabled()
                    }
                }

                pressNameView = customView<EditableSettingButton> {
                    title = stringOf(R.string.fill_book_info_press_name)
                    topLineVisible = false
                    bottomLineMargin = dip(20)
                    maxLenght = 50
                    setBackgroundColor(ColorConstants.itemBackground())
                    setAfterTextChange {
                        finishButton.isEnabled = isFinishEnabled()
                    }
                }

                verticalLayout {
                    setBackgroundColor(Color.WHITE)

                    styledTextView(stringOf(R.string.fill_book_info_tag_title)) {
                        lparams {
                            topMargin = dip(20)
                            leftMargin = dip(14)
                            bottomMargin = dip(4)
                        }
                        textSize = largeTextSize
                        textColor = ColorConstants.titleText()
                    }

                    tagListView = recyclerView {
                        lparams {
                            width = matchParent
                            // The height is fixed at 115dp and ChipsLayoutManager scrolling is
                            // off, so the chips wrap into rows inside that box.
                            height = dip(115)
                            padding = dip(6)
                        }
                        setHasFixedSize(true)
                        layoutManager = ChipsLayoutManager.newBuilder(ctx)
                                .setScrollingEnabled(false)
                                .build()
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                                // Adds 8dp on every side of each chip, so neighbouring chips end
                                // up 16dp apart.
                                outRect?.set(dip(8), dip(8), dip(8), dip(8))
                            }
                        })
                    }

                    // In tagless mode the whole white panel is hidden, title included, not only
                    // the list.
                    if (ServerStateChecker.isTagless()) {
                        hide()
                    }
                }

                styledTextView(stringOf(R.string.fill_book_info_hint)) {
                    lparams {
                        topMargin = dip(110)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    textSize = smallTextSize
                    textColor = ColorConstants.parse("#8B572A")
                    applyTextStyle()
                }

                finishButton = styledTextView(stringOf(R.string.fill_book_info_finish_button)) {
                    lparams {
                        topMargin = dip(15)
                        // Width is two-thirds of the screen and height is 22% of that width; a
                        // 1080px-wide screen gives 723 by 159 pixels.
                        width = (ScreenUtils.getScreenWidth(activity) * 0.67F).toInt()
                        height = (width * 0.22F).toInt()
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    backgroundDrawable = ResourceManager.Drawables.buttonBackground()
                    textSize = mediumTextSize
                    textColor = ColorConstants.buttonText()
                    // Starts disabled; only isFinishEnabled turns it on.
                    isEnabled = false
                    onClick {
                        // Clicks are ignored until showBook has supplied a book.
                        book?.let { saveBook() }
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: FillBookInfoContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Both fields must be non-blank, and whitespace-only counts as blank. After that, tagless mode
     * alone is enough; otherwise a tag must have been chosen. For example, name "A" with press " "
     * gives false whatever the tags are.
     */
    private fun isFinishEnabled(): Boolean {
        if (bookNameView.getText().isBlank() ||
                pressNameView.getText().isBlank()) return false
        return ServerStateChecker.isTagless() || tagChanged
    }

    private fun saveBook() {
        val book = book ?: return

        // The fields are written inside a transaction on a freshly opened Realm, which is closed
        // once the transaction is committed.
        val realm = BookCaptureDao.openRealm()
        realm.beginTransaction()
        book.bookName = bookNameView.getText()
        book.pressName = pressNameView.getText()
        // Clearing first replaces the stored list rather than appending to it. In tag mode it then
        // holds the names of every adapter tag currently marked selected.
        book.bookTags.clear()
        if (!ServerStateChecker.isTagless()) {
            book.bookTags.addAll(tagListAdapter.data.filter { it.isSelected }.map { StringWrapper(it.tagName) })
        } else {
            // Without tag selection a fixed tag is stored
            book.bookTags.add(StringWrapper("koren"))
        }

        realm.commitTransaction()
        realm.close()

        // If the cover name, content JSON md5 or image zip md5 is missing, the book's data is
        // refreshed into the database before the presenter is called.
        if (TextUtils.isEmpty(book.coverName)
                || TextUtils.isEmpty(book.contentJsonMd5)
                || TextUtils.isEmpty(book.imageZipMd5)) {
            SourceFilesProxy.updateBookDataToDb(book.bookUuid)
        }

        // Only an edit of a book that already has an id becomes an update; everything else is a
        // new submission, including an edit with a null or empty bookId.
        if (editing && !book.bookId.isNullOrEmpty()) {
            presenter?.updateBook(book)
        } else {
            presenter?.submitBook(book)
        }
    }

    override fun showBook(book: BookCaptureBook?) {
        // A null book is ignored, leaving the previous book and field text in place.
        book ?: return
        this.book = book
        bookNameView.setText(book.bookName ?: "")
        pressNameView.setText(book.pressName ?: "")
    }

    override fun showTags(tags: List<BookCaptureTagEntity>) {
        hideLoading()
        // Each incoming tag whose name matches one stored on the book is marked selected before
        // the list is shown, so the binder can restore the selection. This needs showBook to have
        // run first.
        book?.bookTags?.forEach { wrapper ->
            tags.find { it.tagName == wrapper.string }?.isSelected = true
        }
        tagListAdapter.replaceAll(tags)
    }

    override fun onRecordBookIdCreated(recordBookIdEntity: RecordBookIdEntity) {
        hideLoading()
        // The new record book id is passed to the dialog, where starting a recording writes it
        // onto the book.
        showStartRecordingDialog(recordBookIdEntity)
    }

    override fun onSubmitStart() {
        showLoading()
    }

    override fun onUpdateStart() {
        showLoading()
    }

    override fun onSubmitError(error: ErrorEntity) {
        hideLoading()
        ToastUtils.show(error.message)
    }

    override fun onTagsError(error: ErrorEntity) {
        hideLoading()
        // In tagless mode a tag loading failure is silent, since the panel is hidden.
        if (!ServerStateChecker.isTagless()) {
            ToastUtils.show(error.message)
        }
    }

    override fun onUpdateSuccess() {
        hideLoading()
        // A successful update closes the hosting activity.
        activity?.finish()
    }

    override fun onUpdateError(error: ErrorEntity) {
        hideLoading()
        ToastUtils.show(error.message)
    }

    fun showQuitDialog(data: Int) {
        // 0 opens the quit-recording dialog; any other value opens the quit-editing dialog.
        when (data) {
            0 -> {
                showQuitRecordingDialog()
            }

            else -> {
                showQuitEditingDialog()
            }
        }
    }

    private fun showQuitRecordingDialog() {
        val dialog = CenterCommonDialog()
        quitRecordingDialog = dialog
        dialog.setOnCancelClick {
            dialog.dismiss()
        }
        // Confirming finishes the activity and runs BookCaptureCleaner. It then saves the current
        // name, publisher and tags into the book, the same way saveBook does, but sends nothing to
        // the presenter.
        dialog.setOnConfirmClick {
            dialog.dismiss()
            dialog.activity?.finish()
            val cleaner = BookCaptureCleaner()
            cleaner.clean()
            val realm = BookCaptureDao.openRealm()
            realm.beginTransaction()
            // With no book, the transaction is opened and committed without any change.
            book?.run {
                bookName = bookNameView.getText()
                pressName = pressNameView.getText()
                bookTags.clear()
                if (!ServerStateChecker.isTagless()) {
                    bookTags.addAll(tagListAdapter.data.filter { it.isSelected }.map { StringWrapper(it.tagName) })
                } else {
                    bookTags.add(StringWrapper("koren"))
                }
            }
            realm.commitTransaction()
            realm.close()
        }
        dialog.setContent(stringOf(R.string.book_capture_quit_record_dialog_content))
        dialog.setCancelText(stringOf(R.string.book_capture_quit_record_dialog_cancel))
        dialog.setConfirmText(stringOf(R.string.book_capture_quit_record_dialog_confirm))
        dialog.show(fragmentManager)
    }

    private fun showQuitEditingDialog() {
        val dialog = CenterCommonDialog()
        quitEditingDialog = dialog
        dialog.setOnCancelClick {
            dialog.dismiss()
        }
        dialog.setOnConfirmClick {
            dialog.dismiss()
            // Confirming simply closes the activity and discards the unsaved edits.
            dialog.requireActivity().finish()
        }
        dialog.setTitle(stringOf(R.string.book_capture_quit_edit_dialog_title))
        dialog.setContent(stringOf(R.string.book_capture_quit_edit_dialog_content))
        dialog.setCancelText(stringOf(R.string.book_capture_quit_edit_dialog_cancel))
        dialog.setConfirmText(stringOf(R.string.book_capture_quit_edit_dialog_confirm))
        dialog.show(fragmentManager)
    }

    private fun showStartRecordingDialog(result: RecordBookIdEntity) {
        val dialog = CenterCommonDialog()
        startRecordingDialog = dialog
        // Cancel is the path that starts recording. It stores the returned recordBookId on the
        // book, opens RecordActivity, then finishes this activity and runs the cleaner.
        dialog.setOnCancelClick {
            dialog.dismiss()
            // Without a book, cancel only dismisses the dialog.
            val book = book ?: return@setOnCancelClick
            val realm = BookCaptureDao.openRealm()
            realm.beginTransaction()
            book.bookId = result.recordBookId
            realm.commitTransaction()
            realm.close()
            // The extras are the book detail, the first stored tag (or an empty string when there
            // is none), the publisher (empty when null) and the start type.
            dialog.startActivity<RecordActivity>(
                    RecordActivity.KEY_BOOK_DETAIL to toBookDetail(book),
                    RecordActivity.KEY_TAG to book.bookTags.map { it.string }.firstOrNull().orEmpty(),
                    RecordActivity.KEY_PRESS_NAME to book.pressName.orEmpty(),
                    BookCaptureActivity.KEY_START_TYPE to startType
            )
            dialog.requireActivity().finish()
            BookCaptureCleaner().clean()
        }
        // Confirm returns to CaptureListActivity; FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above an existing instance of it.
        dialog.setOnConfirmClick {
            dialog.dismiss()
            dialog.startActivity(dialog.intentFor<CaptureListActivity>().apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
        dialog.setTitle(stringOf(R.string.fill_book_info_start_record_title))
        dialog.setContent(stringOf(R.string.fill_book_info_start_record_content))
        dialog.setCancelText(stringOf(R.string.fill_book_info_start_record_cancel))
        dialog.setConfirmText(stringOf(R.string.fill_book_info_start_record_confirm))
        dialog.show(fragmentManager)
    }

    override fun onViewInit() {
        super.onViewInit()
        // The binder and click listener are set before the adapter is attached. When a startType
        // is given, initWithStartType runs before loadData.
        tagListAdapter.setItemBinder(object : ItemAdapter.ItemBinder<BookCaptureTagEntity> {
            override fun bind(holder: ViewHolder, position: Int, index: Int, t: BookCaptureTagEntity) {
                val tagView = holder.itemView as TagView
                tagView.bind(t)
                // Binding a preselected tag records its index and counts as a tag change, so a
                // restored selection enables the finish button without a click.
                if (t.isSelected) {
                    selectedTagPosition = index
                    tagChanged = true
                    finishButton.isEnabled = isFinishEnabled()
                }
                // In tagless mode any bind satisfies the tag condition.
                if (ServerStateChecker.isTagless()) {
                    tagChanged = true
                    finishButton.isEnabled = isFinishEnabled()
                }
            }
        })
        tagListAdapter.setOnItemClickListener(object : ItemAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int, index: Int) {
                // Clicking the already selected tag does nothing. Otherwise the new tag is
                // selected, the previous one is deselected if there is one, and both rows are
                // redrawn. For example, with 2 selected, clicking 5 turns item 5 on and item 2
                // off, and selectedTagPosition becomes 5.
                if (selectedTagPosition != index) {
                    tagChanged = true
                    finishButton.isEnabled = isFinishEnabled()
                    tagListAdapter.getItem(index)?.isSelected = true
                    tagListAdapter.notifyItemChanged(index)
                    if (selectedTagPosition != -1) {
                        tagListAdapter.getItem(selectedTagPosition)?.isSelected = false
                        tagListAdapter.notifyItemChanged(selectedTagPosition)
                    }
                    selectedTagPosition = index
                }
            }
        })
        tagListView.adapter = tagListAdapter
        if (startType.isNotBlank()) {
            presenter?.initWithStartType(startType)
        }
        presenter?.loadData()
    }

    override fun onResume() {
        super.onResume()
        // The presenter's status check runs on resume as well as on pause.
        presenter?.checkStatus()
    }

    override fun onPause() {
        super.onPause()
        presenter?.checkStatus()
    }

    /**
     * One chip per tag; selection is shown by setting the text view's activated state, which the
     * text colour state list can use.
     */
    class TagView(ctx: Context) : BaseItemView<BookCaptureTagEntity>(ctx) {

        private lateinit var textView: TextView

        init {
            frameLayout {
                textView = styledTextView {
                    lparams {
                        width = wrapContent
                        height = dip(21)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    backgroundResource = R.drawable.bg_book_capture_tag
                    textSize = 11F
                    singleLine = true
                    setTextColor(resources.getColorStateList(R.color.book_capture_tag_text_color))
                }
            }
        }

        override fun bind(data: BookCaptureTagEntity) {
            textView.text = data.tagName
            textView.isActivated = data.isSelected
        }
    }

    companion object {
        /**
         * Builds the entity handed to RecordActivity. A null id or name becomes empty, the page
         * count is the number of pictures as a string, and the cover is the first picture's crop
         * URI or empty. The remaining BookEntity arguments are fixed values.
         */
        fun toBookDetail(data: BookCaptureBook): BookDetailEntity {
            return BookDetailEntity(
                    BookEntity(
                            data.bookId ?: "",
                            data.bookName ?: "",
                            data.isbn,
                            data.pictures.size.toString(),
                            data.pictures.firstOrNull()?.cropImageUri ?: "",
                            emptyList(),
                            false,
                            "",
                            1,
                            null,
                            0,
                            ""),
                    data.pictures.map {
                        // Each picture becomes a page whose id is its page number as text, with no
                        // audio or text and its crop URI as the image; page 3 gives bookPageId
                        // "3".
                        BookPageEntity(
                                bookPageId = it.pageNumber.toString(),
                                pageNumber = it.pageNumber,
                                unitWordId = 0,
                                contentAudio = "",
                                contentText = "",
                                imageUri = it.cropImageUri ?: ""
                        )
                    },
                    null
            )
        }
    }
}
