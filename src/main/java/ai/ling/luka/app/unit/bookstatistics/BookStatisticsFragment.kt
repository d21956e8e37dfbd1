/*
 * Shows a child's reading statistics in a three-column grid list that sits under three header
 * views: totals, a horizontal favourite-board strip, and a row of day tabs. In initView the
 * fragment subscribes its presenter and requests the full statistics. The presenter then calls
 * back into showBookStatistics, showFavBoards, appendFavBoards or showError. bindStatistics fills
 * every header and selects the first day, storing it in selectedDate; later tab clicks and
 * load-more both request fav boards for selectedDate. readingDates and the tab statuses are built
 * from the same map, so tab index N always refers to readingDates[N].
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.DateFormatter
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookStatisticsEntity
import ai.ling.luka.app.repo.entity.BookStatisticsType
import ai.ling.luka.app.repo.entity.DeviceType
import ai.ling.luka.app.repo.entity.FavBoardEntity
import ai.ling.luka.app.repo.entity.RANK_BRONZE
import ai.ling.luka.app.repo.entity.RANK_GOLD
import ai.ling.luka.app.repo.entity.RANK_SILVER
import ai.ling.luka.app.repo.entity.TotalStatisticsEntity
import ai.ling.luka.app.repo.entity.bookStatusNormal
import ai.ling.luka.app.repo.state.ServerStateChecker
import ai.ling.luka.app.view.ReadDateItem
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.view.item.BookReadingStatisticsItemView
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.SuperAdapter

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.BaseRefreshHeader
import com.makeramen.roundedimageview.RoundedImageView

import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation

import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

import java.util.concurrent.TimeUnit

/**
 * Acts as the view side of BookStatisticsContract; setPresenter must run before initView, because
 * initView calls subscribe and loadStatistics on the lateinit presenter.
 */
class BookStatisticsFragment : BaseListFragment(), BookStatisticsContract.BookStatisticsView {

    /**
     * Shared by the GridLayoutManager and the grid item decoration, so a change here also changes
     * which cells count as first or last in a row.
     */
    private val columnCount = 3

    lateinit var statisticsPresenter: BookStatisticsContract.BookStatisticsPresenter

    /**
     * Read once when the fragment is constructed; with no current child it is the empty string,
     * and that value is passed on every presenter call.
     */
    val babyId = AppRepository.ChildRepository.getCurrentChild()?.id ?: ""

    /**
     * Day labels in the same order as readingDataOfDay, rebuilt on each bindStatistics; tab clicks
     * index into it.
     */
    val readingDates = mutableListOf<String>()
    /**
     * Day currently queried for fav boards; set to the first day by bindStatistics and replaced by
     * a tab click.
     */
    var selectedDate: String = ""

    private lateinit var statisticsAdapter: SuperAdapter<FavBoardEntity>

    /**
     * Created on the first hint request and reused for later hints.
     */
    private var statisticsDialog: CenterLukaDialog? = null

    override fun setPresenter(presenter: BookStatisticsContract.BookStatisticsPresenter) {
        statisticsPresenter = presenter
    }

