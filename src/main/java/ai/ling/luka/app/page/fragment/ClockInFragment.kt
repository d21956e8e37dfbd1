/*
 * Shows a reading clock-in screen as one scrolling list that mixes a current-status card, section
 * labels, finished-record rows and an empty placeholder, each row picked by the runtime class of
 * its list item. The presenter drives it through the view callbacks. A status load replaces the
 * list and picks the action for the status card, then asks for activity data, which in turn may
 * show an image popup or an entry point on the host activity. Pull-to-refresh and load-more are
 * forwarded to the presenter, and each result callback ends the matching spinner.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.constant.ReadClockReportInfo
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.CurrentClockInWrapper
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import ai.ling.luka.app.page.activity.ClockInDetailActivity
import ai.ling.luka.app.page.activity.ClockInHomeActivity
import ai.ling.luka.app.page.activity.FullScreenWebViewActivity
import ai.ling.luka.app.page.activity.ReadClockInRankingActivity
import ai.ling.luka.app.page.activity.ReadPunchCardReportActivity
import ai.ling.luka.app.page.activity.SetupClockInGoalActivity
import ai.ling.luka.app.page.layout.readclockitem.ClockInTopItem
import ai.ling.luka.app.page.layout.readclockitem.FinishedRecordItem
import ai.ling.luka.app.page.layout.readclockitem.LabelItem
import ai.ling.luka.app.presenter.ClockInPresenter
import ai.ling.luka.app.presenter.contract.ClockInActivityView
import ai.ling.luka.app.utils.ClockInReporter
import ai.ling.luka.app.widget.EmptyView
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.lang.ref.WeakReference
import java.util.HashMap
import org.jetbrains.anko.alert
import org.jetbrains.anko.below
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.wrapContent
import app.readmodel.LabelTextEntity
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class ClockInFragment : BaseFragment(), ClockInActivityView {

    /**
     * Built on first use and given this fragment as its view, so presenter results come back
     * through the ClockInActivityView methods below.
     */
    private val presenter: ClockInPresenter by lazy { ClockInPresenter(this) }

    /**
     * Backing list shared with the adapter. It holds mixed item types, and a status load replaces
     * it while a page load appends to it.
     */
    private val clockInList = mutableListOf<Any>()

    /**
     * Action taken when the status card is clicked. It is reset on each status load from
     * stateActionRouter and stays null until the first one.
     */
    private var stateCallback: ((data: ReadingClockIn?) -> Unit)? = null

    private var currentState = ReadingClockInStatus.NO_READING

    /**
     * Ranking id passed to the status card on every bind. Until activity data arrives it is empty.
     */
    private var activityId: String = ""

    /**
     * Maps each clock-in status to what a card click opens: goal setup when not reading, the
     * detail page for upcoming or running clock-ins, and the weekly report with seven total days
     * for completed or failed ones. A missing id is sent to the detail page as an empty string.
     */
    private val stateActionRouter: HashMap<ReadingClockInStatus, ((data: ReadingClockIn?) -> Unit)> by lazy {
        hashMapOf<ReadingClockInStatus, ((data: ReadingClockIn?) -> Unit)>().apply {
            put(ReadingClockInStatus.NO_READING) {
                requireActivity().startActivity<SetupClockInGoalActivity>()
            }
            put(ReadingClockInStatus.START_SOON) {
                ClockInDetailActivity.launcher.start(this@ClockInFragment, it?.id ?: "")
            }
            put(ReadingClockInStatus.IN_PROGRESS) {
                ClockInDetailActivity.launcher.start(this@ClockInFragment, it?.id ?: "")
            }
            put(ReadingClockInStatus.COMPLETED) {
                requireActivity().startActivity<ReadPunchCardReportActivity>(
                    "key_start_up_from_id" to ReadClockReportInfo.WEEK.type,
                    "key_clock_in_totaldays" to 7,
                    "key_clock_in_report" to it?.id
                )
            }
            put(ReadingClockInStatus.FAILED) {
                requireActivity().startActivity<ReadPunchCardReportActivity>(
                    "key_start_up_from_id" to ReadClockReportInfo.WEEK.type,
                    "key_clock_in_totaldays" to 7,
                    "key_clock_in_report" to it?.id
                )
            }
        }
    }

    private var recyclerView: XRecyclerView? = null

    private var adapter: ItemAdapter<Any>? = null

    /**
     * Chooses row views by the exact runtime class of each item. Each call to createViewFactory
     * appends a class and a factory at the same next index, so a class's view type is its
     * registration order.
     */
    class SuperMultipleView : TypedViewCreator<Any> {
        private val classes = SparseArray<Class<*>>()
        private val factories = SparseArray<() -> View>()

        /**
         * Looks up the item's class among the registered ones. With the order below,
         * CurrentClockInWrapper is 0, LabelTextEntity 1, ReadingClockIn 2 and String 3. Subclasses
         * do not match, because only the exact class is compared.
         */
        override fun getViewType(position: Int, item: Any?): Int = classes.indexOfValue(item?.javaClass)

        override fun createView(viewType: Int) = factories[viewType]()

        /**
         * Both arrays must grow together for view types and factories to line up. The context is
         * held weakly, so a factory can run with a null receiver once the context is gone.
         */
        fun <T> createViewFactory(context: Context, dataClass: Class<T>, factory: Context?.() -> View) {
            classes.append(classes.size(), dataClass)
            val weakContext = WeakReference(context)
            factories.append(factories.size()) { weakContext.get().factory() }
        }
    }

    /**
     * Registers the four row kinds only when the fragment has a context at first use. Their order
     * sets the view type numbers.
     */
    private val superMultipleView by lazy {
        SuperMultipleView().apply {
            context?.let {
                createViewFactory(it, CurrentClockInWrapper::class.java) {
                    ClockInTopItem(it).apply {
                        layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent).apply {
                            horizontalMargin = dip(20)
                        }
                        // A ranking-label tap opens the ranking page for that id and reports the
                        // current day count.
                        onRankLabelClick = { readingClockIn, rankingId ->
                            requireActivity().startActivity<ReadClockInRankingActivity>(
                                "clock_in_ranking_id" to rankingId
                            )
                            ClockInReporter.reportRankingClick(readingClockIn.currentDays)
                        }
                        // A tap on the card body runs whatever action the latest status selected.
                        onItemClickListener = { data, _ ->
                            stateCallback?.invoke(data)
                        }
                        // A day tap opens the detail page at that record's date only while the
                        // clock-in is in progress. When not reading it opens goal setup, and any
                        // other status does nothing.
                        onReadClockInDayClick = { data: ReadingClockIn?, clockInRecord: ReadingClockInRecord ->
                            if (data?.status == ReadingClockInStatus.IN_PROGRESS) {
                                ClockInDetailActivity.launcher.start(this@ClockInFragment, data.id, clockInRecord.date)
                            } else if (data?.status == ReadingClockInStatus.NO_READING) {
                                requireActivity().startActivity<SetupClockInGoalActivity>()
                            }
                        }
                    }
                }
                createViewFactory(it, LabelTextEntity::class.java) {
                    LabelItem(it).apply {
                        val params = RecyclerView.LayoutParams(matchParent, wrapContent).apply {
                            leftMargin = dip(20)
                        }
                        // The left margin gives the label its inset, so the item's own left
                        // padding is cleared.
                        leftPadding = 0
                        layoutParams = params
                    }
                }
                createViewFactory(it, ReadingClockIn::class.java) {
                    FinishedRecordItem(it).apply {
                        // A finished record opens its weekly report and reports the click.
                        onRecordClick = { _, data ->
                            requireActivity().startActivity<ReadPunchCardReportActivity>(
                                "key_start_up_from_id" to ReadClockReportInfo.WEEK.type,
                                "key_clock_in_totaldays" to 7,
                                "key_clock_in_report" to data?.id
                            )
                            ClockInReporter.reportRecordClick(data)
                        }
                    }
                }
                // A String item stands for the empty state and is shown as an EmptyView with the
                // no-data text.
                createViewFactory(it, String::class.java) {
                    EmptyView(it).apply {
                        layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dip(54)
                        }
                    }
                }
            }
        }
    }
    private var popupDialog: AlertDialog? = null
    private lateinit var imageDismiss: ImageView

    init {
        // Builds the layout once, when the fragment is constructed: a relative layout filled by
        // one XRecyclerView whose adapter reads clockInList through superMultipleView.
        generateView {
            relativeLayout {
                val recyclerView = XRecyclerView(context).apply {
                    id = View.generateViewId()
                    setBackgroundColor(ThemeColors.colorSecondary)
                    setupXRecycler()
                    this@ClockInFragment.adapter = ItemAdapter(clockInList, superMultipleView).apply {
                        // Binds each row according to the view that was created for it. Rows
                        // without special handling are treated as BaseItemView and given the raw
                        // item.
                        setItemBinder { holder, _, position, item ->
                            when (val itemView = holder.itemView) {
                                is EmptyView -> {
                                    itemView.bind(getAppString(R.string.sdk_no_data))
                                }
                                is FinishedRecordItem -> {
                                    val itemData = item as ReadingClockIn
                                    // Record rows are numbered from the first ReadingClockIn in
                                    // the list. For example, with a card at 0, a label at 1 and
                                    // records from 2, the record at position 3 is bound as number
                                    // 1.
                                    val start = data.indexOfFirst { it is ReadingClockIn }
                                    itemView.bindWithPosition(itemData, position - start)
                                }

                                is ClockInTopItem -> {
                                    itemView.bind(item as CurrentClockInWrapper)
                                    // The ranking id is reapplied on every bind, which is why
                                    // showClockInActivity only needs to notify the adapter.
                                    itemView.setRankingListLabel(activityId)
                                }
                                else -> (itemView as BaseItemView<Any>).bind(item)
                            }
                        }
                    }

                    adapter = this@ClockInFragment.adapter

                    layoutManager = LinearLayoutManager(context)

                    overScrollMode = View.OVER_SCROLL_NEVER

                    // Pull-to-refresh and load-more are forwarded to the presenter. Their spinners
                    // are stopped later by the result callbacks.
                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        override fun onRefresh() {
                            presenter.refresh()
                        }

                        override fun onLoadMore() {
                            presenter.loadMore()
                        }
                    })
                }

                this@ClockInFragment.recyclerView = recyclerView

                addView(recyclerView)
                recyclerView.lparams(matchParent, matchParent)
            }
        }
    }

    override fun initData() {
        super.initData()

        // The presenter subscribes before the first load, and onDestroyView undoes the
        // subscription.
        presenter.subscribe()
        presenter.loadInitialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.unsubscribe()
    }

    /**
     * Stops both the refresh and the load-more indicators. The message text is not shown here.
     */
    override fun showClockInMessage(message: String) {
        recyclerView?.refreshComplete()
        recyclerView?.loadMoreComplete()
    }

    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /**
     * Appends a further page without clearing the list, then ends the load-more spinner.
     */
    override fun showClockInList(clockInList: List<Any>) {
        this.clockInList.addAll(clockInList)
        adapter?.notifyDataSetChanged()
        recyclerView?.loadMoreComplete()
    }

    override fun showClockInActivity(clockInActivity: ReadingClockInActivityEntity) {
        activityId = clockInActivity.activityId
        adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list for a new status and selects the card action for it. Load-more stays
     * off while the list holds the String empty placeholder, because there is nothing to page.
     * Activity data is requested only after this, so the popup logic follows each status load.
     */
    override fun showClockInStatus(clockInList: List<Any>, currentState: ReadingClockInStatus) {
        this.stateCallback = stateActionRouter[currentState]
        this.currentState = currentState

        this.clockInList.clear()
        this.clockInList.addAll(clockInList)
        adapter?.notifyDataSetChanged()
        recyclerView?.refreshComplete()

        if (clockInList.any { it is String }) {
            recyclerView?.setLoadingMoreEnabled(false)
        } else {
            recyclerView?.setLoadingMoreEnabled(true)
        }

        presenter.loadActivityData()
    }

    override fun showClockInRetry() {
        // Marks the list as having no more pages, which stops further load-more calls.
        recyclerView?.setNoMore(true)
    }

    override fun onGetActivityDataSuccess() {
        // Posted to the list view so the popup work runs on its message queue after the current
        // pass. If the view is null, nothing runs.
        recyclerView?.post {
            handleActivityData()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on each resume only when the settings report a robot. The refresh goes through
        // the same presenter path as pull-to-refresh.
        if (PreferenceStore.hasRobot()) {
            recyclerView?.refresh()
        }
    }

    override fun getClockInTitle() = this.context?.getContextString(R.string.sdk_clock_in_title) ?: ""

    /**
     * Works only when the reporter has a current activity and the fragment is attached. The popup
     * and the entry are gated separately by the presenter, so either, both or neither may appear.
     */
    private fun handleActivityData() {
        val activityValue = ClockInReporter.getCurrentActivity()

        if (activityValue != null) {
            activity?.let {
                if (presenter.shouldShowActivityPopup()) {
                    showActivityPopup(it, activityValue.imageUrl, activityValue.linkUrl?.toString())
                }

                if (presenter.shouldShowActivityEntry()) {
                    (activity as? ClockInHomeActivity)?.also { act ->
                        act.showActivityEntry()
                        // The click reads the current activity again rather than the one captured
                        // above, and it opens the link only if one is present at click time.
                        act.setOnActivityEntryClick {
                            val current = ClockInReporter.getCurrentActivity()
                            if (current != null && current.linkUrl != null) {
                                startFullScreenWebView(current.linkUrl.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showActivityPopup(context: Context?, imgUrl: String?, link: String?) {
        // Nothing is shown when there is neither an image nor a link.
        if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(link)) {
            return
        }

        if (context == null) {
            return
        }

        // An existing dialog is reshown as is. Only the first call builds one, so the image and
        // link of later calls are not applied.
        popupDialog?.show() ?: run {
            popupDialog = requireActivity().alert {
                customView {
                    relativeLayout {
                        // A 28dp close button in the top-right corner. Since outside taps are
                        // disabled below, this button is the dialog's dismiss control.
                        imageDismiss = imageView {
                            id = View.generateViewId()
                            setImageResource(R.drawable.img_close_reward)
                            setOnClickListener { popupDialog?.dismiss() }
                        }.lparams(wrapContent, wrapContent) {
                            width = dip(28)
                            height = dip(28)
                            rightMargin = dip(39)
                            bottomMargin = dip(3)

                            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }

                        // A 329x351dp image placed below the close button. It becomes clickable
                        // only when the link has non-blank text.
                        val contentView = imageView {
                            scaleType = ImageView.ScaleType.FIT_CENTER

                            if (imgUrl != null) {
                                loadImageUrl(imgUrl)
                            }

                            if (!link.isNullOrBlank() && link.isNotEmpty()) {
                                setOnClickListener {
                                    startFullScreenWebView(link)
                                }
                            }
                        }

                        contentView.lparams(wrapContent, wrapContent) {
                            width = dip(329)
                            height = dip(351)
                            below(imageDismiss)
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                }
            }.build() as AlertDialog

            // A transparent window background leaves only the image and the close button visible.
            popupDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupDialog?.show()
            // The gravity is set after show() and written back to the window so the dialog stays
            // centred.
            val attributes = popupDialog?.window?.attributes
            attributes?.gravity = Gravity.CENTER
            popupDialog?.window?.attributes = attributes

            popupDialog?.setCanceledOnTouchOutside(false)
        }
    }

    private fun startFullScreenWebView(link: String) {
        // Opens the link in the full-screen web page and closes the popup if it is open, whether
        // the link came from the popup or from the entry point.
        activity?.startActivity<FullScreenWebViewActivity>("key_url" to link)
        popupDialog?.dismiss()
    }
}
