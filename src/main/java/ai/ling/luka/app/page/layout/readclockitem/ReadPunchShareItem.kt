/*
 * Builds a shareable reading clock-in card: a white rounded panel on a poster background, holding
 * a logo, a bold title and a seven-column grid of clock-in records. The whole layout is assembled
 * once in init, and setData later fills it from a ReadingClockIn. The records list is shared by
 * reference with the lazily created adapter, so setData refills that same list in place and
 * notifies the adapter instead of replacing it.
 */
package ai.ling.luka.app.page.layout.readclockitem

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * 分享的打卡卡片
 */
class ReadPunchShareItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : RelativeLayout(context, attributeSet, defStyle){
    private lateinit var title: TextView
    private val records = arrayListOf<ReadingClockInRecord>()
    /**
     * Created on first access, inside init when the grid is built. ClockItem(context) makes each
     * cell, and the binder casts the cell to BaseItemView, so the factory must yield that type or
     * binding throws ClassCastException.
     */
    private val superAdapter by lazy { ItemAdapter(records, { ClockItem(context) }).apply {
        setItemBinder { holder , _ , _,item->
            (holder.itemView as BaseItemView<ReadingClockInRecord>).bindData(item)
        }
    } }

    private lateinit var recyclerView:RecyclerView
    constructor(context: Context) :this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context,attributeSet,0)
    /**
     * Order matters: title gets its generated id before the grid's below(title) rule reads it, and
     * records already exists because property initializers run before this block.
     */
    init {
        setPadding(0, 0, 0, 0)
        setBackgroundResource(R.mipmap.share_poster)
        relativeLayout {
            setPadding(0,0,0,0)
            setBackgroundResource(R.drawable.shape_radius_white_clock_share)
            // The white card keeps a fixed 145dp height whatever the number of records.
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(145))
            imageView {
                setImageResource(R.mipmap.ic_logo_horizontal)
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
            }
            title = addTextDefaults {
                setSingleLine(true)
                padding = dip(0)
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                    .apply {
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        leftMargin = dip(13)
                        topMargin = dip(20)
                    }
                textSize = 17f
                paint.isFakeBoldText = true
                setTextColor(Color.parseColor("#333333"))
            }
            recyclerView = recyclerView {
                setPadding(0,0,0,0)
                layoutParams = LayoutParams(matchParent, wrapContent).apply {
                    leftMargin = dip(10)
                    rightMargin = dip(10)
                    topMargin = dip(23)
                    below(title)
                }
                overScrollMode = View.OVER_SCROLL_NEVER
                // Seven cells per row, so ten records fill one row and the first three cells of a
                // second.
                layoutManager = GridLayoutManager(this.context,7)
                adapter = superAdapter
            }
        }
    }

    fun setData(data: ReadingClockIn){
        // Puts totalDays into the share title template; with totalDays 12, the placeholder becomes
        // 12.
        title.text = String.format(getContextString(context,R.string.read_clock_day_share_head_title),data.totalDays)
        // Clear then addAll keeps the list object the adapter holds, so the notify call below
        // makes it show the new records.
        records.clear()
        records.addAll(data.readingRecords)
        superAdapter.notifyDataSetChanged()
    }


}
