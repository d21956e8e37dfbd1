/*
 * Builds one row for an official class schedule: a rank number, a square cover, the schedule name
 * above a row of tag chips, and a tappable icon at the right end. All views are created once in
 * init with Anko inside a relative layout, and bindData fills them for each item. bindWithRank
 * sets the rank text and then delegates to bindData. bindData loads the cover and name and rebinds
 * the icon's click to the current item. It then builds the tag list and gives the chip
 * RecyclerView a fresh ItemAdapter.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class ClassScheduleSquareItemView(context: Context) : BaseItemView<OfficialClassSchedule>(context) {
    private lateinit var txtClassScheduleRank: TextView
    private lateinit var imgClassScheduleCover: ImageView
    private lateinit var imgSetAsCurrentClassSchedule: ImageView
    private lateinit var txtClassScheduleName: TextView
    private lateinit var rvClassScheduleTags: RecyclerView

    /**
     * Called with the currently bound schedule when the right-hand icon is tapped. It defaults to
     * a no-op, so an unset listener does nothing.
     */
    var onSetAsCurrentClassScheduleClick: (data: OfficialClassSchedule) -> Unit = {}

    init {
        relativeLayout {
            txtClassScheduleRank = addText {
                // A generated id is required because the cover's rightOf(txtClassScheduleRank)
                // rule refers to this view by id.
                id = View.generateViewId()
                textColor = ThemeColors.color("#333333")
                textSize = 16f
                singleLine = true
            }.lparams {
                // A fixed 30dp width keeps the covers lined up from row to row, whether the rank
                // has one digit or two.
                width = dip(30)
                height = wrapContent
                rightMargin = dip(8)

                centerVertical()
            }

            imgClassScheduleCover = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams {
                // Both width and height come from scaleByWidth(80), so the cover stays square.
                width = scaleByWidth(80)
                height = scaleByWidth(80)
                centerVertical()
                rightOf(txtClassScheduleRank)
            }

            imgSetAsCurrentClassSchedule = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_run_catch
            }.lparams {
                width = wrapContent
                height = wrapContent

                alignParentEnd()
                centerVertical()
            }

            // This inner layout is bounded by rightOf(cover) and leftOf(icon) below, so the name
            // and tags get only the width between those two views.
            relativeLayout {
                txtClassScheduleName = addText {
                    id = View.generateViewId()
                    singleLine = true
                    textSize = 17f
                    textColor = ThemeColors.color("#333333")
                    gravity = Gravity.START
                }.lparams {
                    width = wrapContent
                    height = wrapContent

                    topMargin = dip(5)
                }

                rvClassScheduleTags = recyclerView {
                    overScrollMode = View.OVER_SCROLL_NEVER

                    // ChipsLayoutManager flows the tags like chips. Because the list height is
                    // fixed at dip(18) further down, only one row of chips has room.
                    layoutManager = ChipsLayoutManager.newBuilder(context).build()

                    addItemDecoration(object : ItemOffsetDecoration() {
                        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Only the right offset is non-zero, which puts a gap between
                            // neighbouring chips and none above, below or before the first.
                            outRect.set(scaleByHeight(0), scaleByHeight(0), scaleByHeight(5), scaleByHeight(0))
                        }
                    })
                }.lparams {
                    width = wrapContent
                    height = dip(18)
                    below(txtClassScheduleName)
                    topMargin = dip(15)
                }
            }.lparams {
                width = matchParent
                height = matchParent
                rightOf(imgClassScheduleCover)
                leftOf(imgSetAsCurrentClassSchedule)

                leftMargin = dip(12)
                rightMargin = dip(15)
            }
        }
    }

    /**
     * viewType is ignored, so every tag gets the same style. The matchParent height makes each
     * chip fill the 18dp tag row.
     */
    private fun createTagView(viewType: Int): TextView {
        return TextView(rvClassScheduleTags.context).apply {
            textColor = ThemeColors.color("#333333")
            backgroundColor = ThemeColors.color("#EEEEEE")

            textSize = 12f
            singleLine = true

            horizontalPadding = dip(10)
            layoutParams = ViewGroup.LayoutParams(wrapContent, matchParent)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The cast holds because every item view comes from createTagView. data is the same tags list
     * that was handed to the adapter, so position indexes it directly.
     */
    private fun bindTagView(data: List<String>, holder: ItemViewHolder, viewType: Int, position: Int, itemKey: String) {
        (holder.itemView as TextView).text = data[position]
    }

    override fun bindData(data: OfficialClassSchedule) {
        imgClassScheduleCover.loadImageUrl(data.classScheduleCover)
        txtClassScheduleName.text = data.name

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        imgSetAsCurrentClassSchedule.setOnClickListener {
            onSetAsCurrentClassScheduleClick(data)
        }

        // Only the first age tag is kept, followed by all category tags. For example, ageTags
        // ["3-4","5-6"] and categoryTags ["Music"] give ["3-4","Music"]. Empty ageTags add
        // nothing.
        val tags = mutableListOf<String>().apply {
            data.ageTags.firstOrNull()?.also {
                add(it)
            }
            addAll(data.categoryTags)
        }

        // A new adapter is built on every bind, so chips from a previously bound item never carry
        // over.
        val adapter = ItemAdapter(tags) {
            createTagView(it)
        }.apply {
            setItemBinder { holder, viewType, position, itemKey ->
                bindTagView(tags, holder, viewType, position, itemKey)
            }
        }

        rvClassScheduleTags.adapter = adapter
    }

    /**
     * The rank is set here because bindData never touches txtClassScheduleRank. Calling bindData
     * alone leaves whatever rank text was there before.
     */
    fun bindWithRank(data: OfficialClassSchedule, rank: Int) {
        txtClassScheduleRank.text = rank.toString()
        bindData(data)
    }
}
