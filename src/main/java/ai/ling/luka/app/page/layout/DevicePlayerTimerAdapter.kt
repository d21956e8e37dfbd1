/*
 * Supplies the rows of a single-choice list of string options for a list view. Each row shows the
 * option text, a check mark on the selected row, and a divider line under every row except the
 * last. Assigning selectedIndex goes through a delegate that calls notifyDataSetChanged. The list
 * then redraws, and getView decides again which row gets the check mark.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import androidx.core.graphics.toColorInt

class DevicePlayerTimerAdapter(private val context: Context,
                               private val dataSource: ArrayList<String>) : BaseAdapter() {

    /**
     * Set anew on every getView call, so these fields refer to the views of the row built most
     * recently; each row's values are applied before getView returns.
     */
    private lateinit var tvOptionValue: TextView
    private lateinit var imgSelected: ImageView
    private lateinit var splitView: View

    /**
     * Its afterChange runs after every assignment, even one that stores the same value, and
     * triggers a redraw of the whole list.
     */
    private class SelectedIndexObserver(defaultValue: Int, private val adapter: DevicePlayerTimerAdapter) :
            ObservableProperty<Int>(defaultValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Starts at 0, so the first option is checked until another index is assigned; for example,
     * with four options, setting 2 moves the check mark to the third row.
     */
    var selectedIndex: Int by SelectedIndexObserver(0, this)

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): String {
        return dataSource[position]
    }

    /**
     * Builds a fresh row on each call rather than reusing convertView, then fills it from
     * dataSource at the given position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = with (context) {
            relativeLayout {
                lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = dip(48)
                }

                tvOptionValue = addTextDefaults {
                    textSize = 14f
                    textColor = "#333333".toColorInt()
                }.lparams(wrapContent, dip(21)) {

                    leftMargin = dip(20)

                    centerVertically()
                    alignParentLeft()
                }

                imgSelected = imageView {
                    imageResource = R.drawable.ic_select_check
                    // Hidden when created; the check below shows it only on the row matching the
                    // selection.
                    hide(this)
                }.lparams(dip(15), dip(12)) {
                    rightMargin = dip(22)

                    centerVertically()
                    alignParentRight()
                }

                splitView = view {
                    backgroundColor = "#EEEEEE".toColorInt()
                }.lparams(matchParent, dip(1)) {
                    leftMargin = dip(20)
                    rightMargin = dip(20)

                    alignParentBottom()
                }

            }
        }

        tvOptionValue.text = dataSource[position]

        // The last row gets no divider, so with three options only rows 0 and 1 draw the line at
        // their bottom edge.
        if (position == dataSource.size - 1) {
            hide(splitView)
        }

        // An out-of-range selection falls back to the first item
        if (position == if (selectedIndex in 0 until dataSource.size) {
                selectedIndex
        } else {
                0
        })
        {
            show(imgSelected)
        } else {
            hide(imgSelected)
        }

        return view
    }

}
