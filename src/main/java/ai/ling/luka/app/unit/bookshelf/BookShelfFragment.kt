/*
 * Shows the current child's books in a three-column grid with pull-to-refresh, load-more, a scan
 * button and an optional statistics header. The BookShelfPresenter built here with this fragment
 * as its view is asked by onVisible and onInvisible to load the list for the current child id. It
 * answers through showBookList, appendBookList or the error callbacks. showBookList replaces the
 * adapter data, adds or removes the statistics header, ends the refresh and may show a one-time
 * scan guide. Tapping a book dispatches its uri only when its status is 1.
 */
package ai.ling.luka.app.unit.bookshelf

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.extension.applyViewStyle
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BooKShelfEntity
import ai.ling.luka.app.repo.entity.DeviceType
import ai.ling.luka.app.unit.bookstatistics.BookStatisticsActivity
import ai.ling.luka.app.unit.deviceupgrade.DeviceUpgradeActivity
import ai.ling.luka.app.unit.scanbook.ScanBookActivity
import ai.ling.luka.app.view.BookStatisticsEntranceHeader
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.decoration.SpaceItemDecoration
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.luka.app.view.item.BookShelfItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.github.zafarkhaja.semver.Version
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class BookShelfFragment : BaseListFragment(), BookShelfContract.View {

    //初始化Presenter
    private var presenter: BookShelfContract.Presenter = BookShelfPresenter(this)

    //书架
    private lateinit var bookAdapter:ItemAdapter<BooKShelfEntity>
    /**
     * Column count passed to the GridLayoutManager in initView.
     */
    private val spanCount = 3
    /**
     * Created on first use by initHintDialog and reused afterwards, so each call overwrites its
     * message and OK listener.
     */
    private var centerDialog: CenterLukaDialog? = null

    /**
     * The unchecked cast throws ClassCastException for anything that is not a
     * BookShelfContract.Presenter.
     */
    override fun setPresenter(presenter: Any) {
        bindPresenter(presenter as BookShelfContract.Presenter)
    }

    fun bindPresenter(presenter: BookShelfContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Built once in initView. showBookList inserts it as a list header only while the shelf has
     * books.
     */
    private var statisticsHeader: BookStatisticsEntranceHeader? = null
    /**
     * The OK action defaults to doing nothing, and the dialog always shows a cancel button.
     */
    private fun initHintDialog(message: String, onOkClickListener: () -> Unit = { }) {
        if (centerDialog == null) centerDialog = CenterLukaDialog()
        centerDialog?.apply {
            this.onOkClickListener = onOkClickListener
            showCancelButton = true
            rateWidth = 1.5f
            okButtonText = this@BookShelfFragment.getStringRes(R.string.global_common_dialog_button)
            this.message = message
            show(this@BookShelfFragment.fragmentManager)
        }
    }
    private fun initBookStatisticsEntrance() {
        val header = BookStatisticsEntranceHeader(ctx)
        header.onClick {
            fun goStatistics() {
                AnalysisTracker.report(AnalysisEventPool.BookStatisticsEntranceClick)
                startActivity<BookStatisticsActivity>()
            }
            // A null firmware version becomes empty, which skips the check and goes straight to
            // statistics. For example, "0.7.4" compares below 0.7.5 and shows the upgrade hint.
            val systemVersion = AppRepository.getFirmwareVersion() ?: ""
            // When Version.compareTo against 0.7.5 gives a negative result, the user is offered the
            // upgrade screen instead of statistics.
            if (systemVersion.isNotEmpty() && Version.valueOf(systemVersion).compareTo(Version.valueOf("0.7.5")) < 0) {
                initHintDialog(header.getStringRes(R.string.book_shelf_device_need_upgrade)) {
                    startActivity<DeviceUpgradeActivity>()
                }
                // Leaves the click handler so statistics is not opened behind the upgrade hint.
                return@onClick
            }
            goStatistics()
        }
        statisticsHeader = header
    }

    override fun initView() {
        super.initView()
        // Runs before any data arrives, because showBookList reads statisticsHeader.
        initBookStatisticsEntrance()

        fab.applyViewStyle()

        fab.setOnClickListener {
            startActivity<ScanBookActivity>()
        }

        setRefreshEnabled(true)
        setLoadMoreEnabled(true)
        setLayoutManager(GridLayoutManager(ctx, spanCount))
        // The adapter starts empty; showBookList replaces its data and appendBookList extends it.
        bookAdapter = ItemAdapter<BooKShelfEntity>(arrayListOf(), object :ItemViewFactory {
            override fun createView(viewType: Int): View {
               return BookShelfItemView(ctx)
            }
        })
        setAdapter(bookAdapter)

        bookAdapter.setItemBinder(BookItemBinder)
        bookAdapter.setOnItemClickListener(object : ItemAdapter.ItemClickListener {
            override fun onItemClick(
                itemView: View?,
                viewType: Int,
                position: Int
            ) {
                // Click positions include list headers, so headerCount is subtracted. With the
                // statistics header shown, position 1 maps to the first book.
                val book = bookAdapter.getItem(position - headerCount)
                if (book != null) {
                    // Status 1 with a null uri does nothing. Any other status only shows the
                    // unavailable toast.
                    if (book.status == 1) {
                        book.uri?.let {
                            LukaUriDispatcher.dispatch(ctx, it)
                        }
                    } else {
                        ToastUtils.show(getStringRes(R.string.book_shelf_toast_book_unavailable))
                    }
                }
            }
        })

        setEmptyHint(getStringRes(R.string.book_shelf_hint_empty_book_shelf))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list each time the fragment resumes, for example after returning from
        // ScanBookActivity.
        listView.refresh()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : SpaceItemDecoration() {
            override fun applyItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets 6dp on the left and right, 24dp on top and no bottom offset.
                outRect.set(
                    dip(6),
                    dip(24),
                    dip(6),
                    dip(0)
                )
            }
        }
    }

    override fun getItemSpacing(): Int {
        return dip(16)
    }

    override fun onVisible() {
        super.onVisible()
        // Passes true on becoming visible and false on becoming hidden, with the same child id.
        presenter.loadBookList(getChildId(), true)
    }

    override fun onInvisible() {
        super.onInvisible()
        presenter.loadBookList(getChildId(), false)
    }

    override fun showBookList(bookList: List<BooKShelfEntity>) {

        // A missing device version falls back to "0.0.0". A LUKABABY device with no known version
        // therefore counts as older than 1.0.9 and has the header handling skipped.
        val systemVersion = AppRepository.getCurrentDevice()?.systemVersion ?: "0.0.0"
        val shouldNotShowEntrance =  (AppRepository.getDeviceType() == DeviceType.LUKABABY.type
                && Version.valueOf(systemVersion).compareTo(Version.valueOf("1.0.9")) < 0)
        // When the entrance is suppressed, the header is neither added nor removed, so it keeps
        // its earlier state.
        if (!shouldNotShowEntrance) {
            // have book, should show statistics header
            if (bookList.isNotEmpty()) {
                val statisticsHeader = statisticsHeader ?: return
                // The indexOfChild check keeps repeated loads from adding the same header twice.
                if (listView.indexOfChild(statisticsHeader) == -1) {
                    listView.addHeaderView(statisticsHeader)
                }
            } else {
                listView.removeHeaderView(statisticsHeader)
            }
        }
        bookAdapter.setData(bookList)
        finishRefresh()

        // The completion callback records that the guide was shown, so later loads skip it. Any
        // exception while fetching the icon or showing the guide is only printed, and the book
        // list stays as set above.
        if (AppRepository.shouldShowScanGuide()) {
            try {
                val iconDrawable = ResourceManager.icon(IconString.ICON_SCAN_BOOK)
                if (iconDrawable != null) {
                    // The guide is anchored to the fab with offsets of -167dp and -(93 + 7) =
                    // -100dp.
                    showGuide(
                        fab,
                        iconDrawable,
                        getStringRes(R.string.book_shelf_guide_how_to_scan),
                        -dip(167),
                        -(dip(93) + dip(7))
                    ) {
                        // completion
                        AppRepository.setScanGuideShown()
                    }
                }
            } catch (tr: Exception) {
                tr.printStackTrace()
            }

        }
    }

    override fun appendBookList(moreBook: List<BooKShelfEntity>) {
        // Adds the next page to the end of the current data, then ends the load-more state.
        bookAdapter.addData(moreBook)
        finishLoadMore()
    }

    override fun showError(errorMsg: String) {
        ToastUtils.show(errorMsg)
    }

    override fun showErrorEntity(errorMsg: ErrorEntity) {
        showErrorPage(errorMsg)
    }

    override fun showErrorEntityDialog(errorMsg: ErrorEntity) {
        showErrorDialog(errorMsg)
    }

    private fun getChildId():String {
        // Returns an empty id when no child is selected, and that id is still passed to the
        // presenter.
        return AppRepository.getCurrentChild()?.id ?: ""
    }


    //装载
    private object BookItemBinder : ItemAdapter.ItemBinder<BooKShelfEntity> {
        /**
         * The cast holds because the adapter's factory only ever creates BookShelfItemView.
         */
        override fun bindItem(viewHolder: ViewHolder?, position: Int, viewType: Int, data: BooKShelfEntity) {
            val itemView = (viewHolder?.itemView as BookShelfItemView)
            itemView.bindData(data)
        }
    }
}
