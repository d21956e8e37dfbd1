/*
 * Builds and fills a reading clock-in report screen: a root FrameLayout holds an XRecyclerView
 * whose header shows the title state, child profile, grade stars, progress bar and two stat cards,
 * and whose three-column grid lists up to nine book groups. createView must run before either bind
 * method, because it assigns the lateinit views they write to. bindClockIn fills the whole-task
 * report and bindRecord fills a single day's record; both end by measuring the recycler's full
 * content height into bookHeight. shareReadReport uses that height to draw the list into a bitmap,
 * adds a footer strip with an image and a line of text, and hands the combined image to
 * ShareManager.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.formatAge
import ai.ling.luka.app.extension.formatClockInDay
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import ai.ling.luka.app.page.activity.ReadPunchCardReportActivity
import ai.ling.luka.app.page.fragment.ReadPunchCardReportFragment
import ai.ling.luka.app.page.layout.readclockitem.GradeLayoutItem
import ai.ling.luka.app.page.layout.readclockitem.LevelProgress
import ai.ling.luka.app.page.layout.readclockitem.ReadPunchShareItem
import ai.ling.luka.app.page.layout.readclockitem.ReadRichTextView
import ai.ling.luka.app.presenter.contract.ReadingClockInView2
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.share.ShareManager
import ai.ling.luka.app.utils.ImageCompressor
import ai.ling.luka.app.widget.ReadCardReportView
import ai.ling.luka.app.widget.SettingCardAdapterItem
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.theme.ColorPalette
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.sp
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.readmodel.ReadClockGradeEntity
import app.readmodel.ReadClockRankEntity
import settings.AppConfig
import app.sharemodel.ShareImage

class ReadPunchCardReportLayout(
    internal val readPunchCardReportFragment: ReadPunchCardReportFragment,
    private val view: ReadingClockInView2) : BaseLayout() {
    /**
     * Caps the grid at nine items and picks the "plus" format strings once the book count is
     * higher; for example, 12 books show the first 9 groups with the plus wording.
     */
    private val maxShownBooks = 9
    /**
     * Set only by bindRecord from the record's currentDays; it is internal, so other classes in
     * the module can read it.
     */
    internal var currentDays = 0
    /**
     * Full content height of xRecyBook, measured at the end of each bind; shareReadReport uses it
     * as the temporary list height and as the capture bitmap height. It stays -1 until the first
     * bind.
     */
    private var bookHeight = -1
    /**
     * Height of xRecyBook after its first layout, captured in a post from createView;
     * shareReadReport restores the list to this height after capturing.
     */
    private var measuredBookHeight = -1

    //打卡任务图片背景
    private lateinit var imgTitleBackground: ImageView

    //打卡任务成功与未完成状态
    private lateinit var imageReadState: ImageView

    //头像
    private lateinit var imgChildAvatar: ImageView

    //用户名字
    private lateinit var tvName: TextView

    //用户年龄
    private lateinit var tvAge: TextView

    //阅读书本数
    private lateinit var tvReadBookNum: TextView

    //打卡完成数量
    private lateinit var tvNum: TextView

    // 打卡的第几天
    private lateinit var tvDay: TextView

    //根布局
    private lateinit var childRelayout: FrameLayout

    //完成状态
    private lateinit var ryReadState: RelativeLayout

    //报告头部
    private lateinit var clockInRelayout: RelativeLayout

    //头部布局
    private lateinit var clockInLayout: LinearLayout

    //整页RecycleView
    private lateinit var xRecyBook: XRecyclerView

    private var selectedIndex: Int = -1

    /**
     * Built on the first getBookAdapter call, which comes from createView, with an empty backing
     * list that setItems later replaces. The item factory returns null when the fragment has no
     * context. Each SettingCardAdapterItem gets a ReadPunchCardReportLayoutBookClick that holds
     * this layout.
     */
    private val bookAdapterLazy: Lazy<ItemAdapter<DalteNixGroup>> = lazy {
        val bookList = mutableListOf<DalteNixGroup>()
        ItemAdapter(bookList) { _ ->
            readPunchCardReportFragment.context?.let {
                SettingCardAdapterItem(it).also { view ->
                    view.onBookClick = ReadPunchCardReportLayoutBookClick(this)
                }
            }
        }.apply {
            // The cast holds because the factory above only creates SettingCardAdapterItem views.
            setItemBinder { holder, _, position, item ->
                val view = holder.itemView as SettingCardAdapterItem
                view.bind(item, position, false)
            }
        }
    }

    // 打卡完成情况
    private lateinit var reportCardLayout: LinearLayout

    // 打卡日期卡片与阅读报告
    private lateinit var reportRelayout: RelativeLayout

    //阅读时长
    private lateinit var readReportTime: ReadCardReportView

    //阅读次数
    private lateinit var readCardReport: ReadCardReportView

    //专注度
    private lateinit var concentrationLayout: GradeLayoutItem

    //阅读完成度
    private lateinit var readCompelteLayout: GradeLayoutItem

    //进度条
    private lateinit var seek: LevelProgress

    //title
    private lateinit var tvTitle: ReadRichTextView

    private lateinit var txtClockInFailedHint: TextView

    private lateinit var dateCardView: ReadPunchShareItem

    /**
     * Reading value forces the lazy block, so the first caller creates the adapter and every later
     * caller gets the same one.
     */
    private fun getBookAdapter() = bookAdapterLazy.value

    /**
     * Fills the header for a whole clock-in task, always in weekly mode, then loads up to nine
     * book groups into the grid. It writes to lateinit views, so it must not run before
     * createView.
     */
    fun bindClockIn(readingClockIn: ReadingClockIn) {
        setWeeklyMode(true)
        setTitleState(readingClockIn.status == ReadingClockInStatus.COMPLETED)
        // A completed task hides the failure hint and reports its id to view.onRecordSelected. Any
        // other status shows the hint and calls view.showRecordDetail instead.
        if (readingClockIn.status == ReadingClockInStatus.COMPLETED) {
            txtClockInFailedHint.hide()
            view.onRecordSelected(readingClockIn.id)
        } else {
            txtClockInFailedHint.show()
            view.showRecordDetail(readingClockIn.id)
        }
        tvNum.text = tvNum.context.getContextString(R.string.read_report_day_format).format(readingClockIn.totalDays)
        // set avatar
        readingClockIn.child?.avatar?.takeIf { it.isNotBlank() }?.run {
            imgChildAvatar.loadRoundedImageUrl(this, imgChildAvatar.context.dip(32))
        }
        tvName.text = readingClockIn.child?.shortNickName.orEmpty()
        tvTitle.bind(ReadClockRankEntity(readingClockIn.child?.shortNickName.orEmpty(), readingClockIn.readingScore?.overPercentage
            ?: 0))
        // Age comes from the stored child birthday in AppConfig, not from readingClockIn.
        val childAge = AppConfig.getChildBirthday()
        tvAge.text = formatAge(tvAge.context, childAge)
        // 读书状态
        val booksNum = readingClockIn.readingScore?.booksCount ?: 0
        var bookNumFormat = tvReadBookNum.context.getContextString(R.string.read_punch_books_format).format(booksNum)
        if (booksNum > maxShownBooks) {
            bookNumFormat = tvReadBookNum.context.getContextString(R.string.read_punch_books_format_plus).format(booksNum)
        }
        // Both spans cover the first occurrence of the count's digits in the formatted text. For
        // booksNum 12, they cover the two characters starting where "12" first appears.
        tvReadBookNum.text = SpannableStringBuilder(bookNumFormat).also {
            it.setSpan(ForegroundColorSpan(ColorPalette.parseColor("#333333")), bookNumFormat.indexOf("$booksNum"), bookNumFormat.indexOf("$booksNum") + "$booksNum".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            it.setSpan(AbsoluteSizeSpan(18, true), bookNumFormat.indexOf("$booksNum"), bookNumFormat.indexOf("$booksNum") + "$booksNum".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        concentrationLayout.bindData(ReadClockGradeEntity(readingClockIn.readingScore?.concentrationStar ?: 0, true))
        readCompelteLayout.bindData(ReadClockGradeEntity(readingClockIn.readingScore?.completionStar ?: 0, false))
        readingClockIn.readingScore?.let {
            seek.setProgress(it.overPercentage)
        }
        val formatString = tvReadBookNum.context.getContextString(R.string.read_reprot_times_format).format(readingClockIn.readingScore?.readTimes ?: 0)
        readCardReport.setName = formatString
        // Seconds become whole minutes by integer division, so 150 s shows as 2; a missing score
        // shows 0.
        val readTimeFormat = tvReadBookNum.context.getContextString(R.string.read_report_durition_format).format(readingClockIn.readingScore?.let { it.readDurationInSec / 60 } ?: 0)
        readReportTime.setName = readTimeFormat
        dateCardView.setData(readingClockIn)
        // Copies the groups and keeps at most maxShownBooks of them, so 12 groups become the first
        // 9.
        val dataList = collectClockInBookGroups(readingClockIn).take(maxShownBooks)
        getBookAdapter().setItems(dataList)
        xRecyBook.setLoadingMoreEnabled(false)
        // Ends any pull-refresh or load-more state left on the recycler before it is measured.
        refreshBooks()
        // Measured at each bind, so the height is that of the books shown.
        xRecyBook.measure(View.MeasureSpec.makeMeasureSpec(xRecyBook.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Width is fixed to the current laid-out width and height is unbounded, so the result is
        // the height of the header plus every grid row rather than the visible area.
        bookHeight = xRecyBook.measuredHeight
    }

    // 设置title
    private fun setTitleState(isSucceed: Boolean) {
        if (isSucceed) {
            imgTitleBackground.setBackgroundResource(R.drawable.img_read_punch_card_titlr_background_checkin)
            imageReadState.setBackgroundResource(R.drawable.icon_read_punch_card_checkin_report)
            animateDayText()
        } else {
            imgTitleBackground.setBackgroundResource(R.drawable.img_read_punch_card_title_background)
            imageReadState.setBackgroundResource(R.drawable.icon_read_punch_card_not_punch)
        }
    }

    /**
     * Copies the record's bookGroups into a new list; a null score or null group list gives an
     * empty list.
     */
    private fun collectBookGroups(readingClockIn: ReadingClockInRecord): List<DalteNixGroup> {
        val bookList = mutableListOf<DalteNixGroup>()
        readingClockIn.readingScore?.bookGroups?.forEach {
            bookList.add(it)
        }
        return bookList
    }

    /**
     * Same copy as collectBookGroups, but for a whole clock-in task.
     */
    private fun collectClockInBookGroups(readingClockIn: ReadingClockIn): List<DalteNixGroup> {
        val bookList = mutableListOf<DalteNixGroup>()
        readingClockIn.readingScore?.bookGroups?.forEach {
            bookList.add(it)
        }
        return bookList
    }

    /**
     * Weekly mode shows the state badge and date card and hides the day text; day mode shows the
     * day text and hides both of the others. The badge and tvDay share the same centred spot in
     * ryReadState.
     */
    private fun setWeeklyMode(isWeeklyReport: Boolean) {
        if (isWeeklyReport) {
            imageReadState.show()
            tvDay.hide()
            dateCardView.show()
        } else {
            imageReadState.hide()
            tvDay.show()
            dateCardView.hide()
        }
    }

    /**
     * Clears the XRecyclerView's refresh and load-more indicators; callers run it after each bind
     * and from refresh.
     */
    private fun refreshBooks() {
        xRecyBook.refreshComplete()
        xRecyBook.loadMoreComplete()
    }

    private fun animateDayText() {
        // Posted so tvDay has been laid out and measuredWidth is real; before layout it would be 0
        // and the gradient would collapse.
        tvDay.post {
            val start = 0f
            val width = tvDay.measuredWidth.toFloat()
            val colorArray = intArrayOf(Color.parseColor("#2F80ED"), Color.parseColor("#27AE60"), Color.parseColor("#F2994A"), Color.parseColor("#9B51E0"), Color.parseColor("#EB5757"))
            val positions = floatArrayOf(0f, 0.34f, 0.5f, 0.85f, 1f)
            // Horizontal gradient from x 0 to the text width with five colour stops. CLAMP repeats
            // the end colours past either edge.
            val linearGradient = LinearGradient(start, 0f, width, 0f, colorArray, positions, Shader.TileMode.CLAMP)
            tvDay.paint.shader = linearGradient
            tvDay.invalidate()
        }
    }

    /**
     * Builds the view added as the XRecyclerView header and assigns most lateinit fields, so it
     * must run inside createView before any bind.
     */
    private fun initHeaderView(context: Context): View {
        return context.verticalLayout {
            padding = dip(0)
            clockInLayout = this
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                // The negative side margins are set against the 20dp side margins that createView
                // gives xRecyBook.
                leftMargin = -dip(20)
                rightMargin = -dip(20)
            }
            // The 312dp block holds a 306dp title area, with the 64dp avatar aligned to its
            // bottom. The avatar therefore spans 248 to 312dp and overlaps the title area by 58dp.
            clockInRelayout = relativeLayout {
                id = View.generateViewId()
                relativeLayout {
                    // A RelativeLayout skips drawing itself by default; this turns drawing back on
                    // for the container.
                    setWillNotDraw(false)
                    //     打卡任务图片背景
                    imgTitleBackground = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // The 55dp strip 63dp from the top stacks the state badge and tvDay in the
                    // same centred spot; setWeeklyMode decides which one is visible.
                    ryReadState = relativeLayout {
                        id = View.generateViewId()
                        imageReadState = imageView {
                            id = View.generateViewId()
                        }.lparams {
                            width = dip(237)
                            height = dip(55)
                            centerInParent()
                        }
                        tvDay = addTextView {
                            textSize = 30f
                        }.lparams {
                            centerInParent()
                        }
                    }.lparams(width = matchParent, height = dip(55)) {
                        topMargin = dip(63)
                    }
                    // The total-days line sits directly under the state strip; both bind methods
                    // fill it from read_report_day_format.
                    tvNum = addTextView {
                        textSize = 14f
                        gravity = Gravity.CENTER
                    }.lparams {
                        height = dip(36)
                        width = matchParent
                        below(ryReadState)
                    }
                }.lparams(width = matchParent, height = dip(306))
                imgChildAvatar = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.circle_bg
                }.lparams(width = dip(64), height = dip(64)) {
                    leftMargin = dip(20)
                    alignParentBottom()
                }
                // The name and age column is pinned to the avatar's top and bottom edges and
                // placed to its right, so it stays vertically centred on the 64dp avatar.
                verticalLayout {
                    gravity = Gravity.CENTER
                    tvName = addTextView {
                        textSize = 18f
                    }
                    tvAge = addTextView {
                        textSize = 12f
                    }
                }.lparams {
                    sameTop(imgChildAvatar)
                    sameBottom(imgChildAvatar)
                    rightOf(imgChildAvatar)
                    leftMargin = dip(15)
                }
            }.lparams(width = matchParent, height = dip(312))
            // The first GradeLayoutItem is bound with the concentration stars and true; the one
            // below is bound with the completion stars and false.
            concentrationLayout = customView<GradeLayoutItem> {
                id = View.generateViewId()
            }.lparams {
                leftMargin = dip(20)
                width = matchParent
                topMargin = dip(21)
            }
            readCompelteLayout = customView<GradeLayoutItem> {
                id = View.generateViewId()
            }.lparams {
                leftMargin = dip(20)
                topMargin = dip(21)
                width = matchParent
            }
            // The progress bar receives readingScore.overPercentage in both bind methods and keeps
            // its old value when the score is null.
            seek = customView<LevelProgress> {
                id = View.generateViewId()
                setPadding(0, 0, 0, 0)
                styleRes = R.style.Widget_Material_ProgressBar_Horizontal_Net
                horizontalPadding = dip(15)
            }.lparams {
                horizontalMargin = dip(5)
                topMargin = dip(37)
                width = matchParent
            }
            // The single-line title is bound with a ReadClockRankEntity built from the short
            // nickname and the over-percentage.
            tvTitle = customView<ReadRichTextView> {
                textColor = Color.parseColor("#222222")
                textSize = 15f
                leftPadding = 0
                id = View.generateViewId()
                setSingleLine(true)
            }.lparams {
                topMargin = dip(5)
                leftMargin = dip(20)
            }
            // Both binds toggle this hint, and shareReadReport hides it during capture and shows
            // it again afterwards.
            txtClockInFailedHint = addText(context.getContextString(R.string.read_punch_card_hint)) {
                textSize = 12f
            }.lparams(width = wrapContent, height = wrapContent) {
                topMargin = dip(10)
                horizontalMargin = dip(20)
            }
            reportRelayout = relativeLayout {
                padding = dip(0)
                id = View.generateViewId()
                // Starts hidden and is shown only by setWeeklyMode(true), so the date card appears
                // only after bindClockIn.
                dateCardView = customView<ReadPunchShareItem> {
                    hide()
                    id = View.generateViewId()
                }.lparams {
                    leftMargin = dip(20)
                    rightMargin = dip(20)
                    height = dip(175)
                    width = matchParent
                }
                // Width 0 with weight 1 on each card splits the row evenly, after the 15dp gap
                // before the second card.
                reportCardLayout = linearLayout {
                    padding = dip(0)
                    id = View.generateViewId()
                    orientation = LinearLayout.HORIZONTAL
                    readCardReport = customView<ReadCardReportView> {
                        setTitle = getAppString(R.string.read_report_times_title)
                        setLineColor = intArrayOf(Color.parseColor("#5AA0FF"), Color.parseColor("#2F80ED"))
                        setImageTime = R.drawable.bg_read_report_time
                        setImageShadw = R.drawable.bg_read_report_time_none
                    }.lparams(width = 0, height = matchParent) {
                        weight = 1f
                    }
                    readReportTime = customView<ReadCardReportView> {
                        setTitle = getAppString(R.string.read_report_durition_title)
                        setLineColor = intArrayOf(Color.parseColor("#5AA0FF"), Color.parseColor("#2F80ED"))
                        setImageTime = R.drawable.bg_read_report_times
                        setImageShadw = R.drawable.bg_read_report_times_none
                    }.lparams(width = 0, height = matchParent) {
                        weight = 1f
                        leftMargin = dip(15)
                    }
                }.lparams {
                    width = matchParent
                    below(dateCardView)
                    leftMargin = dip(20)
                    rightMargin = dip(20)
                    height = wrapContent
                }
            }.lparams {
                width = matchParent
                topMargin = dip(30)
            }
            tvReadBookNum = addTextView {
                textSize = 14f
            }.lparams {
                leftMargin = dip(20)
                bottomMargin = dip(14)
            }
        }
    }

    /**
     * Member extension that converts dp for any View's context; shareReadReport uses it to size
     * and place the footer image and text.
     */
    fun View.dp(value: Int): Int {
        return context.dip(value)
    }

    /**
     * Creates the root frame and the recycler, adds the header, attaches the lazy adapter and
     * registers the item decoration.
     */
    override fun createView(context: Context): View {
        return context.frameLayout {
            clipChildren = false
            // Blocks focus for every descendant, so no child view takes focus.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            childRelayout = this
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = matchParent
            }
            xRecyBook = customView<XRecyclerView> {
                id = View.generateViewId()
                clipChildren = false
                clipToPadding = false
                setupXRecycler()
                overScrollMode = View.OVER_SCROLL_NEVER
                setPullRefreshEnabled(false)
                setLoadingMoreEnabled(false)
                addHeaderView(initHeaderView(context))
                adapter = getBookAdapter()
                // Three columns with nine prefetched items, which is three full rows and matches
                // maxShownBooks.
                layoutManager = GridLayoutManager(context, 3).also {
                    it.initialPrefetchItemCount = 9
                    it.isItemPrefetchEnabled = true
                }
                // 添加item分割线
                addItemDecoration(ReadPunchItemDecoration(this, this@ReadPunchCardReportLayout))
                // Runs after the first layout pass, when measuredHeight holds the on-screen height
                // that shareReadReport later restores.
                post {
                    measuredBookHeight = xRecyBook.measuredHeight
                }
            }.lparams(width = matchParent, height = matchParent) {
                leftMargin = dip(20)
                rightMargin = dip(20)
                // Leaves 64dp of the root free below the list.
                bottomMargin = dip(64)
            }
        }
    }

    /**
     * Only clears the recycler's refresh and load-more indicators; it does not reload data.
     */
    fun refresh() {
        refreshBooks()
    }

    fun shareReport(shareChannel: BottomShareDialog.ShareChannel) {
         shareReadReport(shareChannel)
    }

    /**
     * Captures the full report as one image and shares it. The list is enlarged to bookHeight so
     * every row is drawn, and a 160dp footer is added below. The capture runs in a post, so it
     * happens after the relayout that requestLayout schedules.
     */
    private fun shareReadReport(shareChannel: BottomShareDialog.ShareChannel) {
        // Remembers whether the failure hint is visible, so it can be left out of the image and
        // shown again afterwards.
        val isClockHintVisible = txtClockInFailedHint.visibility == View.VISIBLE
        try {
            // Uses the full content height measured at bind time, so the captured frame holds the
            // header and every grid row.
            xRecyBook.layoutParams.height = bookHeight
            if (isClockHintVisible) {
                txtClockInFailedHint.hide()
            }
            xRecyBook.requestLayout()
            (xRecyBook.layoutManager as GridLayoutManager).scrollToPositionWithOffset(1, 0)
            // Footer strip as wide as the root and 160dp tall, painted white. The resource image
            // is scaled into a 70dp square whose top-left corner is at 70dp, 30dp.
            val secondBitmap = Bitmap.createBitmap(childRelayout.measuredWidth, childRelayout.context.dip(160), Bitmap.Config.ARGB_8888)
            val thirdCanvas = Canvas(secondBitmap)
            val decodedResource = BitmapFactory.decodeResource(childRelayout.context.resources, R.drawable.bg_read_report_share)
            val left = childRelayout.dp(70)
            val top = childRelayout.dp(30)
            val right = childRelayout.dp(140)
            val bottom = childRelayout.dp(100)
            val imageRect = Rect(left, top, right, bottom)
            thirdCanvas.drawColor(Color.WHITE)
            thirdCanvas.drawBitmap(decodedResource, null, imageRect, null)
            val textPaint = TextPaint()
            textPaint.color = Color.BLACK
            textPaint.textSize = childRelayout.context.sp(14).toFloat()
            textPaint.isAntiAlias = true
            val textTime = xRecyBook.context.getContextString(R.string.read_punch_card_time)
            val bounds = Rect()
            // Measures only the first character; its height raises the text so the first line sits
            // about 65dp down the strip.
            textPaint.getTextBounds(textTime, 0, 1, bounds)
            // API 23 and above use StaticLayout.Builder, and older versions the constructor with
            // centred alignment. Both wrap the text at half the root width.
            val textLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(textTime, 0, textTime.length, textPaint, childRelayout.measuredWidth / 2).build()
            } else {
                StaticLayout(textTime, textPaint, childRelayout.measuredWidth / 2, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            }
            thirdCanvas.translate(childRelayout.dp(160).toFloat(), childRelayout.dp(65).toFloat() - (bounds.height()))
            textLayout.draw(thirdCanvas)
            // Runs on the next message loop pass, after the enlarged layout is applied. Exceptions
            // thrown in here are not caught by the surrounding try.
            xRecyBook.post {
                // The root is drawn onto a bitmap exactly bookHeight tall; anything lower is cut
                // off.
                val firstBitmap = Bitmap.createBitmap(childRelayout.measuredWidth, bookHeight, Bitmap.Config.ARGB_8888)
                val firstCanvas = Canvas(firstBitmap)
                firstCanvas.drawColor(Color.WHITE)
                childRelayout.draw(firstCanvas)
                // The combined height is the list capture plus the footer. For example, 1800 px
                // plus 160dp at 3x density (480 px) gives a 2280 px image.
                val fourBitmap = Bitmap.createBitmap(childRelayout.measuredWidth, firstBitmap.height + secondBitmap.height, Bitmap.Config.ARGB_8888)
                // The same Canvas is re-pointed at the combined bitmap, then the list capture is
                // drawn at y 0 and the footer just below it.
                firstCanvas.setBitmap(fourBitmap)
                firstCanvas.drawBitmap(firstBitmap, 0f, 0f, null)
                firstCanvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
                // Channels that are not a SocialSharedChannel fall back to QQ for the result
                // callback, while withShareType still gets the original channel.
                val part = shareChannel.channel as? Share.SocialSharedChannel
                        ?: Share.SocialSharedChannel.QQ
                ShareManager.withImage(ShareImage(fourBitmap))
                        .withShareType(shareChannel.channel)
                        .withResultCallback(ReadPunchShareCallback(this, part))
                        .share(readPunchCardReportFragment.context as ReadPunchCardReportActivity)
                // Returns the list to the height captured after its first layout once the image
                // has been handed off.
                xRecyBook.layoutParams.height = measuredBookHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Posted 300 ms later, so it runs after the capture runnable queued above and the hint
            // stays out of the image.
            if (isClockHintVisible) xRecyBook.postDelayed({
                txtClockInFailedHint.show()
            }, 300)
        }
    }

    /**
     * Fills the header for a single day's record, in day mode, taking the name, avatar and age
     * from AppConfig instead of the record. Like bindClockIn, it must run after createView and
     * ends by measuring bookHeight.
     */
    fun bindRecord(readingClockInRecord: ReadingClockInRecord) {
        currentDays = readingClockInRecord.currentDays
        setWeeklyMode(false)
        setTitleState(readingClockInRecord.status == ReadingClockInStatus.COMPLETED)
        tvDay.text = tvDay.context.getContextString(R.string.read_report_current_clock_in_day_format).format(readingClockInRecord.currentDays)
        // The total day count comes from the fragment, not from the record.
        tvNum.text = tvNum.context.getContextString(R.string.read_report_day_format).format(readPunchCardReportFragment.getTotalDays())
        imgChildAvatar.loadRoundedImageUrl(AppConfig.getChildAvatar(), imgChildAvatar.context.dip(32))
        // Built only to derive shortNickName from the stored nickname; the first argument is left
        // empty.
        val childInfo = ChildInfo("", AppConfig.getChildNickname())
        tvName.text = childInfo.shortNickName
        tvTitle.bind(ReadClockRankEntity(childInfo.shortNickName, readingClockInRecord.readingScore?.overPercentage ?: 0))
        tvAge.text = formatAge(tvAge.context, AppConfig.getChildBirthday())
        val booksNum = readingClockInRecord.readingScore?.booksCount ?: 0
        val dateFormat: String = formatClockInDay(tvReadBookNum.context, readingClockInRecord.date)
        // This format takes the formatted date and the count; the plus variant replaces it when
        // the count exceeds maxShownBooks.
        var bookNumFormat = tvReadBookNum.context.getContextString(R.string.read_punch_book_num).format(dateFormat, booksNum)
        if (booksNum > maxShownBooks) {
            bookNumFormat = tvReadBookNum.context.getContextString(R.string.read_punch_book_num_format_plus).format(dateFormat, booksNum)
        }
        tvReadBookNum.text = SpannableStringBuilder(bookNumFormat).also {
            it.setSpan(ForegroundColorSpan(ColorPalette.parseColor("#888888")), bookNumFormat.indexOf("$booksNum"), bookNumFormat.indexOf("$booksNum") + "$booksNum".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            it.setSpan(AbsoluteSizeSpan(18, true), bookNumFormat.indexOf("$booksNum"), bookNumFormat.indexOf("$booksNum") + "$booksNum".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        concentrationLayout.bindData(ReadClockGradeEntity(readingClockInRecord.readingScore?.concentrationStar ?: 0, true))
        readCompelteLayout.bindData(ReadClockGradeEntity(readingClockInRecord.readingScore?.completionStar ?: 0, false))
        readingClockInRecord.readingScore?.let {
            seek.setProgress(it.overPercentage)
        }
        // Day mode sets its own titles on both stat cards.
        readCardReport.setTitle = getAppString(R.string.read_punch_card_count_title)
        val formatString = tvReadBookNum.context.getContextString(R.string.read_reprot_times_format).format(readingClockInRecord.readingScore?.readTimes ?: 0)
        readCardReport.setName = formatString
        readReportTime.setTitle = this.getAppString(R.string.read_punch_card_duration_title)
        val readTimeFormat = tvReadBookNum.context.getContextString(R.string.read_report_durition_format).format(readingClockInRecord.readingScore?.let { it.readDurationInSec / 60 } ?: 0)
        readReportTime.setName = readTimeFormat
        val currentBooks = mutableListOf<Any?>()
        readingClockInRecord.readingScore?.bookGroups?.forEach {
            currentBooks.add(it.currentDalteNix)
        }
        val dataList = collectBookGroups(readingClockInRecord).take(maxShownBooks)
        getBookAdapter().setItems(dataList)
        xRecyBook.setLoadingMoreEnabled(false)

        // 书本数达到最少打卡数时隐藏打卡提示
        val minBook = readPunchCardReportFragment.requireActivity().intent.getIntExtra("key_clock_in_min_book_count", 0)
        if (dataList.size >= minBook) {
            txtClockInFailedHint.hide()
        } else {
            txtClockInFailedHint.show()
        }
        refreshBooks()
        // Measured at each bind, so the height is that of the books shown.
        xRecyBook.measure(View.MeasureSpec.makeMeasureSpec(xRecyBook.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        bookHeight = xRecyBook.measuredHeight
    }

}
