/*
 * Builds the scrolling screen where a reading clock-in goal is set up: a summary of the rule (day
 * count, book count with a tip dialog), a horizontal strip of selectable dates starting today, a
 * three-column grid of chosen book groups ending in an add tile, and a confirm button. createView
 * must run before any method that touches the view fields, and bindReadingClock must run before
 * the tip dialog, getSelectedDate or getReadingClockRuleId, because both paths fill lateinit
 * state. Book groups come in through loadCardBooks, which puts an add-book placeholder at the end
 * on the first load and inserts before it afterwards. The confirm button runs confirmCallback and
 * then reports the selected date and the book ids that are not the placeholder.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.resizeImageUrl
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ClockDateEntity
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixType
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.page.activity.BookShelfActivity
import ai.ling.luka.app.page.fragment.SetupClockInGoalFragment
import ai.ling.luka.app.presenter.SetupClockInGoalPresenter
import ai.ling.luka.app.utils.ClockInReporter
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.AddCardAdapterItem
import ai.ling.luka.app.widget.CardTimeItem
import ai.ling.luka.app.widget.SettingCardAdapterItem
import ai.ling.luka.app.widget.ShadowButtonView
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.windowManager
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime

/**
 * Layout object driven by the fragment and presenter; it holds the adapters and the selection
 * state that the fragment reads back through the getters.
 */
