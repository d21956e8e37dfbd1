/*
 * Renders one chat message as a row on a vertical timeline and exposes callbacks for resending,
 * copying and deleting it. The init block builds the view tree once and keeps references to the
 * parts that change. bind then fills them from one ImMsgEntity: it shows the resend button for
 * failed messages, formats the time label and builds the long-press menu. bindPosition calls bind,
 * then sets the timeline decorations from the item's place in the list and its time gap to the
 * previous message. Subclasses put their message content into the card by overriding
 * createLeadingView.
 */
package ai.ling.luka.app.view.item.im

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.properties.Delegates
import me.kareluo.ui.OptionMenu
import me.kareluo.ui.PopupMenuView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

open class BaseImItem(ctx: Context) : BaseItemView<ImMsgEntity>(ctx) {

    companion object {
        /**
         * One minute in milliseconds. bindPosition compares the gap between a message and the one
         * before it against this value to decide whether the row shows its time point.
         */
        private const val timeGapMillis: Int = 1 * 60 * 1000
    }

    /**
     * Set by bind. The long-press menu and the resend button read it, and neither acts while it is
     * still null.
     */
    private var boundEntity: ImMsgEntity? = null
    private lateinit var tvTimeLabel: TextView
    private lateinit var rlContentCard: RelativeLayout
    private lateinit var timeLine: View
    private lateinit var timePointTopLine: View
    private lateinit var ivReSendBtn: ImageView
    private lateinit var timeRow: RelativeLayout
    private lateinit var topHint: RelativeLayout
    private lateinit var tvTopHint: TextView
    private lateinit var vTimePoint: View

    /**
     * Shows or hides the time label and its dot together. The observer fires only on assignment,
     * so the initial true leaves the views as built. It also touches lateinit views, so it must
     * not be assigned before init has run.
     */
    var timePointVisible: Boolean by Delegates.observable(true) { _, _, newValue ->
        if (newValue) {
            tvTimeLabel.show()
            vTimePoint.show()
        } else {
            tvTimeLabel.hide()
            vTimePoint.hide()
        }
    }

    private var popupMenu: PopupMenuView? = null

    /**
     * These default to no-ops until the owner assigns them. Each receives the entity that is bound
     * at the moment of the click.
     */
    var onReSendBtnClick: (data: ImMsgEntity) -> Unit = {}
    var onMenuCopyClick: (data: ImMsgEntity) -> Unit = {}
    var onMenuReSendClick: (data: ImMsgEntity) -> Unit = {}
    var onMenuDeleteClick: (data: ImMsgEntity) -> Unit = {}

    /**
     * Left-pads a one-character number to two characters, so "7" becomes "07". Blank input gives
     * "00", and longer input is returned unchanged.
     */
    private fun padTwoDigits(time: String): String {
        if (time.isBlank()) return "00"
        return if (time.length < 2) "0$time" else time
    }

    /**
     * Converts an epoch-millisecond timestamp to the device's default zone and picks a format by
     * comparing its day with now. An earlier year, or a day of the year more than one before
     * today, gives the full date plus HH:mm. Exactly one day before gives the yesterday string,
     * and anything else gives the today string. For example, with today as day 100, a message on
     * day 99 at 9:05 gives the yesterday string followed by "09:05", and one on day 98 gives the
     * full date. Null gives an empty label.
     */
    private fun formatTimestamp(timestamp: Long?): String {
        if (timestamp == null) return ""
        val now = LocalDateTime.now(DateTimeZone.getDefault())
        val time = DateTime(timestamp).withZone(DateTimeZone.getDefault()).toLocalDateTime()
        val yearText = time.year.toString() + context.getContextString(R.string.dateTag)
        val monthText = padTwoDigits(time.monthOfYear.toString()) + context.getContextString(R.string.monthTag)
        val dateText = padTwoDigits(time.dayOfMonth.toString()) + context.getContextString(R.string.dayTag)
        val day = yearText + monthText + dateText
        val hour = padTwoDigits(time.hourOfDay.toString())
        val minute = padTwoDigits(time.minuteOfHour.toString())
        val clockText = "$hour:$minute"

        return if (
            time.year < now.year
            || time.dayOfYear < now.dayOfYear - 1
        ) "$day $clockText"
        else if (time.dayOfYear == now.dayOfYear - 1) {
            "${context.getContextString(R.string.yesterday)} $clockText"
        } else {
            "${context.getContextString(R.string.today)} $clockText"
        }
    }

