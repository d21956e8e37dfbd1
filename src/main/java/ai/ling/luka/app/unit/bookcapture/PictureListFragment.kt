/*
 * Shows a book's captured pictures as a horizontal strip that can be reordered by dragging, and
 * keeps one picture marked as selected. showBook copies the book out of the Realm database, marks
 * the first picture selected, gives the list to the adapter and then picks a starting selection
 * from the capture status. addPicture and removePicture change the copied book's picture list,
 * save it through the presenter and notify the adapter. Selection is held in two places,
 * selectedPosition and each picture's isSelected flag, and selectPicture, deselectPicture and the
 * drag-move handler keep them in step. Touch positions from the custom RecyclerView are stored in
 * lastFingerX/lastFingerY and forwarded to a callback.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.BookCapturePicture
import ai.ling.luka.app.repo.entity.captureStatusAllSet
import ai.ling.luka.app.repo.entity.captureStatusNoRecord
import ai.ling.luka.app.repo.entity.captureStatusPartRecord
import ai.ling.luka.app.unit.bookcapture.PictureListContract.Presenter as BookCapturePresenter
import ai.ling.luka.app.unit.bookcapture.PictureListContract.View as BookCaptureView
import ai.ling.luka.app.view.drag.ItemTouchHelperCallback
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.ui.theme.ThemeColors as ColorParser
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.db.BookCaptureDatabase

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.io.File
import java.util.Collections

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

// 用于展示照片的列表
class PictureListFragment: BaseFragment(), BookCaptureView {

    companion object {
        private const val MIN_SPAN_COUNT = 1
        val SPAN_COUNT = 2
    }

    /**
     * Every use goes through ?., so any presenter call made before setPresenter is skipped without
     * error.
     */
    private var presenter: BookCapturePresenter? = null

    /**
     * Holds the detached copy made in showBook; stays null until showBook runs, and addPicture and
     * removePicture then save nothing.
     */
    var book: BookCaptureBook? = null
        private set

    /**
     * Set once in showBook from the first picture's crop URI; adding, removing or moving pictures
     * does not update it.
     */
    var coverImageUri: String? = null
        private set

    lateinit var recyclerView: MyRecyclerView

    lateinit var itemTouchHelperCallback: ItemTouchHelperCallback

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Raw screen Y of the latest touch on the list, written by the touch callback set in init.
     */
    var lastFingerY = 0f

    // 当点击某一项的时候回调
    var onItemClick: (Int, BookCapturePicture) -> Unit = { i: Int, bookCapturePicture: BookCapturePicture -> }

    // 长按某一项
    var onItemLongClick: (View, Int, BookCapturePicture) -> Unit = { view: View, i: Int, bookCapturePicture: BookCapturePicture -> }

    /**
     * Receives the picture count just before the list is handed to the adapter.
     */
    var onAdapterDataReady: (Int) -> Unit = { i: Int -> }

    /**
     * Invoked from PictureListItem.bind whenever a selected item is bound, with selectedPosition
     * rather than the bound row's own position.
     */
    var onItemSelected: (Int) -> Unit = { i: Int -> }

    /**
     * Called with the row position when ItemTouchHelperCallback reports that a drag has begun.
     */
    var onDragDropStart: (Int) -> Unit = { i: Int -> }

    /**
     * Called when a drag ends, before the book is saved.
     */
    var onDragDropFinish: () -> Unit = {}

    // 当前选中的图的位置
    var selectedPosition = -1

    /**
     * initViews passes this to the presenter, so it must be set before initViews runs.
     */
    var bookTitle = ""

    /**
     * Created lazily; it also acts as the ItemTouchHelperAdapter, so drag moves edit the adapter's
     * own data list.
     */
    private val pictureListAdapter by lazy {
        object : ItemAdapter<BookCapturePicture>(), ItemTouchHelperCallback.ItemTouchHelperAdapter {

            override fun onCreateItemView(context: Context, viewType: Int): View {
                return PictureListItem(context)
            }

            /**
             * Each call swaps one pair, and selectedPosition follows the moved item. For example,
             * with selection at 2, a move from 2 to 3 puts the selection at 3, while a move from 3
             * to 2 puts it at 3 as well.
             */
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                Collections.swap(data, fromPosition, toPosition)
                if (selectedPosition == fromPosition) {
                    selectedPosition = toPosition
                } else if (selectedPosition == toPosition) {
                    selectedPosition = fromPosition
                }
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemDragStart(position: Int) {
                onDragDropStart(position)
            }

            /**
             * Saves the book through the presenter after every drag ends; f() is called on
             * whatever save returns.
             */
            override fun onItemDragFinish() {
                onDragDropFinish()
                book?.let { presenter?.save(it)?.f() }
            }
        }
    }

    val itemCount: Int
        get() = pictureListAdapter.itemCount

    override fun setPresenter(presenter: BookCapturePresenter) {
        this.presenter = presenter
    }

    /**
     * recyclerView is assigned in the init block when the fragment is constructed, so it already
     * exists when the adapter and touch helper are attached here.
     */
    override fun initViews() {
        super.initViews()
        // Position 0 is labelled as the cover and other rows by their index, so the row at
        // position 3 shows "3".
        pictureListAdapter.setOnItemBind { holder, viewType, position, data ->
            val title = if( position == 0) localizedString(R.string.book_capture_cover) else position.toString()
            val view = holder.itemView as PictureListItem
            view.bindTitleAndPicture(title, data)
        }
        // The click is reported first and then selected; selectPicture ignores the row that is
        // already selected.
        pictureListAdapter.setOnItemClickListener { view, viewType, position ->
            onItemClick(position, pictureListAdapter.getDataAtPosition(position))
            selectPicture(position)
        }

        // The adapter's item-selected listener is forwarded as the long-click callback, along with
        // the row's view.
        pictureListAdapter.setOnItemSelectedListener { view, viewType, position ->
            onItemLongClick(view, position, pictureListAdapter.getDataAtPosition(position))
        }

        recyclerView.adapter = pictureListAdapter

        // The touch helper is built on the callback that wraps the adapter, which routes drag
        // moves to onItemMove and onItemDragFinish.
        itemTouchHelperCallback = ItemTouchHelperCallback(pictureListAdapter)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
        presenter?.setBookTitle(bookTitle)
    }

    /**
     * Lifecycle events are passed on to the presenter if one is set.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    /**
     * copyFromRealm gives an unmanaged copy, so the book can still be used after the Realm is
     * closed. Because selectedPosition is set to 0 first, selectPicture(0) does nothing for the
     * three listed statuses. For any other status, selectPicture(pictureCount - 1) clears picture
     * 0 and selects the last one; with 5 pictures the selection ends at 4. With no pictures,
     * selectedPosition is left unchanged.
     */
    override fun showBook(book: BookCaptureBook) {
        val realm = BookCaptureDatabase.getRealm()
        this.book = realm.copyFromRealm(book)
        realm.close()
        this.book?.let {
            Logger.d("show Pictures")
            var pictures = it.pictures
            val pictureCount = pictures.size
            if(pictures.isNotEmpty()) {
                selectedPosition = 0
                pictures.firstOrNull()?.isSelected = true
                coverImageUri = pictures.firstOrNull()?.cropImageUri
            }
            onAdapterDataReady(pictureCount)
            pictureListAdapter.setData(pictures)
            if(pictureCount > 0) {
                when(it.captureStatus) {
                    captureStatusNoRecord,
                        captureStatusPartRecord,
                        captureStatusAllSet -> selectPicture(0)
                    else -> selectPicture(pictureCount - 1)
                }
            }
        }
    }

    // 给当前book添加一张图片, 持久化
    fun addPicture(picture: BookCapturePicture) {
        // The title is computed from the count before the add, so a book with 3 pictures gives the
        // new one "3", which matches the labels used on bind.
        val title = if(pictureListAdapter.getData().isEmpty()) localizedString(R.string.book_capture_cover) else pictureListAdapter.getData().size.toString()
        val defaultTakePictureViewOffset = 0
        // The adapter holds no take-picture view, so with 3 pictures the notified position is
        // 3.
        val position = pictureListAdapter.getData().size + defaultTakePictureViewOffset
        picture.imageTitle = title
        // The picture is appended to the book and the book is saved; if book is null, neither
        // happens, but the adapter is still notified.
        book?.apply {
            pictures.add(picture)
            presenter?.save(this)?.f()
        }
        pictureListAdapter.notifyItemInserted(position)
        // Waits 300 ms before scrolling to the last row so the insertion can be processed first.
        recyclerView.postDelayed({
            recyclerView.smoothScrollToPosition(pictureListAdapter.itemCount - 1)
        }, 300)
    }

    // 删除指定位置的图片，持久化
    fun removePicture(position: Int) {
        // Deletes the original image file and the cropped image file before removing the entry and
        // saving. There is no range check, so an invalid position fails at the list access.
        val book = this.book
        book?.apply {
            pictures[position]?.originImageUri?.let {
                File(it).delete()
            }
            pictures[position]?.cropImageUri?.let {
                File(it).delete()
            }
            pictures.removeAt(position)
            presenter?.save(this)?.f()
            pictureListAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * Does nothing when the position is already selected, the data is empty or the position is
     * outside 0 until size. For example, with selection at 1, selecting 3 clears every flag and
     * then sets row 3.
     */
    fun selectPicture(position: Int) {
        if(this.selectedPosition != position) {
            val data = pictureListAdapter.getData()
            if(!data.isNullOrEmpty()) {
                val size = data.size
                if(position in 0 until size) {
                    deselectPicture(selectedPosition)
                    this.selectedPosition = position
                    pictureListAdapter.getDataAtPosition(position)?.let {
                        it.isSelected = true
                    }
                    pictureListAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Rebinds a single row, and only when the position is inside the current data.
     */
    fun refreshPicture(position: Int) {
        val data = pictureListAdapter.getData()
        if(!data.isNullOrEmpty()) {
            val size = data.size
            if(position in 0 until size) {
                pictureListAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The position argument only serves as a guard: -1 or empty data returns at once. Otherwise
     * every picture's flag is cleared, and only rows that were actually selected are notified.
     */
    fun deselectPicture(position: Int) {
        if(position == -1 || pictureListAdapter.getData().isEmpty()) {
            return
        }
        this.selectedPosition = -1
        val data = pictureListAdapter.data
        // 遍历全部图片，清除所有选中状态
        data.forEachIndexed { index, bookCapturePicture ->
            val item = pictureListAdapter.getDataAtPosition(index)
            item?.let {
                if(it.isSelected) {
                    it.isSelected = false
                    pictureListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun getPicture(position: Int): BookCapturePicture? {
        return pictureListAdapter.getDataAtPosition(position)
    }

    /**
     * Declared as an inner class so that bind can reach the fragment's onItemSelected and
     * selectedPosition.
     */
    inner class PictureListItem(ctx: Context): BaseItemView<BookCapturePicture>(ctx), BaseListFragment.ClickableItem {

        lateinit var titleView: TextView

        private lateinit var pictureView: ImageView

        private lateinit var questionMark: ImageView

        private lateinit var dragHintView: View

        private lateinit var container: RelativeLayout

        /**
         * Builds a 64×96 dp cell with the title at the top. Below the title sit a 2 dp drag hint
         * line, hidden at first, and an 80 dp cropped image with a centred question-mark overlay.
         */
        init {
            relativeLayout {
                lparams {
                    width = dip(64)
                    height = dip(96)
                }
                container = relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    titleView = textLabel {
                        lparams {
                            centerHorizontally()
                        }
                    }
                    dragHintView = view {
                        lparams {
                            width = matchParent
                            height = dip(2)
                            below(titleView)
                        }
                        alpha = 0f
                        backgroundColor = ColorParser.parseColor("#9E9E9E")
                    }
                    relativeLayout {
                        pictureView = imageView {
                            lparams {
                                width = matchParent
                                height = dip(80)
                            }
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        questionMark = imageView {
                            lparams {
                                centerInParent()
                            }
                            imageResource = R.drawable.icon_book_capture_question_mark
                            hide()
                        }
                    }.lparams {
                        width = matchParent
                        below(titleView)
                    }
                }
            }
        }

        /**
         * Adds 6 dp of horizontal spacing on each side and no vertical spacing.
         */
        override fun getItemMargins(): Rect {
            return Rect(context.dip(6), context.dip(0), context.dip(6), context.dip(0))
        }

        /**
         * A selected cell gets a blue background on its container; an unselected one gets a
         * transparent background.
         */
        fun setSelectedState(isSelected: Boolean) {
            if(isSelected) {
                container.backgroundColor = ColorParser.parseColor("#4E9DF9")
            } else {
                container.backgroundColor = Color.TRANSPARENT
            }
        }

        /**
         * The image loads only when a crop URI exists, and the question mark appears when
         * isPictureAvailable is false.
         */
        override fun bind(data: BookCapturePicture) {
            data.cropImageUri?.let {
                pictureView.loadImageUrl(it)
            }
            setSelectedState(data.isSelected)
            if(data.isSelected) {
                onItemSelected(selectedPosition)
            }
            if(data.isPictureAvailable) {
                questionMark.hide()
            } else {
                questionMark.show()
            }
        }

        fun bindTitleAndPicture(title: String, data: BookCapturePicture) {
            titleView.text = title
            bind(data)
        }

        /**
         * Fades the title out, shows the drag hint line and enlarges the cell to 110%;
         * exitDragState undoes all three.
         */
        fun enterDragState() {
            titleView.animate().alpha(0f).start()
            dragHintView.animate().alpha(1f).start()
            animate().scaleX(1.1f).scaleY(1.1f).start()
        }

        fun exitDragState() {
            titleView.animate().alpha(1f).start()
            dragHintView.animate().alpha(0f).start()
            animate().scaleX(1f).scaleY(1f).start()
        }
    }

    /**
     * A cell of the same size with a grey box that shows the localized take-picture label; bind
     * sets only its title text.
     */
    class TakePictureView(ctx: Context): BaseItemView<String>(ctx) {

        lateinit var title: TextView

        private lateinit var container: RelativeLayout

        init {
            relativeLayout {
                lparams {
                    width = dip(64)
                    height = dip(96)
                }
                backgroundColor = ColorParser.parseColor("#2E2C2C")
                container = relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    title = textLabel {
                        lparams {
                            centerHorizontally()
                        }
                    }
                    relativeLayout {
                        backgroundColor = ColorParser.parseColor("#D8D8D8")
                        textLabel(context.localizedString(R.string.book_capture_take_picture)) {
                            lparams {
                                centerInParent()
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = dip(80)
                        below(title)
                    }
                }
            }
        }

        fun setSelectedState(isSelected: Boolean) {
            if(isSelected) {
                container.backgroundColor = ColorParser.parseColor("#4E9DF9")
            } else {
                container.backgroundColor = Color.TRANSPARENT
            }
        }

        override fun bind(data: String) {
            title.text = data
        }

    }

    /**
     * Reports each touch event to onFingerMove before the normal RecyclerView handling, without
     * changing the result that handling returns.
     */
    class MyRecyclerView(context: Context): RecyclerView(context) {

        var onFingerMove: (MotionEvent) -> Unit = {}

        override fun onTouchEvent(event: MotionEvent): Boolean {
            onFingerMove.invoke(event) // 先外传touch的值
            return super.onTouchEvent(event)
        }

    }

    /**
     * Stays -1 until the first touch on the list is recorded.
     */
    var lastFingerX = -1f
    var onFingerXChanged: (Float) -> Unit = { x: Float -> }

    /**
     * Builds the view at construction: a horizontal, non-reversed list whose touch callback stores
     * raw X and Y and then reports X.
     */
    init {
        generateView {
            recyclerView = MyRecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                onFingerMove = { event ->
                    lastFingerX = event.rawX
                    lastFingerY = event.rawY
                    onFingerXChanged(event.rawX)
                }
            }
            recyclerView
        }
    }
}
