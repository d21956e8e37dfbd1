/*
 * A rounded card at the top of the reading clock-in screen shows a clock-in's status, an optional
 * rank label and a seven-column grid of daily reading records. Calling bind with a
 * CurrentClockInWrapper stores its current clock-in, sets the title and status text from its
 * status, inflates the rank label the first time it is requested, and copies the records into the
 * list behind the grid. Taps on the card, the rank label and each day cell are passed on through
 * three callback properties, which the owner assigns and which do nothing by default.
 * setRankingListLabel stores the id handed to the rank-label callback and shows or hides the
 * label, but it can only show a label that an earlier bind has inflated.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.CurrentClockInWrapper
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import adapter2.ItemAdapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class ClockInTopItem(context: Context): BaseItemView<CurrentClockInWrapper>(context) {

    /**
     * Both gradient stops are the same color, so this draws a solid fill with 15dp corners; it
     * becomes the rank label's background when the label is inflated.
     */
    private val backgroundDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            Color.parseColor("#ffffffff"),
            Color.parseColor("#ffffffff")
        )
    ).apply {
        cornerRadius = dip(15f).toFloat()
    }

    /**
     * Gets currentClockIn, which is null until the first bind, together with the record under the
     * tapped cell.
     */
    var onReadClockInDayClick: (ReadingClockIn?, ReadingClockInRecord) -> Unit = { _, _ -> }
    var onRankLabelClick: (ReadingClockIn, String?) -> Unit = { _, _ -> }
    var onItemClickListener: (ReadingClockIn?, View?) -> Unit = { _, _ -> }

    private var currentClockIn: ReadingClockIn? = null
    private val readingRecords = mutableListOf<ReadingClockInRecord>()
    /**
     * Built lazily on its first use in init. It holds readingRecords itself rather than a copy, so
     * bind refreshes the grid by changing that list and then notifying.
     */
    private val superAdapter: ItemAdapter<ReadingClockInRecord> by lazy {
        ItemAdapter(readingRecords) {
            ClockItem(context)
        }.apply {
            setItemBinder { itemViewHolder, _, _, record ->
                val item = itemViewHolder.itemView as BaseItemView<ReadingClockInRecord>
                item.bind(record)
            }
            // position indexes readingRecords because that same list backs the adapter.
            setOnItemClickListener { _, _, position ->
                onReadClockInDayClick.invoke(currentClockIn, readingRecords[position])
            }
        }
    }

    private var titleView: TextView? = null
    private var statusView: TextView? = null
    private var recordsView: RecyclerView? = null

    private var rankLabelStub: ViewStub? = null
    private var rankLabelView: TextView? = null
    /**
     * Holds an empty string when no ranking id was given; it is read when the rank label is
     * tapped, not when it is set.
     */
    private var rankingListId = ""

    /**
     * The outer layout draws an overlay background around an inner card that fills the width and
     * is 185dp tall.
     */
    init {
        relativeLayout {
            backgroundResource = R.drawable.bg_clock_in_top_overlay
            relativeLayout {
                backgroundResource = R.drawable.bg_clock_in_top_card
                // The listener reads currentClockIn when the tap happens, so it reports null if
                // the card is tapped before any bind.
                setOnClickListener { onItemClicked(this@ClockInTopItem, it) }
                imageView {
                    imageResource = R.drawable.ic_clock_in_top_decoration
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(width = matchParent)
                titleView = addTextDefaults {
                    // The generated id lets the status text be placed below the title by id.
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(
                        wrapContent,
                        wrapContent
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        leftMargin = dip(15)
                        topMargin = dip(20)
                    }
                    textSize = 26f
                    paint.isFakeBoldText = true
                    textColor = Color.parseColor("#ffffffff")
                }
                // The rank label is inflated only when the clock-in shows a ranking list
                rankLabelStub = viewStub {
                    layoutResource = R.layout.layout_clock_in_rank_label
                    layoutParams = RelativeLayout.LayoutParams(
                        wrapContent,
                        wrapContent
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        topMargin = dip(26)
                        rightMargin = dip(14)
                    }
                }
                statusView = textView {
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(
                        wrapContent,
                        wrapContent
                    ).apply {
                        topMargin = dip(3)
                        // titleView has already been assigned here because the title is built
                        // before this view; if the order changed, the BELOW and ALIGN_LEFT rules
                        // would be skipped.
                        titleView?.let {
                            addRule(RelativeLayout.BELOW, it.id)
                            addRule(RelativeLayout.ALIGN_LEFT, it.id)
                        }
                    }
                    textSize = 15f
                    textColor = Color.parseColor("#ffffffff")
                }
                recordsView = recyclerView {
                    layoutParams = RelativeLayout.LayoutParams(
                        matchParent,
                        wrapContent
                    ).apply {
                        leftMargin = dip(10)
                        rightMargin = dip(10)
                        topMargin = dip(22)
                        // This relies on statusView being built first, the same way the status
                        // view relies on the title.
                        statusView?.let {
                            addRule(RelativeLayout.BELOW, it.id)
                        }
                    }
                    overScrollMode = View.OVER_SCROLL_NEVER
                    // One column per day of the week
                    layoutManager = GridLayoutManager(this.context, 7)
                    adapter = superAdapter
                }
            }.lparams(width = matchParent, height = dip(185))
        }
    }

    /**
     * NOT_SET and NO_READING show the same title.
     */
    private fun getStatusTextRes(status: ReadingClockInStatus) =
        when (status) {
            ReadingClockInStatus.NOT_SET -> R.string.ai_ling_luka_clock_in_title_not_set
            ReadingClockInStatus.NO_READING -> R.string.ai_ling_luka_clock_in_title_not_set
            ReadingClockInStatus.START_SOON -> R.string.ai_ling_luka_clock_in_title_start_soon
            ReadingClockInStatus.IN_PROGRESS -> R.string.ai_ling_luka_clock_in_title_in_progress
            ReadingClockInStatus.COMPLETED -> R.string.ai_ling_luka_clock_in_title_completed
            ReadingClockInStatus.FAILED -> R.string.ai_ling_luka_clock_in_title_failed
        }

    /**
     * The counts come from currentClockIn, so bind has to set it before calling this; a missing
     * clock-in formats as 0. For example, IN_PROGRESS with currentDays 3 and totalDays 21 fills
     * the in-progress format with 3 and 21. COMPLETED and FAILED share the patch-count format.
     */
    private fun getStatusText(status: ReadingClockInStatus) =
        when (status) {
            ReadingClockInStatus.NOT_SET -> context.getContextString(R.string.ai_ling_luka_clock_in_text_not_set)
            ReadingClockInStatus.NO_READING -> context.getContextString(R.string.ai_ling_luka_clock_in_text_not_set)
            ReadingClockInStatus.START_SOON -> String.format(
                context.getContextString(R.string.ai_ling_luka_clock_in_text_start_soon),
                currentClockIn?.daysLeftToStart ?: 0
            )
            ReadingClockInStatus.IN_PROGRESS -> String.format(
                context.getContextString(R.string.ai_ling_luka_clock_in_text_in_progress),
                currentClockIn?.currentDays ?: 0, currentClockIn?.totalDays ?: 0
            )
            ReadingClockInStatus.COMPLETED -> String.format(
                context.getContextString(R.string.ai_ling_luka_clock_in_text_patch_count),
                currentClockIn?.usedPatchCount ?: 0, currentClockIn?.totalPatchCount ?: 0
            )
            ReadingClockInStatus.FAILED -> String.format(
                context.getContextString(R.string.ai_ling_luka_clock_in_text_patch_count),
                currentClockIn?.usedPatchCount ?: 0, currentClockIn?.totalPatchCount ?: 0
            )
        }

    /**
     * currentClockIn is set first because getStatusText reads it while the status text is built.
     */
    override fun bind(data: CurrentClockInWrapper) {
        data.current.apply {
            currentClockIn = this

            titleView?.textResource = getStatusTextRes(status)
            statusView?.text = getStatusText(status)

            if (showRankListLabel) {
                if (rankLabelView == null) {
                    // A ViewStub can be inflated only once, so the null check keeps later binds
                    // from inflating it again. The click listener is set again on every bind, so
                    // it uses the wrapper passed to the latest bind.
                    rankLabelView = rankLabelStub?.inflate()?.apply {
                        background = backgroundDrawable
                        setOnClickListener { onRankLabelClicked(this@ClockInTopItem, data, it) }
                    } as TextView
                }
            } else {
                // This only hides a label that has already been inflated; when the label was never
                // inflated there is nothing to hide.
                rankLabelView?.hide()
            }
            rankLabelView?.setOnClickListener { onRankLabelClicked(this@ClockInTopItem, data, it) }
        }
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds a reference to this list; notifyDataSetChanged then redraws every cell.
        readingRecords.clear()
        readingRecords.addAll(data.current.readingRecords)
        superAdapter.notifyDataSetChanged()
    }

    /**
     * The id is kept even when the label is not inflated, so a label inflated by a later bind
     * still reports it when tapped.
     */
    fun setRankingListLabel(activityRankingId: String?) {
        rankingListId = activityRankingId ?: ""
        // Shown only when a ranking id is given and the label has been inflated
        activityRankingId?.run {
            rankLabelView?.show() ?: run { rankLabelView?.hide() }
        } ?: run {
            rankLabelView?.hide()
        }
    }

    /**
     * These helpers get the item passed in explicitly and read its fields at tap time, not when
     * the listener is attached.
     */
    companion object {
        private fun onRankLabelClicked(item: ClockInTopItem, data: CurrentClockInWrapper, view: View) {
            // Reports the clock-in from the wrapper captured by the most recent bind, together
            // with whatever ranking id was last set.
            item.onRankLabelClick(data.current, item.rankingListId)
        }

        private fun onItemClicked(item: ClockInTopItem, itemView: View?) {
            item.onItemClickListener(item.currentClockIn, itemView)
        }
    }
}
