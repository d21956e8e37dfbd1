/*
 * Builds a 30 dp wide vertical cell that shows a small clock status icon above a short date label.
 * The status and strDate setters update those two child views in place. Both properties start with
 * the values the constructor already put on screen, because Kotlin does not run a setter for an
 * initial value.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class ReadDateItem(ctx: Context) : LinearLayout(ctx) {
    private var statusIcon: ImageView? = null
    private var dateText: TextView? = null

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(dip(30), wrapContent)
        gravity = Gravity.CENTER_HORIZONTAL
        statusIcon = ImageView(ctx).apply {
            layoutParams = LayoutParams(dip(12), dip(12)).apply {
                bottomMargin = dip(9)
            }
            backgroundResource = R.drawable.iv_rc_clock_disable
            // Inside apply, this is the ImageView and addView resolves to the enclosing layout.
            // The icon is therefore added first and sits above the text.
            addView(this)
        }
        dateText = TextView(ctx).apply {
            textSize = 10f
            setTextColor(0xff777777.toInt())
            includeFontPadding = false
            setText("01.01")
            setSingleLine()
            typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
            addView(this)
        }

    }

    enum class STATUS {
        DISABLE, UNSELECTED, SELECTED
    }

    var strDate: String = "01.01"
        set(value) {
            field = value
            dateText?.setText(value)
        }

    /**
     * Each state picks one clock drawable. DISABLE repeats the drawable set in init.
     */
    var status: STATUS = STATUS.DISABLE
        set(value) {
            field = value
            when (field) {
                STATUS.DISABLE -> statusIcon?.backgroundResource = R.drawable.iv_rc_clock_disable
                STATUS.UNSELECTED -> statusIcon?.backgroundResource = R.drawable.iv_rc_clock_unselected
                STATUS.SELECTED -> statusIcon?.backgroundResource = R.drawable.iv_rc_clock_selected
            }
        }
}
