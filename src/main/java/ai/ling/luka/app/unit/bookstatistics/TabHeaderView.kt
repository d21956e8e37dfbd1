/*
 * A list header with a "recent reading" section title above a ReadDateView. init builds the layout
 * and assigns readDateView, so it is ready before bindData runs. bindData passes the status list
 * to that view and registers a selection callback. The callback reads and writes the owning
 * fragment's readingDates, selectedDate, babyId and statisticsPresenter to reload statistics for
 * the chosen date.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addSectionTitle
import ai.ling.luka.app.view.ReadDateItem
import ai.ling.luka.app.view.ReadDateView
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import org.jetbrains.anko.ctx
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class TabHeaderView(private val owner: TabHeaderViewInit, context: Context): BaseItemView<List<ReadDateItem.STATUS>>(context),
    BaseListFragment.ClickableItem {

    /**
     * Zero on every side, so this header has no inset, unlike the 14dp sides of TotalHeaderView.
     */
    override fun getMargins(): Rect = Rect(0, 0, 0, 0)

    /**
     * Assigned only inside init; bindData relies on that having run first.
     */
    private lateinit var readDateView: ReadDateView

    init {
        // init the view
        verticalLayout {
            lparams {
                width = matchParent
            }
            addSectionTitle(owner.fragment.ctx.getString(R.string.book_statistics_recent_reading)) {
                lparams {
                    width = matchParent
                }
                textSize = TextSizes.mediumTextSize
                gravity = Gravity.START
            }

            readDateView = customView<ReadDateView> {
                lparams {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(14)
                }
            }
        }
    }



    /**
     * selectedPosition indexes the fragment's readingDates. The data list must be in the same
     * order and no longer than that list, or the lookup fails.
     */
    override fun bindData(data: List<ReadDateItem.STATUS>) {
        readDateView.setItems(data) { selectedPosition ->
            owner.fragment.apply {
                val curSelectedDate = readingDates[selectedPosition]
                // Tapping the date that is already selected does nothing, so no loading indicator
                // and no repeat request.
                if (curSelectedDate != selectedDate) {
                    showLoading()
                    statisticsPresenter.loadStatistics(readingDates[selectedPosition], babyId)
                    // Updated after the request is sent, so a second tap on the same position is
                    // ignored by the check above.
                    this.selectedDate = curSelectedDate
                }
            }
        }
    }
}
