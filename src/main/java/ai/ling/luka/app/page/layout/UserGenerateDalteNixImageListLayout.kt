/*
 * Shows a book's pictures as a vertical RecyclerView list that can be reordered by dragging, and
 * reports the finger's screen X during touches. createView must run first: it stores the context
 * that every list item is built with, and it creates recyclerView. A drag starts in
 * DragdropViewHolder.onDragStart, which scales the item up. Each onItemMove swaps two entries.
 * onDragFinish then restores the item, recomputes selectedPosition, renumbers pageNumber in list
 * order and saves the book through the fragment's presenter. itemTouchHelperCallback must be
 * assigned before dragCallback is read.
 */
package ai.ling.luka.app.page.layout

import adapter.AdapterWrapper
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import adapter2.TypedViewCreator
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageFileWithoutCache
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixImageListFragment
import ai.ling.lib.skel.extension.Logger2
import app.ui.theme.ColorPalette

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class UserGenerateDalteNixImageListLayout(
    val fragment: UserGenerateDalteNixImageListFragment
) : BaseLayout() {

    /**
     * When non-null, this book is saved every time a drag finishes; when null, reordering is not
     * saved.
     */
    var book: UserGenerateDalteNix? = null
    var coverPath: String? = null
    var lastFingerX = 0f
    /**
     * -1 means no start point has been recorded for the current gesture; the first touch event
     * after that stores its rawX here.
     */
    var startFingerX = -1f

    /**
     * Returned as the view type for every item, so all rows share one view type and one item
     * layout.
     */
    private val spanCount = 2
    lateinit var recyclerView: MyRecyclerView
    /**
     * Set in createView and read when item views are created, so holders made before createView
     * would fail on this lateinit.
     */
    private lateinit var context: Context
    val pictureListAdapter: PictureListAdapter by lazy { PictureListAdapter() }
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var itemTouchHelperCallback: AdapterWrapper
    var title: String = ""
    /**
     * -1 means no selection; after a drag it is set again from the item flagged isSelected.
     */
    var selectedPosition = -1
    var onFingerXChanged: (Float) -> Unit = {}
    var onDragDropStart: (Int) -> Unit = {}
    var onDragDropFinish: () -> Unit = {}
    var onItemSelected: (Int) -> Unit = {}
    var onItemClick: (Int, UserGenerateDalteNixImage) -> Unit = { _: Int, _: UserGenerateDalteNixImage -> }
    var onItemLongClick: (View, Int, UserGenerateDalteNixImage) -> Unit =
        { _: View, _: Int, _: UserGenerateDalteNixImage -> }
    var onAdapterDataReady: (Int) -> Unit = {}

    override fun createView(context: Context): View {

        this@UserGenerateDalteNixImageListLayout.context = context

        // Clipping is turned off here and on the list so a dragged item scaled to 1.1 can draw
        // past its bounds.
        return context.relativeLayout {

            clipToPadding = false
            clipChildren = false

            recyclerView = customView<MyRecyclerView> {
                clipToPadding = false
                clipChildren = false
                layoutManager = LinearLayoutManager(context)
                // Runs for every touch event the list receives, before RecyclerView's own
                // handling.
                onFingerMove = {
                    // a cancelled gesture restarts the finger tracking
                    if (MotionEvent.ACTION_CANCEL == MotionEventCompat.getActionMasked(it)) {
                        startFingerX = -1f
                    }
                    if (-1f == startFingerX) {
                        // rawX is a screen coordinate, so scrolling the list does not shift the
                        // value.
                        startFingerX = it.rawX
                    }
                    lastFingerX = it.rawX
                    onFingerXChanged(lastFingerX)
                }
                overScrollMode = View.OVER_SCROLL_NEVER
            }.lparams(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels - context.dip(164))
        }
    }


    inner class PictureListAdapter : ItemAdapter<UserGenerateDalteNixImage>(
        emptyList(),
        object : TypedViewCreator<UserGenerateDalteNixImage> {

            override fun getViewType(position: Int, t: UserGenerateDalteNixImage): Int {
                return spanCount
            }

            override fun createView(viewType: Int): PictureListItem {
                return PictureListItem(context)
            }
        }
    ), AdapterWrapper.ItemTouchAdapter {

        // Swaps the two entries and reports a move so the view animates with the data; returning
        // true accepts the move. pageNumber is not touched here; it is renumbered when the drag
        // finishes.
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            Logger2.log("move from $fromPosition" + toPosition)
            Collections.swap(items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onItemDismiss(position: Int) {
        }

        inner class DragdropViewHolder(
            itemView: View
        ) : ItemViewHolder(itemView), AdapterWrapper.ItemTouchViewHolder {

            var dragDropFinish: () -> Unit = {}

            /**
             * Order matters: the item is restored and the list refreshed first, then the selection
             * is re-found, and only then do the callbacks run.
             */
            override fun onDragFinish() {
                (itemView as PictureListItem).resetDragAnimation()

                // 重置position
                this@PictureListAdapter.notifyDataSetChanged()

                // Swaps move the selected item, so its new index is looked up by its isSelected
                // flag. If no item is flagged, indexOfFirst gives -1 and the selection is cleared.
                if (-1 != selectedPosition) {
                    val position = items.indexOfFirst { it.isSelected }

                    if (position != selectedPosition) {
                        selectedPosition = position
                    }
                }

                // Renumbering and saving run before the layout-level callback.
                dragDropFinish()
                onDragDropFinish()
            }

            override fun onDragStart() {
                (itemView as PictureListItem).playDragAnimation()
                // layoutPosition is the item's position as currently laid out, taken when the drag
                // begins.
                onDragDropStart(layoutPosition)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DragdropViewHolder {

            val viewHolder = DragdropViewHolder(
                typedViewCreator.createView(viewType)
            )

            // Page numbers are rewritten from 0 in the current list order, e.g. [A, B, C] dragged
            // to [B, A, C] gives B 0, A 1, C 2. The book is then saved with subscribe() and no
            // result handlers.
            viewHolder.dragDropFinish = {
                items.forEachIndexed { index, item ->
                    item.pageNumber = index
                }

                book?.let { book ->
                    fragment.presenter.savePicture(book).subscribe()
                }
            }

            // layoutPosition is read when the click happens, so it reflects moves made since the
            // holder was created; the view type passed is always spanCount.
            viewHolder.itemView.rootView.setOnClickListener {
                onItemClickListener?.onItemClick(
                    viewHolder.itemView,
                    viewType,
                    viewHolder.layoutPosition
                )
            }

            // The long press is consumed only when a listener is set; otherwise false lets the
            // event go on.
            viewHolder.itemView.setOnLongClickListener {
                onItemLongClickListener?.let { listener ->
                    listener.onItemLongClick(
                        it,
                        viewType,
                        viewHolder.layoutPosition
                    )
                    true
                } ?: false
            }

            return viewHolder
        }
    }

    val adapterItemCount: Int get() = pictureListAdapter.itemCount

    fun pictureCount() = adapterItemCount

    /**
     * After renumbering, page numbers run from 0 to count - 1, so the count is the next free
     * number, e.g. 5 pictures give 5.
     */
    fun nextPageNumber() = pictureCount()

    /** 拖动中手指的横坐标 */
    fun dragX() = lastFingerX

    /** 列表里一张图片的宽度，列表为空时为 0 */
    fun itemWidth() = recyclerView.getChildAt(0)?.width ?: 0

    /**
     * Reading this before itemTouchHelperCallback is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun dragCallback() = itemTouchHelperCallback

    inner class PictureListItem(
        context: Context
    ) : BaseItemView<UserGenerateDalteNixImage>(context) {

        private lateinit var titleView: TextView
        private lateinit var questionMarkView: ImageView
        private lateinit var pictureView: ImageView
        private lateinit var containerLayout: RelativeLayout
        private lateinit var dragHintView: View

        init {
            relativeLayout {
                // Items are 18% of the screen width, and their height is 53% of that width, e.g.
                // 1080 px gives 194 × 102 px.
                val originSize = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = (context.resources.displayMetrics.widthPixels * 0.18).toInt()
                    height = (width * 0.53).toInt()
                }
                setLayoutParams(originSize)

                containerLayout = relativeLayout {
                    titleView = addText {
                        id = View.generateViewId()
                        textSize = 11f
                        setTextColor(Color.WHITE)
                        // With a fixed 23dp width and maxEms of 1, the title wraps to a narrow
                        // column of at most two lines.
                        maxEms = 1
                        maxLines = 2
                    }.lparams(wrapContent, wrapContent) {
                        width = context.dip(23)
                        alignParentBottom()
                    }


                    // The hint starts fully transparent; the drag animations change only its
                    // alpha.
                    dragHintView = view {
                        alpha = 0f
                        setBackgroundColor(ColorPalette.parseColor("#F7F7F7"))
                        hide()
                    }.lparams(width = wrapContent, height = wrapContent) {
                        width = context.dip(2)
                        height = context.dip(40)
                        sameRight(titleView)
                        centerVertically()
                        rightMargin = context.dip(6)
                    }

                    // This drawable shows until bind loads cropImageUri; a null URI leaves
                    // whatever the view showed before.
                    pictureView = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        imageResource = R.drawable.bg_new_user_guide_02
                    }.lparams(width = matchParent, height = matchParent) {
                        rightOf(titleView)
                        sameBottom(titleView)
                        horizontalMargin = context.dip(3)
                        verticalPadding = context.dip(3)
                    }
                }.lparams {
                    leftMargin = context.dip(8)
                    rightMargin = context.dip(10)
                    verticalMargin = context.dip(3)
                }

                questionMarkView = imageView {
                    imageResource = R.drawable.ic_question_mark
                }.lparams {
                    alignParentEnd()
                    rightMargin = context.dip(7)
                }
            }
        }

        /**
         * These insets match the container's margins of 8dp left and 10dp right.
         */
        override fun getItemPadding(): Rect {
            return Rect(
                context.dip(8),
                context.dip(6),
                context.dip(10),
                context.dip(6)
            )
        }

        /**
         * Selection is reported with the layout's selectedPosition, not with this item's own
         * position.
         */
        override fun bind(data: UserGenerateDalteNixImage) {
            data.cropImageUri?.let {
                pictureView.loadImageFileWithoutCache(it)
            }

            setSelectedState(data.isSelected)
            if (data.isSelected) {
                onItemSelected(selectedPosition)
            }

            if (data.isImageAvailable) {
                questionMarkView.hide()
            } else {
                questionMarkView.show()
            }
        }

        /**
         * The title is set before bind, so any onItemSelected callback sees the new title already
         * shown.
         */
        fun bindWithTitle(title: String, data: UserGenerateDalteNixImage) {
            titleView.text = title
            bind(data)
        }

        /**
         * Undoes playDragAnimation: the hint fades out and the scale goes back to 1.
         */
        fun resetDragAnimation() {
            titleView.animate()
                .alpha(1f)
                .start()

            dragHintView.animate()
                .alpha(0f)
                .start()

            animate()
                .scaleX(1f)
                .scaleY(1f)
                .start()
        }

        /**
         * Enlarges the item to 110% and fades in the hint; the title alpha is set to 1 in both
         * animations.
         */
        fun playDragAnimation() {
            titleView.animate()
                .alpha(1f)
                .start()

            dragHintView.animate()
                .alpha(1f)
                .start()

            animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .start()
        }

        /**
         * An unselected row gets a fully transparent background, so the parent shows through.
         */
        fun setSelectedState(value: Boolean) {
            if (value) {
                containerLayout.setBackgroundColor(ColorPalette.parseColor("#F7F7F7"))
            } else {
                containerLayout.setBackgroundColor(0x00000000)
            }
        }
    }

    /**
     * Forwards each touch event to onFingerMove and then returns the default handling's result, so
     * scrolling and dragging behave as in a plain RecyclerView.
     */
    class MyRecyclerView(context: Context) : RecyclerView(context) {

        var onFingerMove: (MotionEvent) -> Unit = {}

        override fun onTouchEvent(event: MotionEvent): Boolean {
            onFingerMove(event)
            return super.onTouchEvent(event)
        }
    }
}