    /**
     * The view is reused across entities, so every per-message part is reset on each call. The
     * menu is rebuilt so its items match the message type.
     */
    override fun bind(data: ImMsgEntity) {
        boundEntity = data
        if (data.status == ImMsgEntity.STATUS.FAILURE.status) {
            ivReSendBtn.show()
        } else {
            ivReSendBtn.hide()
        }
        tvTimeLabel.text = formatTimestamp(boundEntity?.timestamp)
        // The order of these items is what the position switch in the long-click handler relies
        // on, so changing one list means changing that switch too.
        popupMenu = if (data.type == "emotion") {
            PopupMenuView(context, R.menu.listpopupmenu).also {
                it.setMenuItems(listOf(
                    OptionMenu(it.getAppString(R.string.resend)),
                    OptionMenu(it.getAppString(R.string.delete))
                ))
            }
        } else {
            PopupMenuView(context, R.menu.listpopupmenu).also {
                it.setMenuItems(listOf(
                    OptionMenu(it.getAppString(R.string.copy)),
                    OptionMenu(it.getAppString(R.string.resend)),
                    OptionMenu(it.getAppString(R.string.delete))
                ))
            }
        }
    }

    /**
     * Does nothing when the list is null or pos is past its end. Otherwise it binds the entity and
     * styles the timeline by position. The first row hides the segment above its dot, shows the
     * top hint and always shows its time point, while later rows show the segment and hide the
     * hint. The line beside the card uses end_line on the last row and center_line elsewhere.
     */
    fun bindPosition(list: List<ImMsgEntity>?, pos: Int) {
        if (list == null || list.size <= pos) return else {
            bind(list[pos])
            if (pos == 0) {
                timePointTopLine.hide()
                // A single-item list is both first and last, so this branch picks end_line when
                // pos is also the final index.
                if (pos == list.size - 1) {
                    timeLine.setBackgroundResource(R.drawable.end_line)
                } else {
                    timeLine.setBackgroundResource(R.drawable.center_line)
                }
                topHint.show()
                tvTopHint.text = context.getContextString(R.string.im_default_hint)
                timePointVisible = true
                return
            } else if (pos == list.size - 1) {
                timePointTopLine.show()
                timeLine.setBackgroundResource(R.drawable.end_line)
                topHint.hide()
                tvTopHint.text = ""
                // The last row uses a strict comparison, while middle rows use >=. With timestamps
                // exactly 60000 ms apart, a middle row shows its time point and a last row hides
                // it.
                timePointVisible =
                    Math.abs(list[pos].timestamp - list[pos - 1].timestamp) > timeGapMillis
                return
            } else {
                timePointVisible =
                    Math.abs(list[pos].timestamp - list[pos - 1].timestamp) >= timeGapMillis
                timePointTopLine.show()
                timeLine.setBackgroundResource(R.drawable.center_line)
                topHint.hide()
                tvTopHint.text = ""
            }
        }
    }

    // Content placed inside the message card; null leaves an empty view there
    open fun createLeadingView(): View? = null