    override fun initView() {
        super.initView()
        // Only load-more is enabled; pull-to-refresh is turned off, and onRefresh just ends any
        // refresh state.
        setLoadMoreEnabled(true)
        setRefreshEnabled(false)
        setLayoutManager(GridLayoutManager(ctx, columnCount))
        statisticsAdapter = SuperAdapter(mutableListOf(), object : ItemViewFactory() {
            override fun createItemView(viewType: Int): View = BookReadingStatisticsItemView(ctx)
        })
        setAdapter(statisticsAdapter)
        // Each grid cell is a BookReadingStatisticsItemView, so the cast in this binder holds for
        // every item.
        statisticsAdapter.setItemBinder(SuperAdapter.ItemBinder<FavBoardEntity> { view, item, _ ->
            (view as BookReadingStatisticsItemView).bind(item)
        })
        statisticsAdapter.setOnItemClickListener(object : SuperAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, position: Int) {
                // The list's click position counts the header views, so headerCount is subtracted
                // to get the data index; for example, with three headers, click position 3 becomes
                // item 0.
                val itemPosition = position - headerCount
                statisticsAdapter.getItem(itemPosition)?.apply {
                    openBook(this)
                }
            }
        })
        // Header order here fixes the on-screen order: totals, then favourite boards, then day
        // tabs.
        listView.addHeaderView(totalHeaderView)
        listView.addHeaderView(favBoardView)
        listView.addHeaderView(tabHeaderView)
        // subscribe runs before the first load, so the presenter is attached when its results
        // arrive; an empty date string asks for the default range.
        statisticsPresenter.subscribe()
        statisticsPresenter.loadStatistics("", babyId)
    }

    override fun onRefresh() {
        finishRefresh()
    }

    /**
     * The dismiss listener defaults to a no-op, so callers may omit it.
     */
    private fun showHintDialog(content: String, onDismissListener: () -> Unit = {}) {
        if (statisticsDialog == null) {
            statisticsDialog = CenterLukaDialog()
        }
        // When dialogs are blocked the method returns without showing anything, though the dialog
        // object may already exist.
        if (ServerStateChecker.ConfigHolder.isDialogBlocked()) {
            return
        }
        statisticsDialog?.apply {
            setOnDismiss(onDismissListener)
            setSingleButton(true)
            setContentLineSpacing(1.5f)
            setConfirmText(getAppString(R.string.book_statistics_dialog_button_confirm))
            setContent(content)
            // fragmentManager is the fragment's own, so the dialog is shown over this screen.
            showDialog(this@BookStatisticsFragment.fragmentManager)
        }
    }

    override fun showFavBoards(statisticsData: List<FavBoardEntity>) {
        // The grid is cleared first, so a new empty result never leaves the previous day's boards
        // on screen.
        statisticsAdapter.setData(emptyList())
        if (statisticsData.isEmpty()) {
            // Removing before adding keeps the empty header from being attached twice when several
            // empty results come in a row.
            listView.removeHeaderView(emptyHeader)
            listView.addHeaderView(emptyHeader)
        } else {
            listView.removeHeaderView(emptyHeader)
            statisticsAdapter.setData(statisticsData)
        }
    }

    override fun onLoadMore() {
        // Load-more asks for the same selected day again; the presenter decides whether the result
        // arrives through showFavBoards or appendFavBoards.
        statisticsPresenter.loadFavBoards(selectedDate, babyId)
    }

    override fun showBookStatistics(statisticsData: BookStatisticsEntity) {
        finishRefresh()
        bindStatistics(statisticsData)
    }

    /**
     * Runs on each full statistics result and resets the totals, the board strip, the tabs and the
     * first day's grid together.
     */
    private fun bindStatistics(statisticsData: BookStatisticsEntity) {
        totalHeaderView.bind(statisticsData.totalData)
        favBoardView.bind(statisticsData.favBoardData)
        val statuses = mutableListOf<ReadDateItem.STATUS>()
        readingDates.clear()
        // Keys are formatted in map iteration order, and the statuses loop below walks the same
        // entries, so both lists have the same length and order.
        readingDates.addAll(statisticsData.readingDataOfDay.keys.map { DateFormatter.formatDate(it) })
        // A day with no boards gets a DISABLE status and becomes a disabled tab; every other day
        // starts UNSELECTED.
        statisticsData.readingDataOfDay.entries.forEach {
            if (it.value.isEmpty()) {
                statuses.add(ReadDateItem.STATUS.DISABLE)
            } else {
                statuses.add(ReadDateItem.STATUS.UNSELECTED)
            }
        }
        tabHeaderView.bind(statuses.toList())
        // The first day in the map becomes the selected day; with an empty map, selectedDate and
        // the grid keep their previous values.
        statisticsData.readingDataOfDay.entries.firstOrNull()?.apply {
            selectedDate = DateFormatter.formatDate(key)
            if (value.isEmpty()) {
                listView.removeHeaderView(emptyHeader)
                listView.addHeaderView(emptyHeader)
            } else {
                listView.removeHeaderView(emptyHeader)
                statisticsAdapter.setData(value)
            }
        }
        // Devices of type LUKABABY never see the hint; others see it while the repository still
        // reports it as needed.
        if (DeviceType.LUKABABY.type != AppRepository.ChildRepository.getDeviceType()
            && AppRepository.ChildRepository.needShowStatisticsHint()) {
            showHintDialog(getAppString(R.string.book_statistics_dialog_content))
            // The hint is marked as shown right after the request, including when showHintDialog
            // returned early because dialogs were blocked.
            AppRepository.ChildRepository.setStatisticsHintShown()
        }
    }

    override fun showError(error: ErrorEntity) {
        finishRefresh()
        // A failed request only shows a toast; the content already on screen stays as it is.
        ToastUtils.show(error.message)
    }

    override fun appendFavBoards(statisticsData: List<FavBoardEntity>) {
        // Load-more state is ended before the rows are appended, so the list is ready for the next
        // load-more trigger.
        finishLoadMore()
        statisticsAdapter.addData(statisticsData)
    }

    override fun showErrorPage(error: ErrorEntity) {
        super.showErrorPage(error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached together with the view hierarchy, so no result is delivered to
        // views that no longer exist.
        statisticsPresenter.unsubscribe()
    }

    /**
     * Spaces the three-column grid, while headers can opt out through the CustomOffsetItem
     * interface.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The refresh header never gets spacing.
                if (view is BaseRefreshHeader) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                // A view that returns its own rect uses it as is; FavBoardView returns an all-zero
                // rect, so the board strip gets no grid spacing.
                if (view is BaseListFragment.CustomOffsetItem) {
                    val rect = view.getCustomOffsets()
                    if (rect != null) {
                        outRect.set(rect.left, rect.top, rect.right, rect.bottom)
                        return
                    }
                }
                // grid position after the leading rows of the list
                val position = parent.getChildAdapterPosition(view) - 4
                // Every cell gets 16dp above it and no bottom offset.
                val top = dip(16)
                val left: Int
                val right: Int
                // Example: adapter position 4 gives position 0, a left cell with 14dp/4dp; 5 gives
                // 1, a middle cell with 8dp/8dp; 6 gives 2, where (2+1)%3 is 0, a right cell with
                // 4dp/14dp.
                if (position % columnCount == 0) {
                    left = dip(14)
                    right = dip(4)
                } else if ((position + 1) % columnCount == 0) {
                    left = dip(4)
                    right = dip(14)
                } else {
                    left = dip(8)
                    right = dip(8)
                }
                outRect.set(left, top, right, 0)
            }
        }
    }

    /**
     * Shared by the grid clicks and the board-strip clicks, so both routes open books the same
     * way.
     */
    private fun openBook(favBoard: FavBoardEntity) {
        // A null or empty bookId makes the click do nothing.
        if (favBoard.bookId?.isNotEmpty() == true) {
            if (favBoard.status == bookStatusNormal) {
                // A book in normal status opens only when it has a uri; any other status shows the
                // unavailable toast instead.
                favBoard.uri?.run {
                    LukaUriDispatcher.dispatch(ctx, this)
                }
            } else {
                ToastUtils.show(getAppString(R.string.book_shelf_toast_book_unavailable))
            }
        }
    }

    /**
     * Uses the default horizontal LinearLayout orientation, placing the total cards side by side.
     */
    private val totalHeaderView by lazy {
        object : LinearLayout(ctx) {
            fun bind(totalData: List<TotalStatisticsEntity>) {
                // Views are rebuilt from scratch on each bind, so the number of cards always
                // matches the number of total entries.
                removeAllViews()
                totalData.forEach {
                    addView(TotalStatisticsView(context).apply { bind(it) })
                }
            }
        }
    }

    private val favBoardView by lazy {
        FavBoardView(ctx).apply {
            onItemClick = { openBook(it) }
        }
    }

    /**
     * One equal-weight tab per day: width 0 with weight 1f splits the row evenly, for example four
     * days give four quarters.
     */
    private val tabHeaderView by lazy {
        object : LinearLayout(ctx) {
            fun bind(statuses: List<ReadDateItem.STATUS>) {
                removeAllViews()
                statuses.forEachIndexed { index, status ->
                    addView(TextView(context).apply {
                        // getOrNull falls back to an empty label when the statuses list is longer
                        // than readingDates.
                        text = readingDates.getOrNull(index) ?: ""
                        gravity = Gravity.CENTER
                        isEnabled = status != ReadDateItem.STATUS.DISABLE
                        // A click stores the tab's day and requests that day's boards; the result
                        // arrives through the fav-board callbacks.
                        setOnClickListener {
                            selectedDate = readingDates[index]
                            statisticsPresenter.loadFavBoards(selectedDate, babyId)
                        }
                    }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            }
        }
    }

    /**
     * Built once and reused; callers attach or detach it as a header depending on whether the
     * current day has boards.
     */
    private val emptyHeader by lazy {
        object : LinearLayout(ctx) {
            init {
                gravity = Gravity.CENTER
                addView(TextView(context).apply {
                    setText(R.string.book_statistics_fav_board_empty)
                })
            }
        }
    }

    /**
     * Square card showing one total: a rounded background with a centred value, its unit to the
     * right and a title above.
     */
    class TotalStatisticsView(val ctx: Context) : BaseItemView<TotalStatisticsEntity>(ctx) {
        private val imageLoader = Glide.with(ctx)
        private val defaultColor = ColorConstants.ColorParser.parse("#FF0000")
        private val defaultTextSize = TextSizes.mediumTextSize

        private val titleId = View.generateViewId()
        private val dataId = View.generateViewId()
        private val unitId = View.generateViewId()

        /**
         * One third of the screen width after 26dp on each side; for example, 1080px at density 3
         * gives (1080 − 156) / 3 = 308px.
         */
        private val itemWidth by lazy {
            ((resources.displayMetrics.widthPixels - dip(26) * 2) / 3.0).toInt()
        }

        /**
         * Each style setter returns early when the value is unchanged and otherwise pushes it into
         * its view; setting one before init has assigned the views would fail on the lateinit
         * views.
         */
        var titleColor = defaultColor
            set(newColor) {
                if (field == newColor) return
                field = newColor
                title.textColor = newColor
            }

        var dataColor = defaultColor
            set(newColor) {
                if (field == newColor) return
                field = newColor
                data.textColor = newColor
                unit.textColor = newColor
            }

        var titleTextSize = defaultTextSize
            set(newSize) {
                if (field == newSize) return
                field = newSize
                title.textSize = newSize
            }

        var dataTextSize = defaultTextSize
            set(newSize) {
                if (field == newSize) return
                field = newSize
                data.textSize = newSize
            }

        var imageRes = -1
            set(newImageRes) {
                if (field == newImageRes) return
                field = newImageRes
                // The new resource is loaded through Glide into the rounded background view.
                imageLoader.load(imageRes).into(background)
            }

        var backColor = -1
            set(newColor) {
                if (field == newColor) return
                field = newColor
                background.setBackgroundColor(newColor)
            }

        private lateinit var background: RoundedImageView
        private lateinit var title: TextView
        private lateinit var data: TextView
        private lateinit var unit: TextView

        /**
         * Title sits above the data value, the data value is centred, and the unit sits to its
         * right on the same baseline.
         */
        init {
            relativeLayout {
                lparams {
                    width = itemWidth
                    height = itemWidth
                }
                // Assigned through this@TotalStatisticsView so the inner View.background property
                // of the relative layout is not the one set.
                this@TotalStatisticsView.background = customView<RoundedImageView> {
                    lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    imageResource = imageRes
                    setCornerRadius(dip(8).toFloat())
                    mutateBackground(true)
                }
                title = styledTextView {
                    id = titleId
                    textColor = titleColor
                    textSize = titleTextSize
                    lparams {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ABOVE, dataId)
                    }
                }
                data = styledTextView {
                    id = dataId
                    textColor = dataColor
                    textSize = dataTextSize
                    lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
                unit = styledTextView {
                    id = unitId
                    textColor = dataColor
                    lparams {
                        addRule(RelativeLayout.RIGHT_OF, dataId)
                        addRule(RelativeLayout.ALIGN_BASELINE, dataId)
                    }
                }
            }
        }

        /**
         * The when over the type has a branch for each of the three listed values; a unit other
         * than hours or minutes shows no unit text.
         */
        override fun bind(model: TotalStatisticsEntity) {
            title.text = when (model.type) {
                BookStatisticsType.READING_COUNT -> context.getString(R.string.book_shelf_book_statistics_reading_count)
                BookStatisticsType.READING_TIMES -> context.getString(R.string.book_shelf_book_statistics_reading_times)
                BookStatisticsType.READING_DURATION -> context.getString(R.string.book_shelf_book_statistics_reading_duration)
            }
            // The number is shown exactly as the model's toString gives it, with no formatting.
            data.text = "${model.data}"
            unit.text = when (model.unit) {
                TimeUnit.HOURS -> ctx.getString(R.string.global_common_time_unit_hour)
                TimeUnit.MINUTES -> ctx.getString(R.string.global_common_time_unit_minute)
                else -> ""
            }
        }
    }

    /**
     * Horizontal strip of favourite books, placed as a list header; clicks are forwarded through
     * onItemClick.
     */
    class FavBoardView(val ctx: Context) : BaseItemView<List<FavBoardEntity>>(ctx), BaseListFragment.CustomOffsetItem {

        /**
         * Created lazily, but first used while the init block wires the RecyclerView, so it exists
         * before any bind.
         */
        private val boardAdapter by lazy {
            SuperAdapter(emptyList<FavBoardEntity>(), object : ItemViewFactory() {
                override fun createItemView(viewType: Int): View {
                    return FavBoardItemView(ctx)
                }
            })
        }

        /**
         * Defaults to a no-op; the fragment replaces it so taps open the book.
         */
        var onItemClick: (FavBoardEntity) -> Unit = {}

        private lateinit var titleView: TextView
        private lateinit var recyclerView: RecyclerView

        init {
            verticalLayout {
                lparams {
                    width = matchParent
                    topMargin = dip(10)
                }
                titleView = styledTextView(ctx.getString(R.string.book_statistics_baby_fav_board)) {
                    textColor = ColorConstants.ColorParser.parse("#4C4C4C")
                    textSize = 22F
                    gravity = Gravity.CENTER_VERTICAL
                    lparams(matchParent, dip(38)) {
                        leftMargin = dip(15)
                    }
                }
                recyclerView = customView<RecyclerView> {
                    setHasFixedSize(true)
                    setLayoutManager(LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false))
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val position = parent.getChildAdapterPosition(view)
                            // The first card gets a 14dp left inset and every card a 12dp right
                            // inset, which matches the widths FavBoardItemView uses for itemWidth.
                            outRect.set(if (position == 0) dip(14) else 0, 0, dip(12), 0)
                        }
                    })
                    adapter = boardAdapter
                    boardAdapter.setItemBinder(SuperAdapter.ItemBinder<FavBoardEntity> { view, item, _ ->
                        (view as FavBoardItemView).bind(item)
                    })
                    boardAdapter.setOnItemClickListener(object : SuperAdapter.OnItemClickListener {
                        override fun onItemClick(view: View?, viewType: Int, position: Int) {
                            // Positions are used directly because this inner RecyclerView has no
                            // header views.
                            boardAdapter.getItem(position)?.apply {
                                this@FavBoardView.onItemClick.invoke(this)
                            }
                        }
                    })
                }
            }
        }

        override fun bind(model: List<FavBoardEntity>) {
            boardAdapter.setData(model)
        }

        /**
         * A non-null zero rect makes the fragment's grid decoration give this header no offsets.
         */
        override fun getCustomOffsets(): Rect {
            return Rect(0, 0, 0, 0)
        }
    }

    /**
     * Card for one favourite book: a cover or empty placeholder, with a rank layer drawn over it.
     */
    class FavBoardItemView(ctx: Context) : BaseItemView<FavBoardEntity>(ctx) {

        private val imageLoader = Glide.with(ctx)
        val lightTextColor = ColorConstants.ColorParser.parse("#FFFFFF")
        private val darkTextColor = ColorConstants.ColorParser.parse("#4C4C4C")

        /**
         * Sized so about 2.8 cards fit after the 14dp leading and 12dp trailing insets; for
         * example, 1080px at density 3 gives (1080 − 42 − 72) / 2.8 = 345px wide and 345 × 7 / 6 =
         * 402px high.
         */
        private val itemWidth by lazy {
            ((resources.displayMetrics.widthPixels - dip(14) - dip(12) * 2) / 2.8).toInt()
        }

        private var currentImageUrl: String = ""

        private lateinit var image: ImageView
        private lateinit var emptyHint: TextView

        private lateinit var randView: ImageView
        private lateinit var title: TextView
        private lateinit var readingCount: TextView

        private lateinit var rankContainerView: RelativeLayout

        init {
            relativeLayout {
                lparams {
                    width = itemWidth
                    // Height is 7/6 of the width, the same ratio the cover crop uses in bind.
                    height = width * 7 / 6
                }
                relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    image = imageView {
                        imageResource = R.drawable.reading_board_placeholder_empty
                    }
                    emptyHint = styledTextView(getAppString(R.string.book_statistics_fav_board_empty)) {
                        lparams {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                }
                // Overlays the whole card: a rank icon with the read-times label and count centred
                // on top of it.
                rankContainerView = relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    randView = imageView {
                        imageResource = R.drawable.icon_rank_gold
                    }
                    verticalLayout {
                        title = styledTextView(getAppString(R.string.book_statistics_read_times)) {
                            textSize = 12F
                            textColor = lightTextColor
                            lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                        readingCount = styledTextView {
                            textSize = 16F
                            textColor = lightTextColor
                            lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
            }
        }

        override fun bind(model: FavBoardEntity) {
            // The crop uses the same itemWidth × 7/6 box as the card, so the cover fills it
            // exactly. Covers of books not in normal status get the extra GrayscaleTransformation(context)
            // transformation.
            if (model.bookId?.isNotEmpty() == true) {
                if (model.status == bookStatusNormal) {
                    imageLoader.load(model.imageUrl)
                            .placeholder(R.drawable.placeholder_reading_statistics)
                            .error(R.drawable.placeholder_reading_statistics)
                            .bitmapTransform(CropTransformation(context, itemWidth, itemWidth * 7 / 6), RoundedCornersTransformation(
                                    context, dip(6), 0
                            ))
                            .into(image)
                } else {
                    imageLoader.load(model.imageUrl)
                            .placeholder(R.drawable.placeholder_reading_statistics)
                            .error(R.drawable.placeholder_reading_statistics)
                            .bitmapTransform(CropTransformation(context, itemWidth, itemWidth * 7 / 6), RoundedCornersTransformation(
                                    context, dip(6), 0
                            ), GrayscaleTransformation(context))
                            .into(image)
                }
                emptyHint.hide()
            } else {
                // With no bookId, the image falls back to the empty placeholder and the hint is shown.
                Glide.clear(image)
                // Glide.clear cancels any pending load into this view, so a late cover from an
                // earlier bind cannot replace the placeholder.
                image.imageResource = R.drawable.reading_board_placeholder_empty
                emptyHint.show()
            }
            readingCount.text = "${model.readingTimes}"
            // Gold, silver and bronze each get their own icon; any rank above RANK_BRONZE gets the
            // plain icon; a rank matching none of these hides the whole overlay.
            if (model.rank == RANK_GOLD) {
                randView.imageResource = R.drawable.icon_rank_gold
                rankContainerView.show()
            } else if (model.rank == RANK_SILVER) {
                randView.imageResource = R.drawable.icon_rank_silver
                rankContainerView.show()
            } else if (model.rank == RANK_BRONZE) {
                randView.imageResource = R.drawable.icon_rank_bronze
                rankContainerView.show()
            } else if (model.rank > RANK_BRONZE) {
                randView.imageResource = R.drawable.icon_rank_none
                rankContainerView.show()
            } else {
                rankContainerView.hide()
            }
            // Ranks outside the range from RANK_GOLD to RANK_BRONZE, inclusive, get dark text;
            // ranks inside it keep light text over the medal icon.
            if (RANK_GOLD > model.rank || RANK_BRONZE < model.rank) {
                title.textColor = darkTextColor
                readingCount.textColor = darkTextColor
            } else {
                title.textColor = lightTextColor
                readingCount.textColor = lightTextColor
            }
        }
    }
}