class SetupClockInGoalLayout(
    val fragment: SetupClockInGoalFragment,
    private var presenter: SetupClockInGoalPresenter
) : BaseLayout() {

    /**
     * Filled only by bindReadingClock; reading it earlier, as the tip dialog and
     * getReadingClockRuleId do, throws UninitializedPropertyAccessException.
     */
    lateinit var readingClockRule: ReadingClockInRule
    /**
     * Assigned twice in createView, so after layout it points at the second heading, the one the
     * date strip is placed below.
     */
    lateinit var tvSettingCard: TextView
    private lateinit var settingCardTimeLayout: LinearLayout
    private lateinit var readBookNumLayout: LinearLayout
    private lateinit var cardEaraLayout: LinearLayout
    private lateinit var recyDate: RecyclerView
    private lateinit var recyCardBook: RecyclerView
    private lateinit var viewLine: View
    private lateinit var viewSettingCardTimeLine: View
    private lateinit var readBookNumLineLayout: View
    private lateinit var tvBookList: TextView
    private lateinit var imageAdd: ImageView
    private lateinit var imageArrow: ImageView
    /**
     * The empty-state add tile; setBookListVisible shows either this or the book grid, never both.
     */
    private lateinit var shadowLaout: ShadowLayout
    private lateinit var tvDay: TextView
    private lateinit var tvBookCount: TextView
    /**
     * Set to the text view inside the tip dialog each time a new dialog is built.
     */
    private lateinit var tvSelectDay: TextView
    /**
     * Built on first use and kept, so later taps can show the same dialog again.
     */
    private var tipDialog: AlertDialog? = null

    /**
     * Returns one entry per day offset from 0 to day - 1, e.g. day = 3 gives today, tomorrow and
     * the day after; day of 0 or less gives an empty list because the range is empty.
     */
    private fun createDateList(day: Int): MutableList<ClockDateEntity> {
        val list = mutableListOf<ClockDateEntity>()
        for (i in 0..day - 1) {
            list.add(createDateEntity(i))
        }
        return list
    }

    /**
     * Adds the offset to DAY_OF_YEAR; Calendar is lenient by default, so Dec 31 plus 1 rolls over
     * to Jan 1 of the next year. The date is formatted as yyyy-MM-dd and parsed back with Joda,
     * which keeps only the day at midnight and drops the current time. Offset 0 is marked selected
     * so today is the initial choice.
     */
    private fun createDateEntity(day: Int): ClockDateEntity {
        val c = Calendar.getInstance()
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + day)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val result = formatter.format(c.time)
        val clockDateEntity: ClockDateEntity
        if (day == 0) {
            clockDateEntity = ClockDateEntity().apply {
                date = DateTime.parse(result)
                isSelect = true
            }
        } else {
            clockDateEntity = ClockDateEntity().apply {
                date = DateTime.parse(result)
            }
        }
        return clockDateEntity
    }

    /**
     * Created on first access; the item factory yields null when the fragment has no context.
     */
    val dateTimeAdapter: ItemAdapter<ClockDateEntity> by lazy {
        val adapter: ItemAdapter<ClockDateEntity> = ItemAdapter(mutableListOf(), {
            fragment.context?.let {
                CardTimeItem(it)
            }
        })
        // Keeps exactly one date selected: the clicked position is set and every other entry is
        // cleared, e.g. tapping position 2 of 4 leaves only entry 2 selected, then the whole list
        // is redrawn.
        adapter.setOnItemClickListener { parent, view, position ->
            var index = 0
            val list = dateTimeAdapter.items
            for (item in list) {
                if (index == position) {
                    if (!item.isSelect) {
                        item.isSelect = true
                    }
                } else {
                    item.isSelect = false
                }
                index++
            }
            dateTimeAdapter.notifyDataSetChanged()
        }

        // Assumes every row view was created by the factory above as a CardTimeItem.
        adapter.setItemBinder { viewHolder, viewType, position, item ->
            (viewHolder?.itemView as CardTimeItem).bindClockDate(item, position)
        }
        adapter
    }

    /**
     * Keeps the first occurrence of each group by equals and preserves order, e.g. [A, B, A]
     * becomes [A, B].
     */
    private fun distinctGroups(list: ArrayList<DalteNixGroup>): ArrayList<DalteNixGroup> {
        var distinct = arrayListOf<DalteNixGroup>()
        for (item in list) {
            if (!distinct.contains(item)) {
                distinct.add(item)
            }
        }
        return distinct
    }

    /**
     * No-op by default; the confirm button calls it before reporting.
     */
    var confirmCallback: () -> Unit = {}

    /**
     * Two row kinds share this adapter: CARDBOOK rows get a SettingCardAdapterItem, any other view
     * type gets an AddCardAdapterItem, and the binder uses the same test so each view is cast to
     * the class it was built as.
     */
    val cardBookAdapter: ItemAdapter<DalteNixGroup> by lazy {
        val adapter: ItemAdapter<DalteNixGroup> = ItemAdapter(mutableListOf(), { viewType ->
            fragment.context?.let {
                if (viewType == DalteNixType.TYPE.CARDBOOK.index) {
                    SettingCardAdapterItem(it)
                } else {
                    AddCardAdapterItem(it)
                }
            }
        })
        adapter.setItemBinder { viewHolder, viewType, position, item ->
            if (viewType == DalteNixType.TYPE.CARDBOOK.index) {
                (viewHolder.itemView as SettingCardAdapterItem).bind(item, position, true)
            } else {
                (viewHolder.itemView as AddCardAdapterItem).bindBook(item, position)
            }
        }
        // Only the add tile reacts to clicks, opening the bookshelf tagged with the clock-in
        // source.
        adapter.setOnItemClickListener { view, viewType, position ->
            if (viewType == DalteNixType.TYPE.ADDBOOK.index) {
                fragment.context?.startActivity<BookShelfActivity>("key_start_up_from_id" to BookShelfSourceFrom.CLOCKIN.sourceFrom)
            }
        }
        adapter
    }

    /**
     * Re-shows the stored dialog when it exists and is hidden; otherwise builds a new one. The
     * book count is written into the text at build time, so a reused dialog keeps the count it was
     * built with.
     */
    private fun showTipDialog(context: Context) {
        if (tipDialog != null && !(tipDialog!!.isShowing))
            tipDialog!!.show()
        else {
            tipDialog = context.alert() {
                customView {
                    verticalLayout {
                        backgroundColor = Color.WHITE
                        tvSelectDay = textView(String.format(context.getString(R.string.RC265), readingClockRule.booksCount.toString())) {
                            textSize = 15F
                        }
                    }
                }
            }.build() as AlertDialog

            // Transparent window background so only the white layout inside is visible.
            tipDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            tipDialog!!.show()

            // The width is applied after show(), once the window exists: screen width minus 84dp
            // in total, e.g. 1080px at density 3 gives 1080 - 252 = 828px.
            val display = context.windowManager.defaultDisplay
            val lp = tipDialog?.window?.attributes

            lp?.width = display.width - context.dip(84)
            tipDialog?.window?.attributes = lp

            tipDialog?.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Inserts the new groups just before the last item, which is the add tile placeholder, then
     * removes duplicates, keeping earlier entries: [A, add] plus [A, B] becomes [A, A, B, add] and
     * then [A, B, add]. The items must be non-empty and an ArrayList, or the index or the cast
     * fails.
     */
    fun addCardBooks(list: MutableList<DalteNixGroup>) {
        cardBookAdapter.items.addAll(cardBookAdapter.items.size - 1, list)
        val items = distinctGroups(cardBookAdapter.items as ArrayList<DalteNixGroup>)
        cardBookAdapter.items = items
    }

    /**
     * An empty list changes nothing. Each cover URL is first rewritten for a 97x121dp thumbnail.
     * On the first load the placeholder, with a random group id and type "addBook", is appended to
     * the caller's own list, and that list becomes the adapter's items; later loads go through
     * addCardBooks.
     */
    fun loadCardBooks(list: MutableList<DalteNixGroup>) {
        if (list.isNotEmpty()) {
            for (item in list) {
                item.currentDalteNix.let {
                    it.coverUrl= it.coverUrl.resizeImageUrl(fragment.requireActivity().dip(97),fragment.requireActivity().dip(121)).toString()
                }
            }
            setBookListVisible(true)
            if (cardBookAdapter.items.size == 0) {
                val bookGroup = DalteNixGroup(UUID.randomUUID().toString())
                val addBook = DalteNix("").apply {
                    type = "addBook"
                }
                bookGroup.currentDalteNix = addBook
                list.add(bookGroup)
                cardBookAdapter.items = list
            } else {
                addCardBooks(list)
            }
        }
    }

    /**
     * The anchors inside the relative layout get generated ids so below() can position later views
     * against them.
     */
    override fun createView(context: Context): View {
        return with(context) {
            nestedScrollView {
                backgroundColor = Color.WHITE
                lparams {
                    width = matchParent
                    height = matchParent
                }

                relativeLayout {
                    tvSettingCard = addText(getString(R.string.RC268)) {
                        textSize = 18F
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams {
                        leftMargin = dip(20)
                    }

                    settingCardTimeLayout = linearLayout {
                        id = View.generateViewId()
                        orientation = LinearLayout.HORIZONTAL

                        textView {
                            text = getString(R.string.RC262)
                            textSize = 15F
                            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                            setTextColor(Color.parseColor("#666666"))
                        }.lparams {
                            width = dip(0)
                            weight = 2F
                            height = matchParent
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        tvDay = addTextDefaults {
                            textSize = 15F
                            setTextColor(Color.parseColor("#333333"))
                        }.lparams {
                            height = matchParent
                            width = wrapContent
                            gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        }
                    }.lparams {
                        width = matchParent
                        height = dip(60)
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        below(tvSettingCard)
                        topMargin = dip(24)
                    }

                    viewSettingCardTimeLine = view {
                        id = View.generateViewId()
                        backgroundColor = Color.parseColor("#DFDFDF")
                    }.lparams {
                        height = dip(1)
                        width = matchParent
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        below(settingCardTimeLayout)
                    }

                    readBookNumLayout = linearLayout {
                        id = View.generateViewId()
                        orientation = LinearLayout.HORIZONTAL

                        addText(getString(R.string.RC263)) {
                            textSize = 15F
                            setTextColor(Color.parseColor("#666666"))
                        }.lparams {
                            width = wrapContent
                            gravity = Gravity.CENTER_VERTICAL
                            height = matchParent
                        }

                        relativeLayout() {
                            setOnClickListener {
                                showTipDialog(context)
                            }

                            imageArrow = imageView {
                                setImageResource(R.drawable.icon_tishi)
                            }.lparams {
                                width = dip(13)
                                height = dip(13)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }.lparams {
                            leftMargin = dip(7)
                            width = dip(61)
                            height = dip(61)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        tvBookCount = addTextDefaults {
                            textSize = 15F
                            setTextColor(Color.parseColor("#333333"))
                        }.lparams {
                            width = dip(0)
                            weight = 1F
                            height = matchParent
                            gravity = Gravity.RIGHT
                        }
                    }.lparams {
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        width = matchParent
                        height = dip(61)
                        below(viewSettingCardTimeLine)
                    }

                    readBookNumLineLayout = view {
                        id = View.generateViewId()
                        backgroundColor = Color.parseColor("#DFDFDF")
                    }.lparams {
                        height = dip(1)
                        width = matchParent
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        below(readBookNumLayout)
                    }

                    // Second heading; the date strip below is anchored to this view through the
                    // reassigned field.
                    tvSettingCard = addText(getString(R.string.RC264)) {
                        textSize = 18F
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams {
                        leftMargin = dip(20)
                        topMargin = dip(22)
                        below(readBookNumLineLayout)
                    }

                    // Nested scrolling is turned off so the outer NestedScrollView does all the
                    // vertical scrolling.
                    recyDate = recyclerView {
                        id = View.generateViewId()
                        adapter = dateTimeAdapter
                        isNestedScrollingEnabled = false
                        isHorizontalScrollBarEnabled = false
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // spacing between the date cards, none after the last one
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                if (parent.getChildAdapterPosition(view) != dateTimeAdapter.itemCount - 1) {
                                    outRect.right = this@recyclerView.dip(10)
                                }
                            }
                        })
                    }.lparams {
                        width = matchParent
                        topMargin = dip(25)
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        below(tvSettingCard)
                    }

                    viewLine = view {
                        id = View.generateViewId()
                        backgroundColor = Color.parseColor("#DFDFDF")
                    }.lparams {
                        width = matchParent
                        height = dip(1)
                        topMargin = dip(23)
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        below(recyDate)
                    }

                    tvBookList = addText(getString(R.string.RC257)) {
                        textSize = 18F
                        setTextColor(Color.parseColor("#333333"))
                    }.lparams {
                        below(viewLine)
                        topMargin = dip(22)
                        leftMargin = dip(20)
                        rightMargin = dip(20)
                        gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }

                    // Holds the empty-state tile and the book grid in one column, so the confirm
                    // button below it follows whichever one is visible.
                    cardEaraLayout = linearLayout {
                        orientation = LinearLayout.VERTICAL
                        id = View.generateViewId()

                        // Tapping anywhere in this tile opens the bookshelf in the same way as the
                        // grid's add tile.
                        shadowLaout = customView<ShadowLayout> {
                            id = View.generateViewId()
                            setShadowLeft(dip(20))
                            setShadowRight(dip(20))
                            setShadowBottom(dip(15))
                            setShadowTop(dip(10))
                            radius = dip(4)
                            blur = dip(15)

                            relativeLayout() {
                                setOnClickListener {
                                    context.startActivity<BookShelfActivity>("key_start_up_from_id" to BookShelfSourceFrom.CLOCKIN.sourceFrom)
                                }

                                imageAdd = imageView {
                                    id = View.generateViewId()
                                    setImageResource(R.drawable.icon_common_add)
                                }.lparams {
                                    topMargin = dip(22)
                                    centerHorizontally()
                                }

                                addText(getString(R.string.RC233)) {
                                    textSize = 14F
                                    setTextColor(Color.parseColor("#999999"))
                                }.lparams {
                                    centerHorizontally()
                                    topMargin = dip(12)
                                    below(imageAdd)
                                }
                                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                            }
                        }.lparams {
                            width = matchParent
                            height = dip(145)
                            topMargin = dip(14)
                            bottomMargin = dip(43)
                        }
                        // Three columns, hidden until loadCardBooks shows it.
                        recyCardBook = recyclerView() {
                            adapter = cardBookAdapter
                            layoutManager = GridLayoutManager(context, 3)
                            hide()
                        }.lparams {
                            width = matchParent
                            leftMargin = dip(20)
                            rightMargin = dip(20)
                            topMargin = dip(24)
                            bottomMargin = dip(58)
                        }
                    }.lparams {
                        width = matchParent
                        below(tvBookList)
                    }


                    // The date is null when no entry is selected, e.g. when the rule has no days;
                    // the book ids leave out the add tile.
                    customView<ShadowButtonView> {
                        setOnclicked(true)
                        hPadding = dip(65)
                        imgShadow.setBackgroundResource(R.drawable.icon_fillet_blue)
                        setText(getString(R.string.RC269))
                        setOnClickView {
                            confirmCallback()
                            val date = dateTimeAdapter.items.firstOrNull {
                                it.isSelect
                            }?.date
                            ClockInReporter.reportAddClockIn(date, getSelectedBookIds())
                        }
                    }.lparams {
                        below(cardEaraLayout)
                        centerHorizontally()
                        bottomMargin = dip(50)
                    }

                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }
        }
    }

    /**
     * Dismisses only a visible dialog and keeps the instance so showTipDialog can show it again.
     */
    fun dismissTipDialog() {
        val dialog = this.tipDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Depends on bindReadingClock having run.
     */
    fun getReadingClockRuleId(): String {
        return readingClockRule.id
    }

    /**
     * Leaves out entries whose type matches the ADDBOOK type and returns the group ids in grid
     * order.
     */
    fun getSelectedBookIds(): MutableList<String> {
        val filteredList = mutableListOf<DalteNixGroup>().apply {
            addAll(cardBookAdapter.items.filter {
                it.currentDalteNix.type != DalteNixType.TYPE.ADDBOOK.type
            })
        }
        return filteredList.map { it.groupId }.toMutableList()
    }

    /**
     * Throws NoSuchElementException if nothing is selected, which happens when the date list is
     * empty; otherwise returns the selected day as yyyy-MM-dd.
     */
    fun getSelectedDate(): String {
        return dateTimeAdapter.items.first {
            it.isSelect
        }.date.toLocalDate().toString("yyyy-MM-dd")
    }

    /**
     * Removes the first group equal to the argument and stops at once; continuing the loop after
     * removing from the list would throw ConcurrentModificationException. When one item is left,
     * which is the add tile, the empty-state tile replaces the grid.
     */
    fun removeCardBook(dalteNix: DalteNixGroup) {
        for (item in cardBookAdapter.items) {
            if (item == dalteNix) {
                cardBookAdapter.items.remove(item)
                cardBookAdapter.notifyDataSetChanged()
                if (cardBookAdapter.items.size == 1) {
                    setBookListVisible(false)
                }
                break
            }
        }
    }

    /**
     * Swaps the grid and the empty-state tile; called with true on every non-empty load and with
     * false when removals leave only the add tile.
     */
    fun setBookListVisible(isVisible: Boolean) {
        if (isVisible) {
            recyCardBook.show()
            shadowLaout.hide()
        } else {
            recyCardBook.hide()
            shadowLaout.show()
        }
    }

    /**
     * Stores the rule, fills the day and book count texts, and replaces the date list, which
     * resets the selection to today.
     */
    fun bindReadingClock(readingClock:ReadingClockInRule) {
        this.readingClockRule = readingClock

        tvDay.text = String.format(fragment.context?.getString(R.string.RC242).toString(), readingClock.days.toString())
        tvBookCount.text = String.format(fragment.context?.getString(R.string.RC265).toString(), readingClock.booksCount.toString())
        val dateList = createDateList(readingClock.days)
        dateTimeAdapter.items = dateList
    }
}