    /**
     * Builds the layout once. The timeline sits in the first tenth of the screen width. lineLeft
     * centres a 1dp line there, dateLeft moves the 7dp dot 3dp left so it straddles the line, and
     * the card starts 6dp before the tenth. With a 1080px screen at 3px per dp, tenth is 108,
     * lineLeft is (108-3)/2 = 52, dateLeft is 52-9 = 43 and cardLeft is 108-18 = 90.
     */
    init {
        val screenWidth = DisplayUtils.getScreenWidth(ctx)
        val tenth = screenWidth / 10
        val lineLeft = (tenth - dip(1)) / 2
        val dateLeft = lineLeft - dip(3)
        val cardLeft = tenth - dip(6)
        verticalLayout {
            lparams(width = matchParent, height = wrapContent)
            // Top hint pill, hidden until bindPosition shows it on the first row. topHint refers
            // to this outer layout, so the whole row collapses when it is hidden.
            relativeLayout {
                lparams(width = screenWidth, height = wrapContent) {
                    topMargin = dip(26)
                    bottomMargin = dip(12)
                }
                relativeLayout {
                    lparams(width = wrapContent, height = wrapContent) {
                        centerInParent()
                    }
                    backgroundResource = R.drawable.pill_feed_active
                    tvTopHint = addText {
                        lparams(width = wrapContent, height = wrapContent) {
                            leftMargin = dip(16)
                            rightMargin = dip(16)
                            topMargin = dip(9)
                            bottomMargin = dip(9)
                        }
                        textSize = TextSizes.smallTextSize
                        textColor = ThemeColors.instance.colorSecondary
                        includeFontPadding = false
                    }
                }
                hide()
                topHint = this
            }
            // Time row: a short segment above and one below the dot carry the line through the
            // row. Only the upper segment is kept, because bindPosition hides it on the first row.
            relativeLayout {
                lparams(width = matchParent, height = wrapContent)
                view {
                    backgroundColor = ThemeColors.instance.toColorInt("#E3D9D1")
                }.lparams(width = dip(1), height = dip(14)) {
                    alignParentTop()
                    alignParentLeft()
                    leftMargin = lineLeft
                }.also {
                    timePointTopLine = it
                }

                view {
                    backgroundColor = ThemeColors.instance.toColorInt("#E3D9D1")
                }.lparams(width = dip(1), height = dip(14)) {
                    alignParentBottom()
                    alignParentLeft()
                    leftMargin = lineLeft
                }

                view {
                    backgroundResource = R.drawable.c_e5cce5
                }.lparams(width = dip(7), height = dip(7)) {
                    centerVertically()
                    alignParentLeft()
                    leftMargin = dateLeft
                }.also {
                    vTimePoint = it
                }

                // date and time of the message
                tvTimeLabel = addText {
                    lparams(width = wrapContent, height = wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        leftMargin = tenth
                        topMargin = dip(8)
                        bottomMargin = dip(8)
                    }
                    textSize = TextSizes.tinyTextSize
                    textColor = ThemeColors.instance.colorBlack
                    includeFontPadding = false
                }
            }.also {
                timeRow = it
            }
            // Message row: the full-height line continues the timeline beside the card, and
            // bindPosition swaps its drawable between center_line and end_line.
            relativeLayout {
                lparams(width = matchParent, height = wrapContent)
                recyclerView {}
                view {
                    backgroundResource = R.drawable.center_line
                }.lparams(width = dip(1), height = matchParent) {
                    alignParentLeft()
                    leftMargin = lineLeft
                }.also {
                    timeLine = it
                }

                relativeLayout {
                    // A generated id is needed so the resend button can be laid out with rightOf
                    // this card.
                    id = View.generateViewId()
                    backgroundResource = R.drawable.left_bubble_bg
                    // createLeadingView runs here, during base-class construction. A null result
                    // yields a blank placeholder View.
                    val leftView = createLeadingView() ?: View(context)
                    addView(leftView)

                    // Returns false without a bound entity, so the long-press is not consumed.
                    // Otherwise the menu click listener is set anew on each long-press, because
                    // bind may have replaced popupMenu since the last one. The menu is then
                    // anchored to the card.
                    setOnLongClickListener long@{
                        if (boundEntity == null) {
                            return@long false
                        }
                        // menu positions: emotion -> resend, delete; others -> copy, resend, delete
                        popupMenu?.setOnMenuClickListener { position, _ ->
                            when (position) {
                                // Position 0 is copy in the three-item menu and resend in the
                                // emotion menu. The type check mirrors the item lists built in
                                // bind.
                                0 -> {
                                    val entity = boundEntity!!
                                    if (entity.type != "emotion") {
                                        onMenuCopyClick.invoke(entity)
                                    } else {
                                        onMenuReSendClick.invoke(entity)
                                    }
                                    popupMenu?.dismiss()
                                    return@setOnMenuClickListener true
                                }
                                // Position 1 is resend in the three-item menu and delete in the
                                // emotion menu.
                                1 -> {
                                    val entity = boundEntity!!
                                    if (entity.type != "emotion") {
                                        onMenuReSendClick.invoke(entity)
                                    } else {
                                        onMenuDeleteClick.invoke(entity)
                                    }
                                    popupMenu?.dismiss()
                                    return@setOnMenuClickListener true
                                }
                                // Only the three-item menu has a third entry, so emotion messages
                                // dispatch nothing here. This branch, like the else branch, ends
                                // at the return false below.
                                2 -> {
                                    val entity = boundEntity!!
                                    if (entity.type != "emotion") {
                                        onMenuDeleteClick.invoke(entity)
                                        popupMenu?.dismiss()
                                    }
                                    popupMenu?.dismiss()
                                }
                                else -> popupMenu?.dismiss()
                            }
                            return@setOnMenuClickListener false
                        }
                        popupMenu?.show(rlContentCard)
                        true
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    alignParentLeft()
                    alignParentTop()
                    bottomMargin = dip(2)
                    leftMargin = cardLeft
                }.also {
                    rlContentCard = it
                }

                // The resend button overlaps the card's right edge by 6dp at the bottom. It starts
                // hidden, and bind shows it only for failed messages.
                ImageView(context).apply {
                    lparams(width = dip(30), height = dip(30)) {
                        rightOf(rlContentCard.id)
                        leftMargin = dip(-6)
                        alignParentBottom()
                        bottomMargin = dip(2)
                    }
                    backgroundResource = R.drawable.ai_regenerate
                    hide()

                    onClick {
                        // Clicks that arrive before any entity is bound are ignored.
                        if (boundEntity == null) return@onClick
                        else {
                            onReSendBtnClick.invoke(boundEntity!!)
                        }
                    }
                }.also {
                    ivReSendBtn = it
                    addView(it)
                }
            }
            // popupMenu's initializer runs before this block, so a menu is created here during
            // construction. bind later replaces it with one holding the type-specific items.
            if (popupMenu == null) {
                PopupMenuView(context, R.menu.listpopupmenu).apply {
                    setOrientation(0)
                }.also {
                    popupMenu = it
                }
            }
        }
    }
}
