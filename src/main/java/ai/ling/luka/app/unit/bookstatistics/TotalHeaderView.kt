/*
 * A header that shows three TotalStatisticsView cards in one horizontal row: reading count,
 * reading times and reading duration. init creates the cards and gives each its own background
 * image. Each card also gets one color used for both its title and its data, plus a background
 * color. bindData looks up each card's entity in the map using keys from DateFormatter.keys and
 * binds only the entries it finds.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.repo.DateFormatter
import ai.ling.luka.app.repo.entity.TotalStatisticsEntity
import android.content.Context
import android.graphics.Rect
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import ai.ling.luka.app.R

class TotalHeaderView(private val owner: TotalHeaderViewInit, context: Context): BaseItemView<Map<String, TotalStatisticsEntity>>(context), BaseListFragment.ClickableItem  {

    /**
     * All three cards are lateinit and are assigned in init before any bindData call.
     */
    private lateinit var readingCount: BookStatisticsFragment.TotalStatisticsView
    private lateinit var readingTimes: BookStatisticsFragment.TotalStatisticsView
    private lateinit var readingDuration: BookStatisticsFragment.TotalStatisticsView

    /**
     * 14dp inset on the left, top and right, and none at the bottom.
     */
    override fun getMargins(): Rect = Rect(context.dip(14), context.dip(14), context.dip(14), 0)

    init {
        // init the view
        linearLayout {
            readingCount = customView<BookStatisticsFragment.TotalStatisticsView> {
                titleColor = ColorConstants.ColorParser.parse("#762C08")
                setImageRes(R.drawable.bg_reading_count)
                setDataColor(ColorConstants.ColorParser.parse("#762C08"))
                setBackColor(ColorConstants.ColorParser.parse("#FFF6EF"))
            }

            // Only the middle card gets a horizontal margin, which puts a 12dp gap on each side
            // between neighbouring cards.
            readingTimes = customView<BookStatisticsFragment.TotalStatisticsView> {
                lparams {
                    horizontalMargin = dip(12)
                }
                titleColor = ColorConstants.ColorParser.parse("#135178")
                setImageRes(R.drawable.bg_reading_times)
                setDataColor(ColorConstants.ColorParser.parse("#135178"))
                setBackColor(ColorConstants.ColorParser.parse("#EBF7FE"))
            }

            readingDuration = customView<BookStatisticsFragment.TotalStatisticsView> {
                titleColor = ColorConstants.ColorParser.parse("#125432")
                setImageRes(R.drawable.bg_reading_duration)
                setDataColor(ColorConstants.ColorParser.parse("#125432"))
                setBackColor(ColorConstants.ColorParser.parse("#F3FFE8"))
            }
        }
    }

    /**
     * A missing key leaves that card unchanged rather than cleared. For example, a map holding
     * only the count key refreshes the first card and keeps the other two as they were.
     */
    override fun bindData(data: Map<String, TotalStatisticsEntity>) {
        data[DateFormatter.keys.readingCountKey()]?.let { readingCount.bindData(it) }
        data[DateFormatter.keys.readingTimesKey()]?.let { readingTimes.bindData(it) }
        data[DateFormatter.keys.readingDurationKey()]?.let { readingDuration.bindData(it) }
    }
}
