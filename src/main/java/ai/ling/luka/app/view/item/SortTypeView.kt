/*
 * Shows a two-option sort toggle (popularity or date) as an item bound to SortType. Each option is
 * a RelativeLayout holding a label and a 5dp bar pinned under it, and only the selected option's
 * bar shows a gradient. popularitySelected is shared by both click handlers and bindData. A click
 * on the option that isn't selected flips the flag, restyles both rows and then calls the matching
 * callback, while bindData sets the flag and styling from the data without calling any callback.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.SortType
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class SortTypeView(ctx: Context) : BaseItemView<SortType>(ctx) {

    private lateinit var rlPopularityView: RelativeLayout

    private lateinit var rlDateView: RelativeLayout

    /**
     * Starts true to match the initial drawing, where the popularity bar gets the gradient and the
     * date bar has no background.
     */
    private var popularitySelected: Boolean = true

    var onSortByPopularityClick: () -> Unit = {}

    var onSortByDateClick: () -> Unit = {}

    init {

        horizontalPadding = dip(20)

        linearLayout {
            relativeLayout {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    bottomMargin = dip(6)
                }

                // The id is generated at runtime so the bar's alignment rules can refer to the
                // label; RelativeLayout resolves those rules at layout time, so assigning the id
                // to the label afterwards still works.
                val popularityViewText = View.generateViewId()

                // Underline bar stretched to the label's width, sitting at its bottom edge
                view {
                    backgroundDrawable = createGradientDrawable(
                        listOf(
                            ThemeColors.toColorInt("#FFFFEA80"),
                            ThemeColors.toColorInt("#FFFFC560")
                        )
                    )
                }.lparams(width = wrapContent, height = dip(5)) {
                    // Pinning left, right and bottom to the label makes the bar as wide as the
                    // label text, whatever its length.
                    sameRight(popularityViewText)
                    sameLeft(popularityViewText)
                    sameBottom(popularityViewText)
                }

                addText(context.getContextString(R.string.popularity)) {
                    id = popularityViewText
                    textColor = ThemeColors.colorPrimary
                    textSize = 16f
                    singleLine = true
                    backgroundColor = Color.TRANSPARENT
                }.lparams {
                    bottomMargin = dip(5)
                }

                onClick {
                    // Tapping the option that is already selected does nothing, so the callback
                    // fires only when the choice really changes.
                    if (!popularitySelected) {

                        popularitySelected = true

                        styleRowChildren(this, true)
                        styleRowChildren(rlDateView, false)

                        onSortByPopularityClick()
                    }
                }

                // Kept so the date handler and bindData can restyle this row; it is assigned
                // during init, before any click or bind can happen.
                rlPopularityView = this
            }

            relativeLayout {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    leftMargin = dip(15)
                    bottomMargin = dip(6)
                }

                val dateViewText = View.generateViewId()

                // This bar has no background yet, so it stays invisible until the date option is
                // selected.
                view().lparams(width = wrapContent, height = dip(5)) {
                    sameRight(dateViewText)
                    sameLeft(dateViewText)
                    sameBottom(dateViewText)
                }

                addText(context.getContextString(R.string.date)) {
                    id = dateViewText
                    textColor = ThemeColors.colorPrimary
                    textSize = 16f
                    singleLine = true
                }.lparams {
                    bottomMargin = dip(5)
                }

                onClick {
                    // Same guard as the popularity handler, with the flag's meaning reversed.
                    if (popularitySelected) {

                        popularitySelected = false

                        styleRowChildren(this, true)
                        styleRowChildren(rlPopularityView, false)

                        onSortByDateClick()
                    }
                }

                rlDateView = this
            }
        }
    }

    override fun bindData(data: SortType) {

        // Keeps the click guards in step with the bound state; for example, binding isPopularity =
        // false makes a later date tap a no-op.
        this.popularitySelected = data.isPopularity

        when {
            data.isPopularity -> {
                styleRowChildren(rlPopularityView, true)
                styleRowChildren(rlDateView, false)
            }

            else -> {
                styleRowChildren(rlPopularityView, false)
                styleRowChildren(rlDateView, true)
            }
        }
    }

    /**
     * Selected gives every non-TextView child (the bar) the gradient and leaves the label alone.
     * Unselected sets every child, the label included, to a transparent background.
     */
    private fun styleRowChildren(row: RelativeLayout, selected: Boolean) {
        when (selected) {
            true -> {
                row.children.forEach {
                    // Skipping TextViews keeps the gradient on the underline bar only, so the
                    // label text never gets a colored block behind it.
                    if (it !is TextView) {
                        it.backgroundDrawable = createGradientDrawable(
                            listOf(
                                ThemeColors.toColorInt("#FFFFEA80"),
                                ThemeColors.toColorInt("#FFFFC560")
                            )
                        )
                    }
                }
            }

            else -> {
                row.children.forEach {
                    it.backgroundColor = Color.TRANSPARENT
                }
            }
        }

    }
}
