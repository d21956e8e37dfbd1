/*
 * Builds the reading clock-in ranking screen: a header with a close button, a rules link, a large
 * title and a date range, then a panel with column headings and a list of ranking rows that loads
 * more as it scrolls. createView must run before setLoadMoreListener or updateRankingList, because
 * those use lateinit views that are only assigned while the view tree is built. Ranking data
 * enters through updateRankingList, which either replaces the rows and the date range or appends a
 * further page, then sets the list's no-more state. The rules dialog is built on the first tap and
 * reused after that.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.ReadingClockInRanking
import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity
import ai.ling.luka.app.page.activity.ReadClockInRankingActivity
import ai.ling.luka.app.page.fragment.ReadClockInRankingFragment
import ai.ling.luka.app.page.layout.readclockitem.ClockRankingItem
import ai.ling.luka.app.presenter.ClockInRankingPresenter
import app.ui.theme.ColorPalette as SecondaryThemeColors
import app.ui.theme.ThemeColors
import statusbar.StatusBarHelper
import adapter2.ItemAdapter
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.below
import org.jetbrains.anko.topOf
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.windowManager
import org.jetbrains.anko.AnkoException

/**
 * The fragment's context creates each row view and is cast to the hosting activity when the close
 * button is tapped.
 */
class ReadClockInRankingLayout(
    val fragment: ReadClockInRankingFragment,
    private var presenter: ClockInRankingPresenter
) : PageLayoutBase() {

    /**
     * The title bar row with close and rules, assigned in createView; the header decoration image
     * is laid out below it.
     */
    private lateinit var rlTitleContent: RelativeLayout
    /**
     * The whole 230dp header block; the ranking panel is positioned below it.
     */
    private lateinit var rlTitleBack: RelativeLayout
    /**
     * Assigned in createView; calling setLoadMoreListener or updateRankingList earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ryList: XRecyclerView

    /**
     * The column heading row; the list is laid out below it.
     */
    private lateinit var llTitle: LinearLayout
    private lateinit var tvTitle: TextView
    /**
     * Stays empty until the first non-append call to updateRankingList; its generated id also
     * anchors the title's left edge.
     */
    private lateinit var tvDate: TextView

    /**
     * Null until the rules text is first tapped, then kept and reshown instead of being rebuilt.
     */
    private var dialog: AlertDialog? = null

    /**
     * Created on first access, which is the adapter assignment in createView; it starts with an
     * empty mutable list and builds every row as a ClockRankingItem from the fragment's context.
     */
    private val rankingAdapter by lazy {
        ItemAdapter(
            mutableListOf<ReadingClockInRanking>(),
            { _ -> ClockRankingItem(fragment.context) }
        ).apply {
            // The cast holds because the factory above only creates ClockRankingItem views.
            setItemBinder { holder, _, _, item ->
                var itemView: ClockRankingItem = holder.itemView as ClockRankingItem
                itemView.bind(item)
            }
        }
    }

    private fun dismissDialog() {

        // Checking for null first covers a dismiss request before the dialog has ever been built.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * The first call builds, styles, sizes and shows the dialog; later calls only show the cached
     * instance, so the size set on that first build is kept.
     */
    private fun showRankingDialog(context: Context) {

        if (dialog != null) {
            dialog!!.show()
            return
        }
        dialog = context.alert {
            customView {

                verticalLayout {
                    // Two blues with 14dp rounded corners form the dialog body; the window's own
                    // background is cleared below so these corners are visible.
                    var background = GradientDrawable()
                    background.cornerRadius = dip(14).toFloat()
                    background.colors = intArrayOf(

                        Color.parseColor("#5AA0FF"),
                        Color.parseColor("#2F80ED")
                    )

                    backgroundDrawable = background

                    // Three rule title and content pairs follow, with 18sp titles, 14sp content
                    // and 20dp side margins; the first title's larger 38dp top margin spaces it
                    // from the dialog's top edge.
                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_1_title)) {
                        textSize = 18f
                        setTextColor(Color.parseColor("#FFFFFF"))
                        gravity = Gravity.START
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        topMargin = dip(38)
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_1_content)) {
                        textSize = 14f
                        gravity = Gravity.START
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        topMargin = dip(14)
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_2_title)) {
                        gravity = Gravity.START
                        textSize = 18f
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        topMargin = dip(20)
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_2_content)) {
                        textSize = 14f
                        gravity = Gravity.START
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        topMargin = dip(14)
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_3_title)) {
                        textSize = 18f
                        setTextColor(Color.parseColor("#333333"))
                        gravity = Gravity.START
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        topMargin = dip(20)
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_rule_3_content)) {
                        textSize = 14f
                        gravity = Gravity.START
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams(matchParent, wrapContent) {
                        // These shortcuts also add 14dp below the last rule, which separates it
                        // from the divider.
                        horizontalMargin = dip(20)
                        verticalMargin = dip(14)
                    }

                    // A 1dp divider above the close control.
                    view {
                        backgroundColor = SecondaryThemeColors.instance.toColorInt("#EEEEEE")

                    }.lparams(matchParent, dip(1))

                    // The close row is 48dp tall with a transparent background, and a tap goes
                    // through dismissDialog.
                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_dialog_close)) {
                        backgroundColor = 0
                        textSize = 18f
                        setTextColor(Color.parseColor("#333333"))
                        setOnClickListener {
                            dismissDialog()
                        }
                    }.lparams(matchParent, dip(48))
                }
            }
        }.build() as AlertDialog

        dialog?.apply {
            // A transparent window background removes the default dialog frame around the rounded
            // gradient.
            window?.setBackgroundDrawable(ColorDrawable(0))
            show()
            val display = context.windowManager.defaultDisplay
            val lp = window?.attributes
            // Width is written after show() so it reaches the live window; on a 1080px-wide
            // display at density 3, dip(84) is 252px, giving a width of 828px.
            lp?.width = display.width - context.dip(84) //设置宽度
            window?.attributes = lp
            // A tap outside the dialog dismisses it.
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * The root fills its parent and holds a 230dp header with the ranking panel stacked below it.
     */
    override fun createView(context: Context): View =
        context.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

            relativeLayout {

                // RelativeLayout rules such as below, topOf and ALIGN_LEFT refer to views by id,
                // so every view used as an anchor gets a generated id.
                id = View.generateViewId()
                // Children of the header may draw beyond its bounds instead of being cut off at
                // its edges.
                clipChildren = false
                imageView {
                    imageResource = R.drawable.ic_ranking_title_decoration

                    // FIT_XY stretches the decoration over the full header regardless of its
                    // aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY

                }.lparams(matchParent, matchParent)

                relativeLayout {
                    id = View.generateViewId()
                    relativeLayout {
                        imageView {
                            imageResource = R.drawable.ic_close_black

                            setColorFilter(ThemeColors.instance.colorSecondary)
                        }.lparams(wrapContent, wrapContent) {
                            alignParentLeft()
                            centerVertically()
                        }

                        // The 50dp box is the touch target; the cast throws if the fragment's
                        // context is not a ReadClockInRankingActivity.
                        setOnClickListener {
                            (fragment.context as ReadClockInRankingActivity).finish()
                        }
                    }.lparams(dip(50), dip(50)) {
                        alignParentLeft()
                        leftMargin = dip(20)

                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_text_rules)) {
                        textSize = 15f
                        setTextColor(Color.parseColor("#333333"))
                        setOnClickListener {
                            showRankingDialog(
                                context
                            )
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        rightMargin = dip(20)
                    }
                }.lparams(matchParent, dip(50)) {
                    // Pushing the bar down by the status bar height keeps its buttons below the
                    // status bar.
                    topMargin = StatusBarHelper.getStatusBarHeight(context)
                }.also {
                    rlTitleContent = it
                }

                // The decoration is anchored to the bottom-right corner of the header, under the
                // title bar.
                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_ranking_header_decoration
                }.lparams(wrapContent, wrapContent) {
                    below(rlTitleContent)

                    alignParentRight()
                    alignParentBottom()

                    rightMargin = dip(9)
                    bottomMargin = dip(20)
                }

                tvDate = addTextView {
                    id = View.generateViewId()
                    setTextColor(Color.parseColor("#888888"))
                    textSize = 13f
                }.lparams(wrapContent, wrapContent) {
                    alignParentBottom()
                    bottomMargin = dip(38)
                    leftMargin = dip(20)
                }

                // The 57sp bold title uses a font loaded from assets on each createView, with a
                // 3dp blue shadow offset 2dp downward, and it sits just above the date.
                tvTitle = addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_title)) {

                    typeface =
                        Typeface.createFromAsset(context.assets, "fonts/DejaVuSans-Bold.ttf")

                    setTextColor(Color.parseColor("#333333"))
                    textSize = 57f
                    id = View.generateViewId()

                    setShadowLayer(
                        dip(3).toFloat(),
                        dip(0).toFloat(),
                        dip(2).toFloat(),
                        ThemeColors.instance.toColorInt("#2F80ED")
                    )

                }.lparams(wrapContent, wrapContent) {

                    topOf(tvDate)
                    bottomMargin = dip(4)
                    // aligning to the date's left edge needs the date to carry an id
                    val dateId = tvDate.id
                    // The ALIGN_LEFT rule is added by id, so the date must have one; the id
                    // generated above satisfies this when views are created in this order.
                    if (dateId == View.NO_ID) {
                        throw AnkoException("Id is not set for $tvDate")
                    }
                    addRule(RelativeLayout.ALIGN_LEFT, dateId)

                }

            }.lparams(matchParent, dip(230)).also {
                rlTitleBack = it
            }

            relativeLayout {

                horizontalPadding = dip(15)

                var background = GradientDrawable()
                // Two identical colours give a solid fill drawn with the GradientDrawable's corner
                // support.
                background.colors = intArrayOf(

                    ThemeColors.instance.colorSecondary,
                    ThemeColors.instance.colorSecondary
                )
                // The radii are x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the two top corners are rounded by 20dp.
                background.cornerRadii =
                    floatArrayOf(
                        dip(20).toFloat(),
                        dip(20).toFloat(),
                        dip(20).toFloat(),
                        dip(20).toFloat(),
                        0f, 0f, 0f, 0f
                    )

                backgroundDrawable = background

                // Five weighted columns share the leftover width equally, and the name column also
                // keeps its fixed 60dp. For an inner width of 330dp, the leftover is 330 − 60 − 15
                // (margins) = 255dp, so each column gets 51dp and the name column 111dp.
                linearLayout {

                    id = View.generateViewId()
                    orientation = LinearLayout.HORIZONTAL

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_column_rank)) {
                        textSize = 12f
                        setTextColor(Color.parseColor("#333333"))
                        gravity = Gravity.START
                    }.lparams(0, wrapContent) {
                        weight = 1f
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_column_name)) {
                        textSize = 12f
                        setTextColor(Color.parseColor("#333333"))
                        gravity = Gravity.START
                    }.lparams(dip(60), wrapContent) {
                        leftMargin = dip(5)
                        weight = 1f
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_column_days)) {
                        textSize = 12f
                        setTextColor(Color.parseColor("#333333"))
                        gravity = Gravity.START
                    }.lparams(0, wrapContent) {
                        leftMargin = dip(5)
                        weight = 1f
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_column_books)) {
                        textSize = 12f
                        setTextColor(Color.parseColor("#333333"))
                        gravity = Gravity.START
                    }.lparams(0, wrapContent) {
                        leftMargin = dip(5)
                        weight = 1f
                    }

                    addText(context.getString(R.string.ai_ling_luka_clock_in_ranking_column_time)) {
                        textSize = 12f
                        setTextColor(Color.parseColor("#333333"))
                        // The last heading is end-aligned so it sits at the right edge of the row.
                        gravity = Gravity.END
                    }.lparams(0, wrapContent) {
                        weight = 1f
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(45)
                }.also {
                    llTitle = it
                }

                // Pull-to-refresh is off, so only the load-more gesture at the bottom triggers the
                // listener; overscroll effects are also turned off.
                ryList = customView<XRecyclerView> {

                    setupXRecycler()

                    setPullRefreshEnabled(false)

                    overScrollMode = View.OVER_SCROLL_NEVER

                    adapter = rankingAdapter
                    layoutManager = LinearLayoutManager(context)
                }.lparams(matchParent, matchParent) {
                    below(llTitle)
                    topMargin = dip(11)
                }

            }.lparams(matchParent, wrapContent) {
                below(rlTitleBack)
                // A −20dp margin lifts the panel 20dp over the header, so its rounded top corners
                // sit on the header artwork.
                topMargin = -dip(20)
            }

        }

    /**
     * Must run after createView; onRefresh stays empty because pull-to-refresh is disabled on this
     * list.
     */
    fun setLoadMoreListener(loadMore: () -> Unit) {

        ryList.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {

                loadMore()
            }

            override fun onRefresh() {

            }
        })
    }

    /**
     * When isMore is false this is a first page: the date range is shown as "yyyy/MM/dd -
     * yyyy/MM/dd" and the rows are replaced. When it is true, the rows are appended.
     */
    fun updateRankingList(list: ReadingClockInRankingListEntity, isMore: Boolean, hasMore: Boolean) {

        if (!isMore) {

            tvDate.text = list.startDate.toString("yyyy/MM/dd") + " - " +
                list.endDate.toString("yyyy/MM/dd")

            rankingAdapter.setItems(list.nodes)
        } else {

            rankingAdapter.addItems(list.nodes)

            // Clears the footer's loading state, which only the load-more path has started.
            ryList.loadMoreComplete()
        }
        // Passing hasMore as false stops further load-more calls, and true turns loading back on,
        // for example after a first page replaces a list that had reached its end.
        ryList.setNoMore(!hasMore)
    }
}
